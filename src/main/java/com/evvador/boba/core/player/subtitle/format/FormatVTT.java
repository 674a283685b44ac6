/*
 * Parses WebVTT text with one line index. It skips the header block, then reads each remaining
 * block either as a NOTE, STYLE or REGION block to skip or as a cue. A cue's text lines go through
 * cleanTags and are joined with line breaks.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * WebVTT (.vtt): a "WEBVTT" header, then blocks separated by blank lines. A cue block has an
 * optional id line, a "start --> end [settings]" line ("00:01.500" or "00:00:01.500") and text;
 * NOTE, STYLE and REGION blocks are skipped. Voice, class and timestamp tags are removed; b, i
 * and u stay as HTML.
 */
public class FormatVTT implements TimedTextFileFormat {
    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        List<String> lines = TimedTextFileFormat.readLines(is, charset);
        int i = 0;
        // The header block runs to the first blank line.
        while (i < lines.size() && !lines.get(i).trim().isEmpty()) {
            i++;
        }
        while (i < lines.size()) {
            String line = lines.get(i).trim();
            if (line.isEmpty()) {
                i++;
                continue;
            }
            // Skips the whole block up to its blank line; the outer loop then steps over the
            // blank.
            if (line.startsWith("NOTE") || line.equals("STYLE") || line.equals("REGION")) {
                while (i < lines.size() && !lines.get(i).trim().isEmpty()) {
                    i++;
                }
                continue;
            }
            // An id line comes before the timing line.
            if (!line.contains("-->")) {
                i++;
                // A line not followed by a timing line is dropped alone, and the next line is
                // looked at afresh.
                if (i >= lines.size() || !lines.get(i).contains("-->")) {
                    continue;
                }
                line = lines.get(i).trim();
            }
            i++;
            int arrow = line.indexOf("-->");
            // Cue settings are ignored because parseClock takes only the first clock: "00:01.500
            // --> 00:03.000 align:start" gives 1500 and 3000 ms.
            Time start = Time.parseClock(line.substring(0, arrow));
            Time end = Time.parseClock(line.substring(arrow + 3));
            StringBuilder text = new StringBuilder();
            while (i < lines.size() && !lines.get(i).trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append("<br />");
                }
                text.append(cleanTags(lines.get(i++).trim()));
            }
            tto.addCaption(new Caption(start, end, text.toString()));
        }
        return tto;
    }

    private static String cleanTags(String text) {
        // First drops c, v, lang, ruby and rt tags with any class or annotation, so "<v.loud
        // Speaker>Hi</v>" becomes "Hi". It then drops timestamp tags such as "<00:01.500>".
        return text.replaceAll("</?(c|v|lang|ruby|rt)([.\\s][^>]*)?>", "")
                .replaceAll("<\\d[^>]*>", "");
    }
}
