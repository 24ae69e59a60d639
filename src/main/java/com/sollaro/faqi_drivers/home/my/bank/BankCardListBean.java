/*
 * Built from the card list reply by JsonUtils.GsonToBean: resp carries the status, message, paging
 * numbers and card rows. Every class is Serializable, so a single ListBean can be passed back in
 * an Intent extra.
 */
package com.sollaro.faqi_drivers.home.my.bank;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        /**
         * BankCardListActivity compares this with its page counter to decide when load-more ends.
         */
        public int page;
        public int total;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {

        public int id;
        public String code;
        public String userCode;
        public String bank;
        public String bankNo;
        public String bankAccount;
        public String starBankAccount;
        public String accountName;
        public int isDefault;
        public int delFlag;
        public String createCode;
        public String createTime;
        public String updateCode;
        public String updateTime;
        public String branchCode;
    }
}
