/*
 * File-system helpers: the path of the public Downloads directory, and reading a whole text file
 * into a String.
 */
package com.evvador.core.utility;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileReader;

public final class FileUtil {
    public static final String getDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String readFileText(String fileName) throws Exception
    {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        char[] buf = new char[1024];
        int numRead = 0;
        // Reads in 1024-char chunks until read returns -1, so an empty file gives "" and files of
        // any size are read in full.
        while ((numRead=reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }
}
