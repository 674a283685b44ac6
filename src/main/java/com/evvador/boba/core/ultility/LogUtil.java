/*
 * Logging helpers under the tag "BobaTV" that route every message through logAtLevel to logError.
 */
package com.evvador.boba.core.ultility;

import android.util.Log;

import com.evvador.core.utility.StringUtil;

public class LogUtil {
    private  static  final  String  TAG = "BobaTV";

    public static void logVerbose(String abc) {
        logAtLevel(Log.VERBOSE, abc);
    }

    public static void logAtLevel(int level, String abc) {
        logError(level, abc);
    }

    /**
     * Skips blank messages and writes only when level equals Log.INFO, and then at error priority
     * through Log.e.
     */
    public static void logError(int level, String abc) {
        if (StringUtil.isBlank(abc))
            return;

        if(level == Log.INFO) {
            Log.e(TAG, abc);
        }
    }

    public interface Level {
    }
}
