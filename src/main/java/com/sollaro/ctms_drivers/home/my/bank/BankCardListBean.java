/*
 * Gson target for the card list response: resp carries paging figures, a message, a return code
 * and the list of card records. Both nested classes are Serializable, so a picked ListBean can be
 * put straight into an Intent extra and returned to the caller.
 */
package com.sollaro.ctms_drivers.home.my.bank;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public int total;

        public int page;

        public String message;

        public String returnCode;

        public List<ListBean> list;

    }

    public static class ListBean implements Serializable {

        public String updateCode;

        public String userCode;

        public String updateTime;

        public String code;

        public String bankAccount;

        public String starBankAccount;

        public String createTime;

        public int isDefault;

        public String bank;

        public String bankNo;

        public int delFlag;

        public String branchCode;

        public String createCode;

        public String accountName;

        public int id;

    }

}
