/*
 * Holds one encoder. The tests pass passwords and the accountSid header value through it.
 */
package com.sollaro.ctms_drivers.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Md5Utils {

    /**
     * UTF-8 字节的 Base64（不换行）
     */
    public static String getBase64(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
