/*
 * Serializable holder for a driver-info reply: resp carries returnCode and message, and its obj
 * carries the driver's order count, phone, head image, vehicle and user codes, name and average
 * grade.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import java.io.Serializable;

public class DriverInfoBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        public ObjBean obj;

    }

    public static class ObjBean implements Serializable {
        public int orderCount;
        public String code;
        public String driverPhone;
        public String headImg;
        public String vehicleNumber;
        public String vehicle_code;
        public String userCode;
        public String driverName;
        public String avgBasicGrade;
    }
}
