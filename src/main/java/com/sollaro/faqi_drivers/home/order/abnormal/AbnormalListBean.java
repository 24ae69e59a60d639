/*
 * Target type for Gson parsing of the anomaly-list reply: a resp wrapper with status, message,
 * paging counters and the record list. Gson matches JSON keys to these field names by default, so
 * renaming a field stops it from being filled.
 */
package com.sollaro.faqi_drivers.home.order.abnormal;

import java.io.Serializable;
import java.util.List;

public class AbnormalListBean implements Serializable {

    /**
     * Read by AbnormalListActivity, which takes resp.list directly.
     */
    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public String obj;
        /**
         * Paging counters are parsed but not used by the list screen, which fetches once.
         */
        public int total;
        public int totalPages;
        public int page;
        public List<ListBean> list;
    }

    /**
     * One anomaly report. AbnormalListAdapter reads create_time, abnormal_period, abnormalType,
     * intruduction, abnormal_img and method.
     */
    public static class ListBean {

        public int id;
        public String create_time;
        public String update_time;
        public String create_name;
        public String create_phone;
        public String create_code;
        public String update_name;
        public String update_phone;
        public String update_code;
        public String branch_code;
        public int del_flag;
        public String order_code;
        /**
         * abnormalType and abnormal_type are separate JSON keys with different types; the adapter
         * shows only the string one.
         */
        public String abnormalType;
        public String abnormal_img;
        public String intruduction;
        public String abnormal_status;
        public int abnormal_type;
        public String abnormal_period;
        public String method;
        public String consignee_name;
        public String shipments_name;
        public String code;
    }
}
