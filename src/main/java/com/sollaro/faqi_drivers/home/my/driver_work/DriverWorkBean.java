/*
 * Gson target for the work-list reply, with paging data in resp and one ListBean per row.
 */
package com.sollaro.faqi_drivers.home.my.driver_work;

import java.io.Serializable;
import java.util.List;

public class DriverWorkBean implements Serializable {


    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        /**
         * The activity compares totalPages with its own page counter to decide when the list has
         * ended.
         */
        public int totalPages;
        public int total;
        public int page;
        public String obj;
        public List<ListBean> list;

    }

    public static class ListBean {

        public String sendOrders;
        public String NAME;
        public String driverFee;
        public String all_distance;

    }
}
