/*
 * Static string helpers with no shared state. They check for missing text, join maps, lists and
 * arrays with a delimiter, take the text before the first semicolon, and parse a URL query string
 * into an ordered map. The list and array joins lean on isEmpty to drop entries.
 */
package com.evvador.core.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StringUtil {

    /**
     * Blank input gives "". "a;b" gives "a" and ";b" gives "". For ";" the split drops trailing
     * empty strings and returns an empty array, so the length check also yields "".
     */
    public static String firstSegment(String linkUrl) {
        if (StringUtil.isBlank(linkUrl)) return "";
        String[] urlParts = linkUrl.split(";");
        return urlParts.length > 0 ? urlParts[0] : "";
    }

    public static boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * Only an exact single space counts as blank; "  " or "\t" do not.
     */
    public static boolean isBlank(String value) {
        return value == null || "".equals(value) || " ".equals(value);
    }
    /**
     * The literal text "null" in any letter case, such as "NULL", also counts as missing.
     */
    public static boolean isNullOrBlankText(String value) {
        return value == null || "".equals(value) || " ".equals(value) || "null".equalsIgnoreCase(value);
    }

    /**
     * Pairs follow HashMap iteration order, which is not fixed. A null key or value is written as
     * "null", and an empty map gives "".
     */
    public static String joinEntries(String delimiter, HashMap<String, String> entries) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (HashMap.Entry<String, String> entry : entries.entrySet()) {
            if (first) {
                builder.append(entry.getKey() + "=" + entry.getValue());
                first = false;
            } else {
                builder.append(delimiter + entry.getKey() + "=" + entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * Null and empty entries are skipped without leaving a doubled delimiter, so ["a", "", "b"]
     * with "," gives "a,b".
     */
    public static String joinList(String delimiter, List<String> list) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for(String entry : list) {
            if (!isEmpty(entry)) {
                if (first) {
                    builder.append(entry);
                    first = false;
                } else {
                    builder.append(delimiter + entry);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same rules as joinList; a " " entry is kept because only isEmpty is checked.
     */
    public static String joinArray(String delimiter, String... array) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for(String entry : array) {
            if (!isEmpty(entry)) {
                if (first) {
                    builder.append(entry);
                    first = false;
                } else {
                    builder.append(delimiter + entry);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each pair splits at its first '=', so "a=1=2" maps a to "1=2". Pairs with no '=' or an empty
     * name such as "=x" are dropped. A repeated name keeps its last value at its first position.
     * Both sides are UTF-8 decoded, and '+' becomes a space.
     */
    public static Map<String, String> parseQueryString(String queryString) throws UnsupportedEncodingException {
        Map<String, String> queryMap = new LinkedHashMap<String, String>();
        String[] queries = queryString.split("&");
        for (String query : queries) {
            int delimiterPos = query.indexOf("=");
            if (delimiterPos > 0) {
                queryMap.put(URLDecoder.decode(query.substring(0, delimiterPos), "UTF-8"), URLDecoder.decode(query.substring(delimiterPos + 1), "UTF-8"));
            }
        }
        return queryMap;
    }
}
