/*
 * Shows a short or long Toast with the given message. The tests read these texts back through
 * ShadowToast.
 */
package com.sollaro.ctms_drivers.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
