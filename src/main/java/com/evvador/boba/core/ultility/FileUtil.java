/*
 * Small file helpers: guess a text stream's character set with juniversalchardet, falling back to
 * UTF-8, and take the lower-cased extension from a path.
 */
package com.evvador.boba.core.ultility;

import java.io.IOException;
import java.io.InputStream;

import org.mozilla.universalchardet.UniversalDetector;

public class FileUtil {

    /**
     * Feeds the stream in 4096-byte chunks until it ends or the detector is done; read runs before
     * isDone is checked, so one chunk more than the detector used may be consumed. The stream is
     * neither closed nor reset, so the caller must reopen it to read the text.
     */
    public static String detectCharset(InputStream inputStream) {
        try {
            UniversalDetector detector = new UniversalDetector(null);

            byte[] buf = new byte[4096];
            int nread;
            while ((nread = inputStream.read(buf)) > 0 && !detector.isDone()) {
                detector.handleData(buf, 0, nread);
            }

            detector.dataEnd();

            String encoding = detector.getDetectedCharset();
            if (encoding == null) {
                encoding = "UTF-8";
            }

            detector.reset();

            return encoding;
        } catch (IOException e) {
            return "UTF-8";
        }
    }

    /**
     * Text after the last dot, lower-cased: "a.SRT" gives "srt", no dot gives null and a trailing
     * dot gives ""; subPath must not be null.
     */
    public static String getFileExtension(String subPath) {
        String fileExtension = null;
        int i = subPath.lastIndexOf('.');
        if (i >= 0) {
            fileExtension = subPath.substring(i + 1);
        }

        if (fileExtension != null) {
            fileExtension = fileExtension.toLowerCase();
        }
        return fileExtension;
    }
}
