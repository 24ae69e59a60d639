/*
 * Stores and reads values in one private SharedPreferences file. For put, the type of the value
 * picks the int or string accessor; for get, the type of the default does.
 */
package com.sollaro.ctms_drivers.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences：值为 String 或 Integer
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Anything that is not an Integer is cast to String. A null object reaches putString,
            // which the platform treats as removing the key.
            editor.putString(key, (String) object);
        }
        // apply writes to disk asynchronously, but a following get already sees the new value in
        // memory.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp(context).getInt(key, (Integer) defaultObject);
        }
        return sp(context).getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
