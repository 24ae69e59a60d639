/*
 * Holds one pushed notice parsed from JSON. MainActivity shows only notice.noticeContent in its
 * notification but stores the whole object in the cached push list.
 */
package com.sollaro.faqi_drivers.home;

import java.io.Serializable;

public class PushMessageBean implements Serializable{
    public NoticeBean notice;
    public static class NoticeBean implements Serializable {
        public String branchCode;
        public String code;
        public String createCode;
        public String createTime;
        public String delFlag;
        public String noticeContent;
        public String noticeType;
        public String pushScopeDriver;
        public String pushScopeShipper;
        public String title;
        public String updateCode;
        public String updateTime;
    }
}
