/*
 * Holds a parsed daily work summary: resp wraps returnCode, message and obj, whose driverFee,
 * sendOrders and all_distance all arrive as strings.
 */
package com.sollaro.faqi_drivers.home.my;

import java.io.Serializable;

public class TodayWorkBean implements Serializable  {

    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    public static class ObjBean {

        public String driverFee;
        public String sendOrders;
        public String all_distance;
    }
}
