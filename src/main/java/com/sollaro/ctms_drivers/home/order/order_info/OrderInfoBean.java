/*
 * Nested Serializable holders with only public fields and no logic. They mirror a reply whose root
 * RespBean carries status text, paging numbers, one ObjBean and a list of ListBean records, and
 * ObjBean adds its own paging fields and a list of ContentList cargo rows. OrderInfoSiteAdapter
 * displays ListBean entries as route stops, and OrderInfoCargoAdapter displays ContentList
 * entries. Serializing the tree also requires that the List objects placed in list and content are
 * serializable themselves.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean implements Serializable {


    public RespBean resp;

    public static class RespBean implements Serializable{
        public ObjBean obj;
        /**
         * totalPages is a String here but an int in ObjBean, so code that compares or computes
         * with it must parse it first.
         */
        public String totalPages;
        public String message;
        public String returnCode;
        public int total;
        public int page;
        /**
         * Stop records; OrderInfoSiteAdapter reads delivery_address_name, delivery_address,
         * consignee_name and consignee_phone from each.
         */
        public List<ListBean> list;
    }

    /**
     * Page metadata of the same reply. number, size and the counters are plain ints, so an unset
     * value reads as 0 rather than null.
     */
    public static class ObjBean implements Serializable{
        public boolean firstPage;
        public boolean lastPage;
        public int numberOfElements;
        public int totalPages;
        public String sort;
        /**
         * Items shown by OrderInfoCargoAdapter, one row each.
         */
        public List<ContentList> content;
        public int number;
        public int size;
        public int totalElements;
    }

    /**
     * One flat order or stop record. Money and measures such as basic_fee, weight and volume are
     * doubles, and most is_* flags and status are ints. Coordinates, load_weight, upstream_cost
     * and is_logink are Strings and need parsing before numeric use.
     */
    public static class ListBean implements Serializable{
        public String receive_address_name;
        public String receive_address;
        public String bank;
        public String bank_account;
        public String shipment_id_no;
        public int is_fill;
        public double basic_fee;
        public String cargo_name;
        public String driver_license;
        public String consignee_area;
        public int cargo_number;
        public String business_type_code;
        public String consignee_subdivision_code;
        public int arrive_confirm;
        public String load_weight;
        public int is_return;
        public int is_settle;
        public String order_code;
        public String consignee_name;
        public int transport_type;
        public String is_logink;
        public String short_order_code;
        public String arrivesite_code;
        public double send_delivery_fee;
        public String vehicle_type;
        public String driver_name;
        public String arrivesite_name;
        public double weight;
        public int is_send_fund;
        public String permit_number;
        public String delivery_address_name;
        public String document_number;
        public int is_comment;
        public String main_order_code;
        public String receipt_date_time;
        public String sign_time;
        public String collection_delivery;
        public String collection_pay;
        public String shipper_phone;
        public String delivery_type;
        public int truckage;
        public String shipments_phone;
        public double logistics_fee;
        public String ticket_image_url;
        public String identification_number;
        public double forecast_cost;
        public String sender_code;
        public String payment_type;
        public int is_expensive;
        public String appoint_logistics_longitude;
        public String appoint_logistics_latitude;
        public String consignee_phone;
        public double transfer_fee;
        public String shipper;
        public String code;
        public int is_urgent;
        public String phone;
        public int is_arrive;
        public int is_receive;
        public int is_sign;
        public double delivery_fee;
        public String latitude;
        public String resource_id;
        public String ord_longitude;
        public int delivery_fee_type;
        public String upstream_cost;
        public String logistics_name;
        public String receive_address_code;
        public String unified_code;
        public String goods_remark;
        public String cargoType;
        public String create_time;
        public String road_transport_certificate_number;
        public String longitude;
        public int status;
        public String classification_code;
        public String appoint_logistics_phone;
        public String work_license;
        public String fill_time;
        public double cost;
        public String appoint_logistics;
        public String logistics_code;
        public String licensePlateType;
        public String client_secret;
        public String driver_phone;
        public String name;
        public String appoint_logistics_arrive;
        public String ord_latitude;
        public String license_plate_type;
        public String wait_notice;
        public String account_name;
        public String express_order_code;
        public String delivery_address;
        public String appoint_logistics_address;
        /**
         * classificationCode and classification_code, like licensePlateType and
         * license_plate_type, are separate fields with no link between them; setting one leaves
         * the other unchanged.
         */
        public String classificationCode;
        public String vehicle_license;
        public String storage_order_code;
        public String remark;
        public String password;
        public double agency_fee;
        public String sign_image_url;
        public String driver_code;
        public String send_fund_time;
        public String shipments_name;
        public double transport_fee;
        public int is_multiple_goods;
        public int pay_status;
        public int is_return_fee;
        public int is_advance;
        public double volume;
    }

    /**
     * Cargo row in which every value, even cargo_number, weight, volume and price, is a String,
     * which lets OrderInfoCargoAdapter put each one straight into a TextView.
     */
    public static class ContentList implements Serializable{
        public String code;
        public String create_code;
        public String cargo_name;
        public String volume;
        public String create_time;
        public String weight;
        public String main_code;
        public String price;
        public String cargo_number;



    }

}
