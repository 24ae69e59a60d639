/*
 * matches tests the whole string, so spaces or a country prefix fail.
 */
package com.sollaro.ctms_drivers.tools;

public class TextUtil {

    /**
     * 手机号：11 位，1[3-9] 开头
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
