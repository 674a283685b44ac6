/*
 * Decodes Scenarist caption lines into captions. parseFile turns each line's time code into a Time
 * with timeOf and reads its hex words as byte pairs; control pairs go to control and character
 * pairs go to append. Text gathers in buffer. show closes the caption on screen (shownText since
 * shownSince) at the current time before putting up the next one, so a caption always ends at the
 * time of the following show call. All these fields are shared by the methods during one parse.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scenarist closed captions (.scc): "hh:mm:ss:ff" (";ff" for drop-frame) followed by CEA-608 byte
 * pairs in hex, at 29.97 frames a second. Pop-on captions are built off screen and shown at End
 * Of Caption; roll-up and paint-on text is shown line by line at each Carriage Return. Erase
 * Displayed Memory ends the caption on screen. Repeated control codes count once.
 */
public class FormatSCC implements TimedTextFileFormat {
    /**
     * The groups are hours, minutes, seconds, the separator that tells drop-frame (';') from the
     * rest, frames, and the rest of the line holding the hex words.
     */
    private static final Pattern LINE = Pattern.compile("^(\\d+):(\\d+):(\\d+)([:;.,])(\\d+)\\s+(.*)$");
    /** Characters 0x20-0x7F that differ from ASCII. */
    private static final String BASIC = " !\"#$%&'()á+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[é]íóúabcdefghijklmnopqrstuvwxyzç÷Ññ█";
    /** Special characters 0x30-0x3F after 0x11 (or 0x19). */
    private static final String SPECIAL = "®°½¿™¢£♪à èâêîôû";

    /**
     * Set by parseFile and filled by show, so it is a field rather than a local.
     */
    private TimedTextObject tto;
    private final StringBuilder buffer = new StringBuilder();
    private String shownText;
    private Time shownSince;
    /**
     * True while captions are built off screen; Carriage Return only shows text when this is
     * false.
     */
    private boolean popOn = true;

    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        tto = new TimedTextObject();
        // Holds the last control pair so that its immediate repeat is skipped. It is reset to -1
        // after a skip, so "9420 9420 9420" acts twice.
        int lastCode = -1;
        Time time = new Time(0);
        for (String line : TimedTextFileFormat.readLines(is, charset)) {
            Matcher m = LINE.matcher(line.trim());
            if (!m.matches()) {
                continue;
            }
            time = timeOf(m);
            for (String word : m.group(6).trim().split("\\s+")) {
                if (word.length() != 4) {
                    continue;
                }
                int code;
                try {
                    // Masking with 0x7F7F clears the parity bit of both bytes, so 942C becomes
                    // 142C.
                    code = Integer.parseInt(word, 16) & 0x7F7F;
                } catch (NumberFormatException e) {
                    continue;
                }
                int b1 = code >> 8;
                int b2 = code & 0x7F;
                // First bytes 0x10-0x1F are control codes; anything else is two characters, and
                // append ignores bytes below 0x20 such as 0x00 padding.
                if (b1 >= 0x10 && b1 <= 0x1F) {
                    if (code == lastCode) {
                        lastCode = -1;
                        continue;
                    }
                    lastCode = code;
                    // Masking with 0x17 clears bit 0x08, folding the second channel's codes (0x19,
                    // 0x1C) onto 0x11 and 0x14.
                    control(b1 & 0x17, b2, time);
                } else {
                    lastCode = -1;
                    append(b1);
                    append(b2);
                }
            }
        }
        // Closes a caption still on screen at the time of the last line read.
        show(null, time);
        return tto;
    }

    /** Non drop-frame time codes count frames at 30 a second whose real rate is 29.97. */
    private static Time timeOf(Matcher m) {
        long seconds = (Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3));
        long frames = Long.parseLong(m.group(5));
        // Drop-frame "00:00:10;15" gives 10000 + 15*1000/30 = 10500 ms; non-drop "00:00:10:15" is
        // 315 frames, and 315*1001/30 = 10510 ms by integer division.
        if (m.group(4).equals(";")) {
            return new Time((int) (seconds * 1000 + frames * 1000 / 30));
        }
        return new Time((int) ((seconds * 30 + frames) * 1001 / 30));
    }

    private void append(int b) {
        if (b >= 0x20) {
            // BASIC is indexed from 0x20. Each character is escaped because buffer holds HTML.
            buffer.append(TimedTextFileFormat.escapeHtml(String.valueOf(BASIC.charAt(b - 0x20))));
        }
    }

    private void control(int b1, int b2, Time time) {
        if (b1 == 0x14 && b2 >= 0x20 && b2 <= 0x2F) {
            switch (b2) {
                case 0x20: // Resume Caption Loading
                    popOn = true;
                    break;
                case 0x25: // Roll-Up 2, 3 and 4 rows
                case 0x26:
                case 0x27:
                case 0x29: // Resume Direct Captioning (paint-on)
                    popOn = false;
                    break;
                case 0x21: // Backspace
                    if (buffer.length() > 0) {
                        buffer.setLength(buffer.length() - 1);
                    }
                    break;
                case 0x2C: // Erase Displayed Memory
                    show(null, time);
                    break;
                case 0x2D: // Carriage Return
                    if (!popOn) {
                        // For roll-up and paint-on, each Carriage Return puts the buffered row up
                        // and ends the one shown before.
                        show(buffer.toString(), time);
                        buffer.setLength(0);
                    }
                    break;
                case 0x2E: // Erase Non-displayed Memory
                    buffer.setLength(0);
                    break;
                case 0x2F: // End Of Caption
                    show(buffer.toString(), time);
                    buffer.setLength(0);
                    break;
            }
        } else if (b1 == 0x11 && b2 >= 0x30 && b2 <= 0x3F) {
            // SPECIAL is indexed from 0x30, so the pair 0x11 0x37 reads SPECIAL.charAt(7).
            buffer.append(SPECIAL.charAt(b2 - 0x30));
        } else if (b2 >= 0x40 && buffer.length() > 0 && !buffer.toString().endsWith("<br />")) {
            // A preamble address code moves to another row.
            buffer.append("<br />");
        }
    }

    /** Ends the caption on screen at this time and puts the given text (if any) up instead. */
    private void show(String text, Time time) {
        // Nothing is added while the screen is empty, so erasing an empty screen only moves
        // shownSince.
        if (shownText != null) {
            tto.addCaption(new Caption(shownSince, time, shownText));
        }
        // Cuts breaks left by a preamble code after the last character, so "Hi<br />" shows as
        // "Hi". Empty text still becomes shownText, but addCaption drops it.
        shownText = text == null ? null : text.replaceAll("(<br />)+$", "").trim();
        shownSince = time;
    }
}
