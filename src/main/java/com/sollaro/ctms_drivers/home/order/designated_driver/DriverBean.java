/*
 * Gson-mapped response for driver and fleet lists: resp carries paging data and rows. Because the
 * classes are Serializable, a single row or a RespBean of several rows can travel in a result
 * Intent, and codes turns either form back into a comma-separated code string.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DriverBean implements Serializable {

    public RespBean resp;

    /** 选中的一个司机（ListBean），或全选后的多个（RespBean.list）的 code，多个以逗号连接 */
    public static String codes(Serializable picked, boolean userCode) {
        // A RespBean contributes all of its rows; anything else is cast to ListBean and treated as
        // a one-row list.
        List<ListBean> list = picked instanceof RespBean ? ((RespBean) picked).list : Collections.singletonList((ListBean) picked);
        StringBuilder codes = new StringBuilder();
        for (ListBean bean : list) {
            // The comma is added only once the builder is non-empty; for driver codes A and B this
            // yields "A,B", and an empty list yields no codes.
            codes.append(codes.length() == 0 ? "" : ",").append(userCode ? bean.user_code : bean.driver_code);
        }
        return codes.toString();
    }

    public static class RespBean implements Serializable {

        public String returnCode;
        /**
         * Compared by the fragment with its own page counter to decide when load-more ends.
         */
        public int page;
        public int total;
        public int totalPages;
        public String message;
        public String obj;
        /**
         * Rows from the server; DriverFragment also fills a fresh RespBean's list with its
         * selected rows to return them together.
         */
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {

        public String name;
        public String phone;
        public String code;
        public String head_img;
        public String branch_code;
        public String del_flag;
        public String create_time;
        public String create_code;
        public String shippment_code;
        public String driverCount;
        public String type;
        public String home_address;
        public String load_status;
        public String user_code;
        public String work_status;
        public String driver_code;
        public String is_freeze;
        public String vehicleName;
        public int choose=0;//--- 是否选中

        /**
         * Drives the checkmark image in both adapters and is set in bulk by the driver tab's
         * select-all checkbox.
         */
        public boolean select=false;

    }
}
