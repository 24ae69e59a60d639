/*
 * Gson target for the driver-comment response: resp holds the paging counters and the list of
 * comment rows used by EvaluateListAdapter.
 */
package com.sollaro.ctms_drivers.home.my.evaluate_list;

import java.io.Serializable;
import java.util.List;

public class EvaluateListBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String message;
        public String obj;
        /**
         * Here page is a String, while the DriverWorkBean version is an int; the activity keeps
         * its own int counter and reads only totalPages.
         */
        public String page;
        public String returnCode;
        public int total;
        public int totalPages;
        public List<ListBean> list;
    }

    /**
     * One comment row. There are no annotations, so Gson fills each field from the JSON key with
     * the identical name, snake_case included.
     */
    public static class ListBean {

        public String avg_basic_grade;
        public String avg_service_grade;
        public String avg_speed_grade;
        public String cargo_name;
        public String code;
        public String comment_content;
        public String create_time;
        public String destination;
        public String driver_head_img;
        public String license_number;
        public String load_weight;
        public String location;
        public String location_name;
        public String main_order_number;
        public String name;
        public String receive_count;
        public String remaining_load_weight;
        public String shipment_head_img;
        public String shipment_name;
        public String speed_grade;
        public String service_grade;
    }
}
