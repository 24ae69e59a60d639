/*
 * Built from the branch list reply by JsonUtils.GsonToBean: resp holds the status, paging totals
 * and rows. The classes are Serializable, so a chosen ListBean can be put into an Intent extra.
 */
package com.sollaro.faqi_drivers.home.my.branch;

import java.io.Serializable;
import java.util.List;

public class BranchCodeBean implements Serializable{

    public RespBean resp;

    public static class RespBean implements Serializable{

        public String returnCode;
        public String message;
        public int total;
        /**
         * BranchCodeActivity compares its page counter with this value and stops load-more once
         * the counter reaches it.
         */
        public int totalPages;
        public int page;
        public String obj;
        /**
         * These are the rows of the current page; loadMore appends them, and refresh replaces the
         * whole list with them.
         */
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable{

        public String id;
        public String code;
        public String name;
        public String address;
        public String del_flag;
        public String create_code;
        public String create_time;
        public String update_code;
        public String update_time;
        public String phone;
        public String user_name;
        public String push_model;
        public String soft_version;
    }
}
