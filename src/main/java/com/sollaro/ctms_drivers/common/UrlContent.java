/*
 * Static mutable fields hold the logged-in driver's state for the whole process; login and
 * driver-info code write them and other code reads them, e.g. ACCOUNT_SID goes into every request
 * header.
 */
package com.sollaro.ctms_drivers.common;

/**
 * 登录司机与平台的当前状态（由登录、司机信息写入）
 */
public class UrlContent {
    /**
     * An empty USER_CODE is what the UI treats as logged out.
     */
    public static String USER_CODE = "";
    public static String ACCOUNT_SID = "";
    public static String BRANCH_CODE = "44f2287734c841718055b003dfa0d23a";
    public static int AUTH_STATUS;
    public static String DRIVER_TYPE = "";
    public static String FREEZE_STATUS = "0";
    public static String IS_UPLOAD_LOADING = "1";
    public static String IS_UPLOAD_UNLOAD = "1";
    public static String IS_UPLOAD_RETURN = "1";
    public static String ALL_MILEAGE;
    public static long ALL_DURATION;
}
