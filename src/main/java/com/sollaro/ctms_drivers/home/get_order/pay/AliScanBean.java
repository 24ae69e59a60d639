/*
 * Data holders for a server reply whose resp carries a return code, message and obj text, and for
 * a QR code payload that pairs a trade precreate response (code, msg, qr_code, out_trade_no) with
 * a signature.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import java.io.Serializable;

public class AliScanBean implements Serializable {


    public RespBean resp;

    public static class RespBean {
        public String returnCode;
        public String message;
        public String obj;
    }

    public static class QrCode implements Serializable {

        public AlipayTradePrecreateResponseBean alipay_trade_precreate_response;
        public String sign;
    }

    public static class AlipayTradePrecreateResponseBean {

        public String msg;
        public String code;
        public String qr_code;//二维码的地址
        public String out_trade_no;
    }
}
