/*
 * Holds the parsed user-info response: resp carries returnCode, message and obj, a flat record of
 * driver, vehicle, branch, certificate and account fields. Every value is a String, so counts,
 * balances and grades must be converted by whoever reads them. All three classes implement
 * Serializable, so the whole object can travel in an Intent or a Bundle.
 */
package com.sollaro.faqi_drivers.home.my;

import java.io.Serializable;

/**
 * 获取用户信息
 */
public class UserInfoBean implements Serializable  {
    public RespBean resp;

    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    public static class ObjBean implements Serializable {

        /**
         * Fields are public and named like the JSON keys, mixing snake_case and camelCase; when
         * parsing fills fields by name, renaming one leaves it empty.
         */
        public String auth_status;
        public String auth_time;
        public String avgBasicGrade;
        public String balance;
        public String branchName;
        public String branch_code;
        public String business_license_img;
        public String business_license_img_no;
        public String driverPhone;
        public String driverName;
        public String link_phone;
        public String link_name;
        public String length;
        public String classification_code;
        public String code;
        public String vehicle_img;
        public String vehicle_code;
        public String driver_img;
        public String headImg;
        public String vehicleNumber;
        public String vehicle_tonnage;
        public String id_card;
        public String identification_img;
        public String identification_number;
        public String driver_license_img;
        public String driving_license_img;
        public String commentCount;
        /**
         * isFreeze and is_freeze are separate fields, each filled only from its own key.
         */
        public String isFreeze;
        public String is_freeze;
        public String load_status;
        public String orderCount;
        public String home_address;
        public String cardCount;
        public String userCode;
        public String type;
        public String driverType;
        public String work_status;
        public String is_upload_loading;
        public String is_upload_return;
        public String is_upload_unload;
        public String license_plate_type;
        public String is_new_energy;
        public String road_transport_certificate_number;
        public String road_transport_certificate_img;
    }
}
