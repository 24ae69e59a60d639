/*
 * Gson target for the team work-list response: resp carries the paging counters and the rows shown
 * by DriverWorkAdapter.
 */
package com.sollaro.ctms_drivers.home.my.driver_work;

import java.io.Serializable;
import java.util.List;

public class DriverWorkBean implements Serializable{

    public RespBean resp;

    public static class RespBean {

        public String message;
        public String obj;
        public int page;
        public String returnCode;
        public int total;
        /**
         * Compared with the activity's page counter to decide when no more pages remain.
         */
        public int totalPages;
        public List<ListBean> list;
    }

    public static class ListBean {

        public String all_distance;
        public String driverFee;
        public String sendOrders;
        public String NAME;

    }
}
