/*
 * Holds a payment-success notice as one nested record of public fields. ScanPayActivity listens on
 * RxBus for this type and closes with its success result when one arrives.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import java.io.Serializable;

public class PaySuccessBean implements Serializable {

    public NoticeBean notice;



    public static class NoticeBean {

        public String branchCode;
        public String code;
        public String createCode;
        public String createTime;
        public int delFlag;
        public String noticeContent;
        public String noticeType;
        public String pushScopeDriver;
        public String pushScopeShipper;
        public String title;
        public String updateCode;
        public String updateTime;

    }
}
