/*
 * Holder shaped like the scan-pay JSON response: resp carries returnCode and message, and obj
 * carries either the QR code address or an error description. Field names have to match the JSON
 * keys exactly, e.g. code_url. Serializable lets it be put into a Bundle.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import java.io.Serializable;

/**
 * 微信扫码支付的返回
 */
public class ScanPayBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {
        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    public static class ObjBean implements Serializable {
        public String code_url;//二维码的地址
        public String err_code_des;//错误描述
    }
}
