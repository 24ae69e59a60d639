/*
 * Response envelope like BaseBean, but its nested RespBean also carries an obj string and is
 * Serializable.
 */
package com.sollaro.ctms_drivers.common;

import java.io.Serializable;

public class CommonBean implements Serializable {
    public RespBean resp;

    public static class RespBean implements Serializable {
        public String message;
        public String obj;
        public String returnCode;
    }
}
