/*
 * Holds a shipper profile reply: RespBean carries returnCode, message and an ObjBean of profile
 * fields, counts and image strings. None of the classes has logic.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import java.io.Serializable;

public class ShipperInfoBean implements Serializable {


    public RespBean resp;

    public static class RespBean {
        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    public static class ObjBean {
        /**
         * Starts as "5.0", so it stays that text unless something assigns it.
         */
        public String avgBasicGrade = "5.0";
        public int bankCount;
        public String auth_status;
        public String score;
        public String business_img;
        /**
         * bankCount and orderCount are ints and read as 0 when unset, while score and amount are
         * Strings.
         */
        public int orderCount;
        public String door_or_business_img;
        public String name;
        public String hand_identification_img;
        public String identification_img;
        public String code;
        public String user_code;
        public String auth_time;
        public String amount;
        public String company_name;
        public String identification_number;
        public String sign_drivers;
        public String head_img;
        public String phone;
        public String type;
    }
}
