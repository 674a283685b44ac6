/*
 * Parses text into boxed values, mapping null or blank input to null; non-numeric text still makes
 * toInteger throw NumberFormatException, while toBoolean gives false for anything other than true
 * in any letter case.
 */
package com.evvador.core.utility;

public class ConvertUtil {
    public static Boolean toBoolean(String value) {
        if (StringUtil.isNullOrBlankText(value))
            return null;
        return Boolean.valueOf(value);
    }

    public static Integer toInteger(String value) {
        if (StringUtil.isNullOrBlankText(value))
            return null;
        return Integer.valueOf(value);
    }
}
