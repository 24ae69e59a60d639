/*
 * One push message, whose data sits entirely in the nested notice; setNotification uses
 * notice.noticeContent as the notification text.
 */
package com.sollaro.ctms_drivers.home;

import java.io.Serializable;

/**
 * 功能：推送的实体类
 */

public class PushMessageBean implements Serializable{

    /**
     * Must be non-null before setNotification runs, which reads it without a check.
     */
    public NoticeBean notice;

    public static class NoticeBean implements Serializable {
        /**
         * code : id
         * noticeType : 消息类型
         * noticeContent : 消息内容
         * pushScopeShipper : 货方code
         */

        public String code;
        public String createCode;
        public String createTime;
        public String updateCode;
        public String updateTime;
        public String delFlag;
        public String noticeType;
        public String title;
        public String noticeContent;
        public String pushScopeShipper;
        public String pushScopeDriver;
        public String branchCode;
    }
}
