/*
 * Downloads a subtitle file from a URL in the background, picks a parser from the URL's file
 * extension and parses the bytes using a detected character set. The whole download is read into
 * memory and replayed through separate byte streams for charset detection and for parsing. The
 * result goes to a SubTitleListener on the main thread: onLoaded with the parsed captions, or
 * onError when loading failed or nothing was parsed. A cancelled task reports neither.
 */
package com.evvador.boba.player.subtitle;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.evvador.boba.core.player.subtitle.format.FormatASS;
import com.evvador.boba.core.player.subtitle.format.FormatSCC;
import com.evvador.boba.core.player.subtitle.format.FormatSRT;
import com.evvador.boba.core.player.subtitle.format.FormatSTL;
import com.evvador.boba.core.player.subtitle.format.FormatSUB;
import com.evvador.boba.core.player.subtitle.format.FormatTTML;
import com.evvador.boba.core.player.subtitle.format.TimedTextFileFormat;
import com.evvador.boba.core.player.subtitle.format.TimedTextObject;
import com.evvador.boba.core.ultility.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class SubTitleAsyntask extends AsyncTask<Void, Integer, TimedTextObject>{
    public static final String TAG = SubTitleAsyntask.class.getCanonicalName();
    private String url;
    /**
     * May be null, in which case the result is dropped.
     */
    private SubTitleListener listener = null;


    public interface SubTitleListener {
        void onLoaded(TimedTextObject data);
        void onError();
    }


    public SubTitleAsyntask(String url, SubTitleListener listener) {
        this.listener = listener;
        this.url = url;
    }



    @Override
    protected TimedTextObject doInBackground(Void... params) {
        return loadSubtitle(params);
    }

    @Override
    protected void onPostExecute(TimedTextObject data) {
        onSubtitleLoaded(data);
    }


    /**
     * Any exception, such as a malformed URL or a read failure, is caught and becomes a null
     * result, which onSubtitleLoaded reports as onError.
     */
    protected TimedTextObject loadSubtitle(Void... params) {
        try {
            URL url = new URL(this.url);
            InputStream conn = url.openStream();
            // The parser is given this file's name, which is built from the URL's extension.
            File file = getCacheFile(this.url);
            Log.d(TAG, "path file " + file.getAbsolutePath());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n = 0;
            while (-1 != (n = conn.read(buf))) {
                baos.write(buf, 0, n);
            }
            conn.close ();
            baos.flush();
            InputStream stream = new ByteArrayInputStream(baos.toByteArray());
            // Charset detection gets its own copy of the bytes, so the parsing stream still starts
            // at the beginning.
            InputStream stream2 = new ByteArrayInputStream(baos.toByteArray());
            String charset = FileUtil.detectCharset(stream2);
            TimedTextObject subtitle = null;
            TimedTextFileFormat formatParer = createFormatParser(this.url);
            if (formatParer != null) {
                Log.d(TAG, "path name " + file.getName());
                subtitle = formatParer.parseFile(file.getName(), stream, charset);
                // A .sub file that FormatSUB cannot read, giving null or no captions, is retried
                // with the SRT parser on a fresh stream, because the first stream has already been
                // read.
                if (subtitle == null || subtitle.captions.isEmpty()) {
                    if ("sub".equalsIgnoreCase(FileUtil.getFileExtension(this.url))) {
                        stream.close();
                        stream = new ByteArrayInputStream(baos.toByteArray());
                        subtitle = new FormatSRT().parseFile(file.getName(), stream, charset);
                    }
                }
            }
            stream.close();
            stream2.close();
            baos.close();
            return subtitle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onSubtitleLoaded(TimedTextObject data){
        super.onPostExecute(data);
        // A cancelled task calls neither listener method, even after a failure.
        if (!isCancelled()) {
            if (data == null) {
                if (listener != null)
                    listener.onError();
            } else {
                if (listener != null)
                    listener.onLoaded(data);
            }
        }
    }

    /**
     * Example: the extension srt gives subtile.srt; every URL with the same extension maps to the
     * same file name.
     */
    private String buildCacheFileName(String url) {
        return  "subtile." + FileUtil.getFileExtension(url);
    }

    private File getCacheFile(String url) {
        String filename = buildCacheFileName(url);
        // The folder sits under the public Pictures directory. mkdirs creates it if it is missing
        // and has no effect when it already exists.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File dirRoot = new File(root + "/subtile");
        dirRoot.mkdirs();
        return new File(dirRoot, filename);
    }

    /**
     * Chooses the parser by extension, ignoring case. xml selects TTML, ass and ssa share one
     * parser, and any other extension falls back to SRT, so this method always returns a parser.
     */
    private TimedTextFileFormat createFormatParser(String url ) {
        String extension = FileUtil.getFileExtension(url);
        if ("srt".equalsIgnoreCase(extension)) {
            return new FormatSRT();
        } else if ("sub".equalsIgnoreCase(extension)) {
            return new FormatSUB();
        } else if ("stl".equalsIgnoreCase(extension)) {
            return new FormatSTL();
        } else if ("scc".equalsIgnoreCase(extension)) {
            return new FormatSCC();
        } else if ("xml".equalsIgnoreCase(extension)) {
            return new FormatTTML();
        } else if ("ass".equalsIgnoreCase(extension) || "ssa".equalsIgnoreCase(extension)) {
            return new FormatASS();
        } else {
            return new FormatSRT();
        }
    }


}
