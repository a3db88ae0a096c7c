/*
 * Writes info-level logcat messages only while the static enabled flag is true.
 */
package com.tortato.util;

import android.util.Log;

public class Logger {

    private static boolean enabled = true;

    public static void logInfo(String key, String msg) {
        if (enabled) {
            Log.i(key, msg);
        }
    }
}
