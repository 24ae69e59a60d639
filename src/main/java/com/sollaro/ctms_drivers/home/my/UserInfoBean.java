/*
 * Holds a parsed user-info response whose obj carries a driver's profile, vehicle details,
 * document images, counts and status flags. RespBean and ObjBean implement Serializable along with
 * the outer class, so a filled instance can be passed whole in an Intent or a Bundle.
 */
package com.sollaro.ctms_drivers.home.my;

import java.io.Serializable;

public class UserInfoBean implements Serializable {


    public RespBean resp;

    public static class RespBean implements Serializable{

        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    /**
     * Every field is a String, including counts, balance and flags, so numbers such as orderCount
     * must be parsed before use.
     */
    public static class ObjBean implements Serializable{

        public String vehicle_img;
        public String driverType;
        public String driving_license_img;
        public String vehicleNumber;
        public String orderCount;
        public String type;
        public String license_plate_type;
        public String classification_code;
        public String identification_number;
        public String id_card;
        public String driver_img;
        public String road_transport_certificate_number;
        public String avgBasicGrade;
        public String link_phone;
        public String road_transport_certificate_img;
        public String userCode;
        public String auth_time;
        public String load_status;
        public String length;
        public String work_status;
        /**
         * isFreeze and is_freeze are separate fields: each is filled only when the JSON carries
         * that exact key, and the other stays null.
         */
        public String isFreeze;
        public String balance;
        public String is_freeze;
        public String headImg;
        public String link_name;
        public String identification_img;
        public String driverName;
        public String business_license_img_no;
        public String auth_status;
        public String cardCount;
        public String driverPhone;
        public String branchName;
        public String branch_code;
        public String commentCount;
        public String business_license_img;
        public String code;
        public String driver_license_img;
        public String vehicle_code;

        public String is_new_energy;
        public String home_address;

        public String vehicle_tonnage;

        public String is_upload_loading;
        public String is_upload_unload;
        public String is_upload_return;

    }
}
