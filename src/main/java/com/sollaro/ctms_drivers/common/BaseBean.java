/*
 * Minimal response envelope; the presenter parses replies into it only to read resp.returnCode and
 * resp.message.
 */
package com.sollaro.ctms_drivers.common;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public RespBean resp;

    public static class RespBean {
        public String message;
        public String returnCode;
    }
}
