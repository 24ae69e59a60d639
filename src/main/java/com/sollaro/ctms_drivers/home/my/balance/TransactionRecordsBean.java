/*
 * Gson target for one page of withdrawal applications. The activity reads resp.list and
 * resp.totalPages, and the adapter reads apply_time, money, status, remark and back_reason from
 * each entry.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import java.io.Serializable;
import java.util.List;

public class TransactionRecordsBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public int total;
        public int page;
        public int totalPages;
        public List<ListBean> list;
    }

    public static class ListBean{

        public String code;
        public String user_code;
        public String order_code;
        public String paid_fee_type;
        public String paid_item;
        public String money;
        public String apply_time;
        public String paid_line_type;
        /**
         * Kept as a string code; the adapter handles "0", "1" and "2".
         */
        public String status;
        public String applyer_type;
        public String applyer;
        public String applyer_code;
        public String business_person;
        public String bank_name;
        public String bank_number;
        public String bank_acount_name;
        public String remark;
        public String order_count;
        public String back_reason;

    }
}
