/*
 * Serializable shape of a driver-info reply: resp carries a return code, a message and obj with
 * the driver's contact, photo, grade, order count and vehicle codes.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import java.io.Serializable;

public class DriverInfoBean implements Serializable{

    public RespBean resp;

    /**
     * The nested classes are Serializable too, because Java serialization of the outer bean needs
     * every non-null field to be serializable.
     */
    public static class RespBean implements Serializable{

        public ObjBean obj;
        public String returnCode;
        public String message;
    }

    public static class ObjBean implements Serializable{
        public String avgBasicGrade;
        public String code;
        public String driverName;
        public String driverPhone;
        public String headImg;
        public int orderCount;
        public String userCode;
        public String vehicle_code;
        public String vehicleNumber;
    }
}
