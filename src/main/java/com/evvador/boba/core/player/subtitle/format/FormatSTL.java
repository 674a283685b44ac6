/*
 * Parses Spruce subtitle lines, each matching line becoming one caption. time turns both time
 * codes into milliseconds at 25 frames a second. styled turns caret toggles into HTML tags once
 * the text is escaped.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spruce subtitle text (.stl): "hh:mm:ss:ff , hh:mm:ss:ff , text" lines at 25 frames a second,
 * '|' breaking the line. Comment lines ("//") and "$" settings are skipped, and the ^B, ^I, ^U
 * style toggles become b, i and u tags.
 */
public class FormatSTL implements TimedTextFileFormat {
    /**
     * Groups 1-4 and 5-8 are the hours, minutes, seconds and frames of start and end; group 9 is
     * the text after the second comma.
     */
    private static final Pattern LINE = Pattern.compile(
            "^(\\d+):(\\d+):(\\d+):(\\d+)\\s*,\\s*(\\d+):(\\d+):(\\d+):(\\d+)\\s*,(.*)$");
    private static final int FPS = 25;

    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        for (String line : TimedTextFileFormat.readLines(is, charset)) {
            line = line.trim();
            if (line.startsWith("//") || line.startsWith("$")) {
                continue;
            }
            Matcher m = LINE.matcher(line);
            if (!m.matches()) {
                continue;
            }
            // Escaping comes first so that the tags styled inserts survive it.
            String html = styled(TimedTextFileFormat.escapeHtml(m.group(9).trim())).replace("|", "<br />");
            tto.addCaption(new Caption(time(m, 1), time(m, 5), html));
        }
        return tto;
    }

    private static Time time(Matcher m, int firstGroup) {
        int seconds = (Integer.parseInt(m.group(firstGroup)) * 60 + Integer.parseInt(m.group(firstGroup + 1))) * 60
                + Integer.parseInt(m.group(firstGroup + 2));
        // "00:00:01:12" gives 1000 + 12*1000/25 = 1480 ms.
        return new Time(seconds * 1000 + Integer.parseInt(m.group(firstGroup + 3)) * 1000 / FPS);
    }

    /** Each ^B, ^I or ^U opens its tag, the next one closes it; tags left open are closed at the end. */
    private static String styled(String text) {
        StringBuilder out = new StringBuilder();
        // Indexed like tags and "BIU": 0 for b, 1 for i, 2 for u.
        boolean[] open = new boolean[3];
        String tags = "biu";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int tag = c == '^' && i + 1 < text.length() ? "BIU".indexOf(text.charAt(i + 1)) : -1;
            if (tag < 0) {
                out.append(c);
                continue;
            }
            out.append(open[tag] ? "</" : "<").append(tags.charAt(tag)).append('>');
            open[tag] = !open[tag];
            // Skips the letter after the caret.
            i++;
        }
        // Closes tags still open in the order u, i, b, so "^Bbold" becomes "<b>bold</b>".
        for (int tag = 2; tag >= 0; tag--) {
            if (open[tag]) {
                out.append("</").append(tags.charAt(tag)).append('>');
            }
        }
        return out.toString();
    }
}
