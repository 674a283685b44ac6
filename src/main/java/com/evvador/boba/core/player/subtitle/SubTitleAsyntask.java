/*
 * Downloads a subtitle from a URL on a background thread and parses it with a parser chosen by the
 * URL's extension. The parsed result goes to a listener on completion. doInBackground buffers the
 * whole response in memory, detects the charset from one copy of the bytes and parses another. Any
 * exception becomes a null result, which onPostExecute reports as an error; a non-null result is
 * delivered as loaded.
 */
package com.evvador.boba.core.player.subtitle;

import android.os.AsyncTask;
import android.os.Environment;

import com.evvador.boba.core.player.subtitle.format.FormatASS;
import com.evvador.boba.core.player.subtitle.format.FormatSCC;
import com.evvador.boba.core.player.subtitle.format.FormatSRT;
import com.evvador.boba.core.player.subtitle.format.FormatSTL;
import com.evvador.boba.core.player.subtitle.format.FormatSUB;
import com.evvador.boba.core.player.subtitle.format.FormatTTML;
import com.evvador.boba.core.player.subtitle.format.FormatVTT;
import com.evvador.boba.core.player.subtitle.format.TimedTextFileFormat;
import com.evvador.boba.core.player.subtitle.format.TimedTextObject;
import com.evvador.boba.core.ultility.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class SubTitleAsyntask extends AsyncTask<Void, Void, TimedTextObject> {

    /**
     * Optional, and each callback is skipped when it is null.
     */
    public SubTitleListener listener = null;
    public String subtitleUrl;

    public SubTitleAsyntask(String subtitleUrl, SubTitleListener listener) {
        this.listener = listener;
        this.subtitleUrl = subtitleUrl;
    }

    public interface SubTitleListener {
        void onSubtitleLoaded(TimedTextObject textObject);
        void onSubtitleError();
    }

    /**
     * Matches the extension case-insensitively: srt, sub, stl, scc, xml (as TTML), ass or ssa, and
     * vtt. Any other value falls back to SRT, so this never returns null.
     */
    public final TimedTextFileFormat resolveFormat(String fileName) {
        String extension = FileUtil.getFileExtension(fileName);
        if ("srt".equalsIgnoreCase(extension)) {
            return new FormatSRT();
        }
        if ("sub".equalsIgnoreCase(extension)) {
            return new FormatSUB();
        }
        if ("stl".equalsIgnoreCase(extension)) {
            return new FormatSTL();
        }
        if ("scc".equalsIgnoreCase(extension)) {
            return new FormatSCC();
        }
        if ("xml".equalsIgnoreCase(extension)) {
            return new FormatTTML();
        }
        if ("ass".equalsIgnoreCase(extension) || "ssa".equalsIgnoreCase(extension)) {
            return new FormatASS();
        }
        if ("vtt".equalsIgnoreCase(extension)) {
            return new FormatVTT();
        }
        return new FormatSRT();
    }

    @Override
    public TimedTextObject doInBackground(Void... voids) {
        try {
            // Opens the remote stream directly; a malformed URL or a failed connection lands in
            // the catch and yields null.
            URL u = new URL(subtitleUrl);InputStream is = u.openStream();
            // Only this File's name is used later, as the parser's file name; the call also
            // creates the target directory.
            File subtitleFile = getSubtitleFile(subtitleUrl);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1 at end of stream, so the whole
            // subtitle is held in baos.
            byte[] buffer = new byte[1024];
            int len;
            while ( (len = is.read(buffer)) != -1 ) {
                baos.write(buffer, 0, len);
            }
            is.close();
            baos.flush();
            // Two separate streams over the same bytes, so charset detection reads one and the
            // parser reads the other from its start.
            InputStream subIputStream = new ByteArrayInputStream(baos.toByteArray());
            InputStream subInputStream2 = new ByteArrayInputStream(baos.toByteArray());
            String charset = FileUtil.detectCharset(subInputStream2);
            // The format is picked from the URL string, not from the downloaded content.
            TimedTextFileFormat ttff = resolveFormat(subtitleUrl); TimedTextObject tto = null;
            if (ttff != null) {
                tto = ttff.parseFile(subtitleFile.getName(), subIputStream, charset);
                // .sub files may actually contain SRT content, retry with the SRT parser
                if ((tto == null || tto.captions.isEmpty()) && "sub".equalsIgnoreCase(FileUtil.getFileExtension(subtitleUrl))) {
                    // A fresh stream over the buffered bytes is needed because the first parse has
                    // already read the previous one.
                    subIputStream.close();
                    subIputStream = new ByteArrayInputStream(baos.toByteArray());
                    TimedTextFileFormat tttff = new FormatSRT();
                    tto = tttff.parseFile(subtitleFile.getName(), subIputStream, charset);
                }
            }

            subIputStream.close();
            subInputStream2.close();
            baos.close();
            return tto;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves to the public Pictures directory plus /subtile/subtile.<ext>, e.g. an srt extension
     * gives subtile.srt. mkdirs creates the folder when needed, but the file itself is not
     * created.
     */
    public final File getSubtitleFile(String fileName) {
        fileName = buildFileName(fileName);
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File dir = new File(path + "/subtile");
        dir.mkdirs();
        File file = new File(dir, fileName);
        return file;
    }

    /**
     * Every subtitle gets the same base name and only the extension varies, so later downloads
     * share the path whenever their extension matches.
     */
    public final String buildFileName(String subtitleUrl) {
        String fileName = "subtile.";
        fileName += FileUtil.getFileExtension(subtitleUrl);
        return fileName;
    }

    /**
     * Runs on the main thread after doInBackground. A cancelled task reports nothing, so the
     * listener hears neither success nor error.
     */
    @Override
    public void onPostExecute(TimedTextObject textObject) {
        super.onPostExecute(textObject);
        if (isCancelled()) {
            return;
        }
        if (textObject == null) {
            if (listener != null) {
                listener.onSubtitleError();
            }
        } else {
            if (listener != null) {
                listener.onSubtitleLoaded(textObject);
            }
        }
    }
}
