/*
 * Holds the parsed reply of the two abnormal-list endpoints. The resp envelope carries the return
 * code, message, paging numbers and the list of reports. Each ListBean is one report, and its
 * field names match the JSON keys it is filled from.
 */
package com.sollaro.ctms_drivers.home.order.abnormal;

import java.io.Serializable;
import java.util.List;

public class AbnormalListBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        /**
         * Paging fields are parsed, but this list screen does not use them.
         */
        public int page;
        public int totalPages;
        public int total;
        public String obj;
        public List<ListBean> list;


    }

    public static class ListBean {

        public String code;
        /**
         * abnormal_type holds the numeric type code, while abnormalType below is the text the
         * adapter shows.
         */
        public int abnormal_type;
        public String abnormal_status;
        /**
         * The adapter treats "0" as one stage and any other value as the other.
         */
        public String abnormal_period;
        public String abnormal_img;
        public String branch_code;
        public String order_code;
        public String create_name;
        public String create_time;
        public String update_name;
        public String update_time;
        public int del_flag;
        public String update_code;
        public String create_code;
        public String update_phone;
        public String create_phone;
        /**
         * Spelled as the key used when the report is submitted and read back; the adapter shows it
         * as the reason.
         */
        public String intruduction;
        public int id;
        public String shipments_name;
        public String consignee_name;
        /**
         * Shown in the adapter as the handling opinion.
         */
        public String method;
        public String abnormalType;
    }
}
