/*
 * Serializable holder for one notice record. NoticeBean keeps its title, content, push scopes,
 * codes and times as strings, with only delFlag as an int.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import java.io.Serializable;

public class PaySuccessBean implements Serializable{

    public NoticeBean notice;

    public static class NoticeBean{
        public String pushScopeDriver;
        public String pushScopeShipper;
        public String noticeType;
        public String noticeContent;
        public String title;
        public String updateTime;
        public String createTime;
        public String code;
        public String updateCode;
        public String createCode;
        public int delFlag;
        public String branchCode;
    }
}
