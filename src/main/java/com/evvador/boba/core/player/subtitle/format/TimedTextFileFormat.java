/*
 * Declares the parsing contract every subtitle format implements and holds two helpers they share.
 * readLines turns a stream into lines in a charset. escapeHtml escapes plain text before it is
 * mixed with the tags the formats add.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A subtitle file format. parseFile reads the whole stream in the given charset and returns its
 * captions, keyed by start time in ms; a file without a single valid caption gives an empty
 * object, not null.
 */
public interface TimedTextFileFormat {
    TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException;

    /**
     * All lines of a text stream, without line ends and without a leading byte order mark. An
     * unknown or missing charset falls back to UTF-8.
     */
    static List<String> readLines(InputStream is, String charset) throws IOException {
        Charset cs;
        try {
            // Charset.forName throws IllegalArgumentException subclasses for malformed or
            // unsupported names, and both are caught here.
            cs = charset == null ? Charset.forName("UTF-8") : Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            cs = Charset.forName("UTF-8");
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, cs));
        List<String> lines = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            // Only the first line can carry the byte order mark.
            if (lines.isEmpty() && line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Escapes the characters that have a meaning in HTML, since captions are shown through
     * Html.fromHtml.
     */
    static String escapeHtml(String text) {
        // & goes first so the entities added next are not escaped again: "a<b&c" becomes
        // "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
