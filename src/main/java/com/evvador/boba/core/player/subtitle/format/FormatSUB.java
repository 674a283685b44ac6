/*
 * Parses MicroDVD lines, each match becoming a caption. Frame numbers are divided by fps to give
 * milliseconds. The first matching line is read as a frame rate when its text is a number.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MicroDVD (.sub): "{startFrame}{endFrame}text" lines, '|' breaking the line. Frames are turned
 * into time at the frame rate that a first line like "{1}{1}25.000" gives, else 23.976. Leading
 * formatting codes such as "{y:i}" are dropped.
 */
public class FormatSUB implements TimedTextFileFormat {
    /**
     * The end frame may be empty, hence \d* for group 2.
     */
    private static final Pattern LINE = Pattern.compile("^\\{(\\d+)\\}\\{(\\d*)\\}(.*)$");

    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        double fps = 23.976;
        boolean first = true;
        for (String line : TimedTextFileFormat.readLines(is, charset)) {
            Matcher m = LINE.matcher(line.trim());
            if (!m.matches()) {
                continue;
            }
            String text = m.group(3).trim();
            if (first) {
                first = false;
                try {
                    // Only the first matching line is tried as a frame rate; when its text is a
                    // number it sets fps and gives no caption.
                    fps = Double.parseDouble(text);
                    continue;
                } catch (NumberFormatException e) {
                    // An ordinary first caption.
                }
            }
            long startFrame = Long.parseLong(m.group(1));
            // An empty end frame shows the caption for three seconds.
            long endFrame = m.group(2).isEmpty() ? startFrame + Math.round(3 * fps) : Long.parseLong(m.group(2));
            String html = TimedTextFileFormat.escapeHtml(text.replaceAll("\\{[^}]*\\}", "")).replace("|", "<br />");
            // Frame 240 at 23.976 fps gives 240000 / 23.976, rounded to 10010 ms.
            tto.addCaption(new Caption(new Time((int) Math.round(startFrame * 1000 / fps)),
                    new Time((int) Math.round(endFrame * 1000 / fps)), html));
        }
        return tto;
    }
}
