/*
 * Data holder for a shipper-profile response. It holds the return code and message, plus an
 * ObjBean with identity, image, count and rating fields. Only the outer class implements
 * Serializable.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import java.io.Serializable;

public class ShipperInfoBean implements Serializable{

    public RespBean resp;

    public static class RespBean {
        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    public static class ObjBean {
        public String code;
        public String name;
        public String phone;
        public String sign_drivers;
        public String door_or_business_img;
        public String type;
        public String company_name;
        public String user_code;
        public String business_img;
        public String hand_identification_img;
        public String identification_number;
        public String identification_img;
        public int orderCount;
        public int bankCount;
        public String amount;
        public String head_img;
        /**
         * Starts as "5.0", so the grade reads "5.0" whenever the filling code leaves it unset. The
         * int counters default to 0.
         */
        public String avgBasicGrade = "5.0";

        public String score;
        public String auth_status;
        public String auth_time;
    }
}
