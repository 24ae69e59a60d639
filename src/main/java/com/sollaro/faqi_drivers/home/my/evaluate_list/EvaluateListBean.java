/*
 * Gson target for the comment-list reply. resp holds the paging counts and the rows, and each
 * ListBean is one comment with its order, customer, grades and places.
 */
package com.sollaro.faqi_drivers.home.my.evaluate_list;

import java.io.Serializable;
import java.util.List;

public class EvaluateListBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public int totalPages;
        public int total;
        /**
         * page is a String here, but it is not read. The activity keeps its own int page counter
         * and reads only totalPages and list.
         */
        public String page;
        public String obj;
        public List<ListBean> list;

    }

    /**
     * Of these fields, the adapter reads the order number, customer name and avatar, both grades,
     * time, comment text, location name and destination.
     */
    public static class ListBean {

        public String code;
        public String main_order_number;
        public String shipment_name;
        public String location_name;
        public String destination;
        public String comment_content;
        public String create_time;
        public String speed_grade;
        public String service_grade;
        public String shipment_head_img;//货主头像
        public String cargo_name;//货品名称
        public String name;
        public String avg_speed_grade;
        public String avg_basic_grade;
        public String avg_service_grade;
        public String receive_count;
        public String load_weight;
        public String remaining_load_weight;
        public String location;
        public String driver_head_img;
        public String license_number;
    }
}
