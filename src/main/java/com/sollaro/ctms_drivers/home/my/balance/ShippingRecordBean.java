/*
 * Gson target for one page of settlement records. resp.list feeds ShippingRecordAdapter, and
 * resp.totalPages is compared with the page the activity requested.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import java.io.Serializable;
import java.util.List;

public class ShippingRecordBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        /**
         * Here obj is a plain string, unlike the object in BalanceBean; the list screen does not
         * read it.
         */
        public String obj;
        public int page;
        public int total;
        public int totalPages;
        public List<ListBean> list;
    }

    /**
     * All fields are strings. The adapter reads transport_type, pay_type and the cost fields to
     * pick the freight it shows.
     */
    public static class ListBean {

        public String branch_code;
        public String charge_count;//收益
        public String code;
        public String create_code;
        public String create_time;
        public String is_payed;
        public String main_order_number;
        public String main_transport_type;
        public String name;
        public String order_code;
        public String order_number;
        public String order_upstream_cost;
        public String pay_status;
        public String pay_type;
        public String payment_type;
        public String remark;
        public String transport_type;
        public String upstream_cost;
        public String upstream_cost_actual;
        public String user_code;
        public String delivery_fee_type;
        public String    all_fee;
    }
}
