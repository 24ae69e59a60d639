/*
 * Gson target for driver and motorcade list replies. resp carries the reply's paging numbers,
 * message and one page of entries, and each ListBean is one driver or motorcade shown by both
 * adapters.
 */
package com.sollaro.faqi_drivers.home.place_order.designated_driver;

import java.io.Serializable;
import java.util.List;

public class DriverBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {
        public int totalPages;
        public int total;
        public int page;
        public String obj;
        public String returnCode;
        public String message;
        public List<ListBean> list;


    }

    /**
     * Serializable so DriverFragment can put a picked entry into an Intent extra returned to the
     * caller.
     */
    public static class ListBean implements Serializable {

        public String work_status;
        public String home_address;
        public String branch_code;
        public int del_flag;
        public String is_freeze;
        public String create_code;
        public String driverCount;
        public String name;
        public String driver_code;
        public String create_time;
        public String phone;
        //车牌
        public String vehicleName;
        //类型
        public String type;
        public String load_status;
        public String shippment_code;
        public String code;
        public int choose = 0;
        public String head_img;
    }

}
