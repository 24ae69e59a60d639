/*
 * Holds one parsed order-list response: JsonUtils.GsonToBean fills it from JSON, and the public
 * field names must match the response keys exactly. The paging fields drive load-more in the list
 * fragments, and each ListBean row is Serializable so it can be passed to other screens through a
 * Bundle.
 */
package com.sollaro.ctms_drivers.home.order;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    public RespBean resp;

    /**
     * Paging envelope. UnderwayOrderFragment stops loading more once totalPages is less than or
     * equal to its current page number.
     */
    public static class RespBean implements Serializable {

        public int total;

        public int page;

        /**
         * Example: when totalPages is 3, load-more runs until the fragment's page counter reaches
         * 3.
         */
        public int totalPages;

        public String returnCode;

        public String message;

        public String obj;

        public List<ListBean> list;

    }

    /**
     * One order row, handed whole to OrderInfoActivity as a Serializable extra under "bean".
     */
    public static class ListBean implements Serializable{

        public String code;

        public String create_code;

        public String create_time;

        public String receive_driver_code;

        public String link_name;

        public String link_phone;

        public String loaded_img;

        public String volume;

        public String weight;

        public String cargo_name;

        public String cargo_number;

        public String collection_delivery;

        public String vehicle_type;

        public String location;

        public String destination;

        public String transportation_expenses;

        public String is_return;

        public String need_return;

        public String is_return_money;

        public String is_dispatch;

        /**
         * Kept as text. UnderwayOrderFragment compares it with "0" to send an order that is not
         * yet loaded to the confirmation screen.
         */
        public String is_load;

        /**
         * Also compared with "0": a loaded order that has not arrived opens the distribution
         * screen.
         */
        public String is_arrive;

        public String is_receive;

        public String is_settle;

        public String upstream_cost;

        public String driver_freight;

        public String charged_upstream_cost;

        public String factory_remark;

        public String driver_comment;

        public String location_name;

        public String loading_time;

        public int is_reserve;

        public String reserve_time;

        public String pay_type;

        public String need_stevedoring;

        public String over_time_fee;

        public String loading_wait_fee;

        public String other_fee;

        public String remark;

        public String main_order_number;

        public int is_cancel;

        public String need_return_money;

        public int is_finished;

        /**
         * Posted inside AgainOrderBean when the user chooses to order again, and then passed to
         * PlaceOrderActivity.
         */
        public String order_list_text;

        public String is_real_time;

        public int is_payed;

        public int signCount;

        public int orderDetailCount;

        public String longitude;

        public String latitude;

        public String upstream_cost_actual;

        public int transport_type;//运输类型 0：整车,1:零担

        public String shipment_comment;

    }

}
