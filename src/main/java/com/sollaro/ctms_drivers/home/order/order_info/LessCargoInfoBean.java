/*
 * Shape of the cargo-detail reply, parsed by LessOrderInfoActivity.success: a page of rows plus
 * paging counters and status fields.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import java.io.Serializable;
import java.util.List;

public class LessCargoInfoBean implements Serializable{

    public RespBean resp;

    public static class RespBean {

        /**
         * Rows reuse OrderInfoBean.ContentList, the type OrderInfoCargoAdapter is built from.
         */
        public List<OrderInfoBean.ContentList> list;
        public String message;
        public String obj;
        public int page;
        public String returnCode;
        public int total;
        public int totalPages;
    }
}
