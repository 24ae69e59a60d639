/*
 * Plain data holders for an order-detail response, all Serializable so a whole instance can be
 * written out through Java serialization. resp carries the return code, message and paging
 * counters. Its obj holds a page of cargo entries (ContentList), which OrderInfoCargoAdapter
 * renders. Its list holds ListBean rows, which OrderInfoSiteAdapter renders one per stop. There is
 * no logic here: any field that is never set keeps the Java default (0, 0.0, false or null).
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean implements Serializable{


    public RespBean resp;

    /**
     * totalPages is a String here but an int in ObjBean, so code that reads both cannot treat them
     * the same way.
     */
    public static class RespBean implements Serializable {
        public String returnCode;
        public int total;
        public String totalPages;
        public int page;
        public String message;
        /**
         * obj carries the paged cargo entries, and list, beside it, carries the site rows.
         */
        public ObjBean obj;
        public List<ListBean> list;
    }

    /**
     * Paging wrapper around the cargo entries. number, size and the first/last flags describe
     * which page content is.
     */
    public static class ObjBean implements Serializable {
        /**
         * Each element becomes one row in OrderInfoCargoAdapter.
         */
        public List<ContentList> content;
        public int totalPages;
        public int totalElements;
        public boolean lastPage;
        public int size;
        public int number;
        public String sort;
        public boolean firstPage;
        public int numberOfElements;
    }

    /**
     * One row per site. OrderInfoSiteAdapter reads delivery_address_name, delivery_address,
     * consignee_name and consignee_phone from it. Money amounts are mostly double, but
     * driver_freight and upstream_cost are Strings, so they need parsing before any arithmetic.
     */
    public static class ListBean implements Serializable {
        public String is_logink;
        public String logistics_code;
        public String main_order_code;
        public int is_return;
        public int is_settle;
        public int is_fill;
        public int is_sign;
        public String sign_time;
        public String password;
        public String cargo_name;
        public int transport_type;
        public String sign_image_url;
        public double delivery_fee;
        public String delivery_address_name;
        public String receive_address_name;
        public String order_code;
        public double volume;
        public String code;
        public String consignee_name;
        public String storage_order_code;
        public String logistics_name;
        public String document_number;
        public String fill_time;
        public String consignee_phone;
        public int is_advance;
        public String create_time;
        public int is_expensive;
        public String ticket_image_url;
        public String receipt_date_time;
        public int is_multiple_goods;
        public String name;
        public String consignee_subdivision_code;
        public double agency_fee;
        public String driver_freight;
        public String receive_address;
        public String wait_notice;
        public String express_order_code;
        public String goods_remark;
        public int pay_status;
        public String arrivesite_name;
        public String latitude;
        public String short_order_code;
        public int is_arrive;
        public String phone;
        public String appoint_logistics_arrive;
        /**
         * classification_code and classificationCode further down are separate fields. Filling one
         * leaves the other null.
         */
        public String classification_code;
        public double logistics_fee;
        public String load_weight;
        public String permit_number;
        public String payment_type;
        public double cost;
        public String bank_account;
        public String remark;
        public int status;
        public String vehicle_type;
        public String appoint_logistics_phone;
        public String arrivesite_code;
        public String account_name;
        public String consignee_area;
        public String ord_longitude;
        public String ord_latitude;
        public String unified_code;
        public String upstream_cost;
        public String appoint_logistics_address;
        public double forecast_cost;
        public String delivery_type;
        public String resource_id;
        public int is_urgent;
        public int arrive_confirm;
        public String send_fund_time;
        public int is_send_fund;
        public String work_license;
        public String shipments_name;
        public double basic_fee;
        public String vehicle_license;
        public String appoint_logistics;
        public int is_return_fee;
        public String collection_delivery;
        public double send_delivery_fee;
        public String collection_pay;
        public String classificationCode;
        public String delivery_address;
        public String appoint_logistics_longitude;
        public double transfer_fee;
        public String shipper;
        public String appoint_logistics_latitude;
        public String shipments_phone;
        public String sender_code;
        /**
         * license_plate_type and licensePlateType below are distinct fields, so each is set
         * independently.
         */
        public String license_plate_type;
        public String road_transport_certificate_number;
        public String cargoType;
        public String longitude;
        public String shipper_phone;
        public int cargo_number;
        public String bank;
        public String shipment_id_no;
        public double transport_fee;
        public String client_secret;
        public int truckage;
        public String business_type_code;
        public String identification_number;
        public String receive_address_code;
        public int delivery_fee_type;
        public String driver_code;
        public String driver_license;
        public String driver_name;
        public String driver_phone;
        public int is_comment;
        public int is_receive;
        public String licensePlateType;
        public double weight;
    }

    /**
     * Every field is a String, including the numeric-looking ones. OrderInfoCargoAdapter depends
     * on that for cargo_number.
     */
    public static class ContentList  implements Serializable{
        public String main_code;
        public String code;
        public String cargo_name;
        public String price;
        public String create_code;
        public String create_time;
        public String weight;
        public String volume;
        public String cargo_number;
    }
}
