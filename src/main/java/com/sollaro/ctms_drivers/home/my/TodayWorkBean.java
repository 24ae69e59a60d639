/*
 * Holds a parsed today-work response: a message, a return code, and an obj with the driver's fee,
 * distance and number of sent orders.
 */
package com.sollaro.ctms_drivers.home.my;

import java.io.Serializable;

public class TodayWorkBean implements Serializable {


    /**
     * resp : {"message":"操作成功","obj":{"driverFee":"6800.00","all_distance":"1390.00","sendOrders":"49"},"returnCode":"0"}
     */

    public RespBean resp;

    public  static class RespBean {
        /**
         * message : 操作成功
         * obj : {"driverFee":"6800.00","all_distance":"1390.00","sendOrders":"49"}
         * returnCode : 0
         */

        public String message;
        public ObjBean obj;
        public String returnCode;
    }

    /**
     * Every figure is a String such as "6800.00" or "49", so callers must parse it before doing
     * any arithmetic.
     */
    public static class ObjBean {
        /**
         * driverFee : 6800.00
         * all_distance : 1390.00
         * sendOrders : 49
         */

        public String driverFee;
        public String all_distance;
        public String sendOrders;
    }
}
