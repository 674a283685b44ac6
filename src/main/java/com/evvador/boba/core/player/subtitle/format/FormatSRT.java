/*
 * Parses SubRip text with one line index: any line with an arrow is a timing line, and the
 * non-blank lines after it become that caption's text, joined by line breaks.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * SubRip (.srt): numbered blocks of a "start --> end" line ("00:01:02,500") and text lines, ended
 * by a blank line. The numbers are not needed; every line with "-->" starts a caption.
 */
public class FormatSRT implements TimedTextFileFormat {
    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        List<String> lines = TimedTextFileFormat.readLines(is, charset);
        int i = 0;
        while (i < lines.size()) {
            String line = lines.get(i++).trim();
            int arrow = line.indexOf("-->");
            if (arrow < 0) {
                continue;
            }
            // parseClock takes the first clock on each side of the arrow: "00:01:02,500 -->
            // 00:01:04,000" gives 62500 and 64000 ms. A side without a clock gives null, and
            // addCaption drops the caption.
            Time start = Time.parseClock(line.substring(0, arrow));
            Time end = Time.parseClock(line.substring(arrow + 3));
            StringBuilder text = new StringBuilder();
            // Stopping at a line with an arrow keeps a cue whose blank separator is missing from
            // swallowing the next timing line.
            while (i < lines.size() && !lines.get(i).trim().isEmpty() && !lines.get(i).contains("-->")) {
                if (text.length() > 0) {
                    text.append("<br />");
                }
                // SRT text may carry <i>, <b>, <u> and <font> tags, which Html.fromHtml shows.
                text.append(lines.get(i++).trim());
            }
            tto.addCaption(new Caption(start, end, text.toString()));
        }
        return tto;
    }
}
