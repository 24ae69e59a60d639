/*
 * Holds the parsed trace reply. A resp envelope carries the return code, message, paging counts
 * and the list of trace records. OrderTraceActivity fills it from the JSON reply and shows only
 * each record's content and create_time.
 */
package com.sollaro.ctms_drivers.home.order.order_trace;

import java.io.Serializable;
import java.util.List;

public class OrderTraceBean implements Serializable {
    public RespBean resp;

    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        public String obj;
        public int page;
        public int total;
        public int totalPages;
        /**
         * OrderTraceActivity passes this list straight to the adapter without checking it.
         */
        public List<ListBean> list;

    }

    public static class ListBean implements Serializable {

        public int id;
        public String code;
        public String order_code;
        public String content;
        public int del_flag;
        public String create_code;
        public String create_time;
        public String update_code;
        public String update_time;
        public String branch_code;

    }
}
