/*
 * Gson target for the branch list response: resp carries paging figures, including the totalPages
 * the activity uses to end load-more, along with a message, a return code and the branch list.
 * Every ListBean field, id included, is a String, and the class is Serializable so a record can
 * travel in an Intent extra.
 */
package com.sollaro.ctms_drivers.home.my.branch;

import java.io.Serializable;
import java.util.List;

public class BranchCodeBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String obj;

        public int total;

        public int page;

        public String message;

        public String returnCode;

        public int totalPages;

        public List<ListBean> list;

    }

    public static class ListBean implements Serializable {

        public String address;

        public String code;

        public String create_code;

        public String create_time;

        public String del_flag;

        public String id;

        public String name;

        public String phone;

        public String push_model;

        public String soft_version;

        public String update_code;

        public String update_time;

        public String user_name;

    }

}
