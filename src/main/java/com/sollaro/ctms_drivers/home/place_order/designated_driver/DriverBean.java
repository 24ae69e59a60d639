/*
 * Gson target for the driver-list response. MotorcadeAdapter reuses the same entry type for
 * fleets. Every class implements Serializable so a single ListBean can travel as an Intent extra
 * back to the calling screen.
 */
package com.sollaro.ctms_drivers.home.place_order.designated_driver;

import java.io.Serializable;
import java.util.List;

public class DriverBean implements Serializable {

    public RespBean resp;

    /**
     * DriverFragment compares page with its own page counter to decide when to stop loading more.
     */
    public static class RespBean implements Serializable {

        public List<ListBean> list;
        public int totalPages;
        public String message;
        public String obj;
        public String returnCode;
        public int total;
        public int page;

    }

    /**
     * The status fields are strings that the code compares with "0" and "1". Each one must be
     * present, because it is dereferenced directly.
     */
    public static class ListBean implements Serializable {
        public String home_address;
        public String driver_code;
        public String work_status;    //是否工作中
        public String load_status;   //  是否负载
        public String head_img;
        public String is_freeze;
        public String phone;
        public int del_flag;
        public String branch_code;
        public String type;
        public String vehicleName;
        public String name;
        public String driverCount;
        public String create_code;
        public String create_time;
        public String code;
        public String shippment_code;

        /**
         * Gson builds this class through its implicit no-argument constructor, so choose stays 0
         * when the JSON has no such key.
         */
        public int choose = 0;

    }
}
