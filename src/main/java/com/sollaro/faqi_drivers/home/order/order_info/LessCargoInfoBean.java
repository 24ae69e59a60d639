/*
 * Holder for a paged cargo-detail reply: resp carries page counts, returnCode and message, and
 * list holds the cargo rows typed as OrderInfoBean.ContentList.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import java.io.Serializable;
import java.util.List;

public class LessCargoInfoBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public int page;
        public int total;
        public String returnCode;
        public int totalPages;
        public String message;
        public String obj;
        public List<OrderInfoBean.ContentList> list;

    }
}
