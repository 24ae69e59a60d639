/*
 * Formats an epoch-millisecond timestamp as text, using a caller-given SimpleDateFormat pattern
 * and the default time zone.
 */
package com.sollaro.ctms_drivers.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换
 */

public class DataUtils {

    /**
     * A null millisecond throws NullPointerException when unboxed, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getDateTimeFromMillisecond(Long millisecond, String dateTimeFormat){
        SimpleDateFormat format = new SimpleDateFormat(dateTimeFormat);
        Date date = new Date(millisecond);
        String dateTime = format.format(date);
        return dateTime;
    }
}
