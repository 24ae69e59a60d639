/*
 * Gson model for driver-list replies, also used for motorcade rows. It is Serializable because
 * whole ListBean or RespBean objects are placed in result Intent extras.
 */
package com.sollaro.faqi_drivers.home.order.designated_driver;

import java.io.Serializable;
import java.util.List;

public class DriverBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {
        public String message;
        public String returnCode;
        /**
         * DriverFragment compares this with its own page counter. When it is less than or equal to
         * that counter, load-more is ended.
         */
        public int page;
        public int total;
        public int totalPages;
        public String obj;
        /**
         * Besides the server rows, DriverFragment puts its multi-selected drivers here to return
         * them in one RespBean.
         */
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public String code;
        public String create_code;
        public String create_time;
        public String is_freeze;
        public String user_code;
        public String del_flag;
        public String shippment_code;
        public String branch_code;
        public String phone;
        public String home_address;
        public String load_status;//0表示空车，其他表示负载
        public String work_status;//0表示不可接单
        public String driver_code;
        public String name;
        public String vehicleName;
        public String type;
        public String head_img;
        public String driverCount;

        public int choose = 0;
        /**
         * Client-side flag, not set by the server in the shown code. It picks the check icon in
         * the adapters and is set or cleared by the select-all checkbox.
         */
        public boolean select = false;
    }
}
