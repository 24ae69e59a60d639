/*
 * Gson target for the settlement record list: resp carries paging counters and the records of the
 * requested page, all record values as strings. ShippingRecordActivity compares totalPages with
 * its page cursor and the adapter reads a few ListBean fields.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：交易记录
 */

public class ShippingRecordBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        /**
         * Here obj is a plain string, unlike the object in BalanceBean.
         */
        public String obj;
        public int page;
        public int total;
        /**
         * Stays 0 when absent, which the activity treats as the last page.
         */
        public int totalPages;
        public List<ListBean> list;
    }

    /**
     * One settlement record; any field missing from the JSON stays null.
     */
    public static class ListBean {

        public String code;
        public String user_code;
        public String charge_count;
        public String order_code;
        public String order_number;
        public String driver_freight;
        public String all_fee;
        public String branch_code;
        public String name;
        public String payment_type;
        public String transport_type;
        public String pay_status;
        public String is_payed;
        public String remark;
        public String create_code;
        public String create_time;
        public String main_transport_type;
        public String delivery_fee_type;
        public String pay_type;
        public String order_upstream_cost;
        public String upstream_cost;
        public String main_order_number;
        public String upstream_cost_actual;
    }
}
