/*
 * Formats an epoch-millisecond value as text with a caller-supplied SimpleDateFormat pattern,
 * using the default time zone and locale; a null millisecond fails on unboxing.
 */
package com.sollaro.faqi_drivers.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {

    /**
     * 将毫秒值按指定的日期格式转为表示时间的字符串
     * @param millisecond 毫秒值
     * @param type 日期格式类型
     * @return 表示时间的字符串
     */
    public static String getDateTimeFromMillisecond(Long millisecond,String type){
        SimpleDateFormat sdf=new SimpleDateFormat(type);
        Date date=new Date(millisecond);
        String dateStr=sdf.format(date);
        return dateStr;
    }
}
