/*
 * Reads ASS or SSA subtitles line by line into a TimedTextObject, with the current bracketed
 * section deciding how each "key: value" line is read. Within styles, the Format line fixes the
 * field order, and each Style line then becomes a Style kept by name. Within events, Dialogue
 * lines are split the same way, and their text is cleaned, styled and timed into a Caption. Style
 * and Dialogue lines are skipped until their section's Format line is seen, and a Dialogue can
 * only use styles defined earlier in the file.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Advanced SubStation Alpha and SubStation Alpha (.ass, .ssa). The "Format:" line of the styles
 * and of the events section names the comma separated fields; the last field, Text, may itself
 * hold commas. Times are "h:mm:ss.cc". Override blocks ({\...}) are dropped, \N and \n break the
 * line, and a style's bold, italic and underline are kept.
 */
public class FormatASS implements TimedTextFileFormat {
    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        Map<String, Style> styles = new HashMap<>();
        List<String> styleFormat = null;
        List<String> eventFormat = null;
        String section = "";
        for (String rawLine : TimedTextFileFormat.readLines(is, charset)) {
            String line = rawLine.trim();
            if (line.startsWith("[")) {
                // Lowercasing lets "[V4+ Styles]", "[V4 Styles]" and "[Events]" all match the
                // contains checks below.
                section = line.toLowerCase(Locale.US);
                continue;
            }
            int colon = line.indexOf(':');
            // Blank lines and other lines without a colon carry no field and are skipped.
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (section.contains("styles")) {
                if (key.equals("Format")) {
                    styleFormat = splitFormat(value);
                } else if (key.equals("Style") && styleFormat != null) {
                    // The split limit equals the number of format fields, so the last field keeps
                    // its commas; with ten fields, a Text of "Hi, there" stays whole.
                    String[] fields = value.split(",", styleFormat.size());
                    Style style = new Style(field(fields, styleFormat, "name"));
                    style.bold = isOn(field(fields, styleFormat, "bold"));
                    style.italic = isOn(field(fields, styleFormat, "italic"));
                    style.underline = isOn(field(fields, styleFormat, "underline"));
                    styles.put(style.name, style);
                }
            } else if (section.contains("events")) {
                if (key.equals("Format")) {
                    eventFormat = splitFormat(value);
                } else if (key.equals("Dialogue") && eventFormat != null) {
                    String[] fields = value.split(",", eventFormat.size());
                    String text = field(fields, eventFormat, "text");
                    // The text is null when the format has no text field or the line has fewer
                    // fields than the format.
                    if (text == null) {
                        continue;
                    }
                    // Override blocks are removed before escaping, and the breaks are added after
                    // it, so the inserted tags stay as markup.
                    String html = TimedTextFileFormat.escapeHtml(text.replaceAll("\\{[^}]*\\}", ""))
                            .replace("\\N", "<br />").replace("\\n", "<br />").replace("\\h", " ");
                    String styleName = field(fields, eventFormat, "style");
                    // The name is looked up with every "*" removed, so "*Default" finds the style
                    // "Default".
                    if (styleName != null && styles.containsKey(styleName.replace("*", ""))) {
                        html = styles.get(styleName.replace("*", "")).apply(html);
                    }
                    // String.valueOf turns a missing field into the text "null" rather than a null
                    // reference.
                    Time start = Time.parseClock(String.valueOf(field(fields, eventFormat, "start")));
                    Time end = Time.parseClock(String.valueOf(field(fields, eventFormat, "end")));
                    tto.addCaption(new Caption(start, end, html));
                }
            }
        }
        return tto;
    }

    private static List<String> splitFormat(String value) {
        // Lowercasing the names lets field look them up by lowercase name, so "Text" is found as
        // "text".
        String[] names = value.toLowerCase(Locale.US).split(",");
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].trim();
        }
        return Arrays.asList(names);
    }

    private static String field(String[] fields, List<String> format, String name) {
        int index = format.indexOf(name);
        // A line with fewer fields than the format yields null for the missing ones rather than
        // failing.
        return index >= 0 && index < fields.length ? fields[index].trim() : null;
    }

    /** ASS writes -1 for on, SSA may write 1; 0 or a missing field is off. */
    private static boolean isOn(String flag) {
        // Any value other than empty or "0", such as "yes", counts as on.
        return flag != null && !flag.isEmpty() && !flag.equals("0");
    }
}
