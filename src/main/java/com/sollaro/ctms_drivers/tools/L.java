/*
 * Thin static wrappers that pass the tag and message straight to Android's Log at debug, error and
 * info levels.
 */
package com.sollaro.ctms_drivers.tools;

import android.util.Log;

/**
 * Log
 */
public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
