/*
 * Holds a freight reply: a resp envelope with a return code, a message and an obj string.
 */
package com.sollaro.ctms_drivers.home.place_order;

import java.io.Serializable;

/**
 * 运费信息 bean
 */
public class FreightBean implements Serializable {
    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        public String obj;
    }
}
