/*
 * Holds the order-list response that UnderwayOrderFragment parses from JSON with
 * JsonUtils.GsonToBean: resp carries the result code, the paging totals and the list of order
 * rows.
 */
package com.sollaro.faqi_drivers.home.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the nested row beans can travel in a Bundle through putSerializable.
 */
public class OrderListBean implements Serializable {
    public RespBean resp;


    /**
     * page and totalPages drive load-more: the list fragment ends loading once totalPages is not
     * above its current page.
     */
    public static class RespBean implements Serializable {
        public String returnCode;
        public String message;
        public String obj;
        public int page;
        public int total;
        public int totalPages;
        /**
         * Handed straight to the list adapter as its rows.
         */
        public List<ListBean> list;
    }

    /**
     * One order row; field names mirror the JSON keys, so renaming a field stops it being filled
     * from the response.
     */
    public static class ListBean implements Serializable{
        public String main_order_number;
        /**
         * Order code sent as the code parameter to the detail, cancel and driver-assignment
         * requests.
         */
        public String code;
        public String need_return;
        public int is_reserve;
        public String cargo_number;
        public String volume;
        public String cargo_name;
        public String weight;
        public String location_name;
        public String destination;
        public String remark;
        public String create_time;
        public String create_code;
        public String link_name;
        public String link_phone;
        public String is_dispatch;
        public String is_receive;
        /**
         * is_load and is_arrive are compared with the string "0" when choosing which screen a row
         * opens; a null value there throws in that comparison.
         */
        public String is_load;
        public String is_arrive;
        public String is_return;
        public int is_finished;
        public int is_payed;
        public String transportation_expenses;
        public String over_time_fee;
        public String other_fee;
        public String upstream_cost;
        public String need_return_money;
        public String upstream_cost_actual;
        public String charged_upstream_cost;
        public String is_settle;
        public String pay_type;
        public String receive_driver_code;
        public String is_return_money;
        public String vehicle_type;
        public String driver_freight;
        public int signCount;
        public int transport_type;//运输方式  0:整车 1:零担运输
        public String loaded_img;
        public int is_cancel;
        public String collection_delivery;
        public String shipment_comment;
        public String factory_remark;
        public String loading_time;
        public String reserve_time;
        public String is_real_time;
        public String need_stevedoring;
        public String loading_wait_fee;
        public String driver_comment;
        public String latitude;
        public String longitude;
        public String location;
        public int orderDetailCount;
        /**
         * Passed unchanged into AgainOrderBean when the user places the order again.
         */
        public String order_list_text;
    }
}
