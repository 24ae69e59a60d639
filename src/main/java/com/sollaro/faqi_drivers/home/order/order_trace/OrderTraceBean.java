/*
 * Mirrors the JSON of the order-trace reply. resp holds paging counters, a return code, a message
 * and list, and each ListBean in list is one trace step. Only content and create_time are read by
 * the adapter, and the field names must stay equal to the JSON keys.
 */
package com.sollaro.faqi_drivers.home.order.order_trace;

import java.io.Serializable;
import java.util.List;

public class OrderTraceBean implements Serializable {

    public RespBean resp;

    public static class RespBean  implements Serializable{
        public String obj;
        public int page;
        public int total;
        public int totalPages;
        public String returnCode;
        public String message;
        public List<ListBean> list;
    }

    public static class ListBean  implements Serializable{

        public String branch_code;
        public String code;
        public String content;
        public String create_code;
        public String create_time;
        public int del_flag;
        public int id;
        public String order_code;
        public String update_code;
        public String update_time;
    }
}
