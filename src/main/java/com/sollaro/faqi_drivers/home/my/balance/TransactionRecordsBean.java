/*
 * Gson target for the withdrawal request list: resp holds paging counters and the records of the
 * requested page. TransactionRecordsActivity reads totalPages, and the adapter reads apply_time,
 * money, status, remark and back_reason.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：提现记录
 */

public class TransactionRecordsBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public int page;
        public int total;
        /**
         * Stays 0 when absent, which the activity treats as the last page.
         */
        public int totalPages;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String code;
        public String user_code;
        public String business_person;
        /**
         * Compared with "0", "1" and "2" by the adapter to pick the label.
         */
        public String status;
        public String money;
        public String remark;
        public String bank_name;
        public String bank_number;
        public String bank_acount_name;
        public String applyer;
        public String applyer_type;
        public String order_code;
        public String order_count;
        public String paid_item;
        public String paid_fee_type;
        public String paid_line_type;
        /**
         * Shown for every row, visible only when status is "1".
         */
        public String back_reason;
        public String apply_time;
        public String applyer_code;
        public String create_time;
    }
}
