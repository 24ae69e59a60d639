/*
 * Gson model of a scan-payment response. Its nested classes mirror a QR precreate reply carrying
 * the trade number, QR content and a signature.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import java.io.Serializable;

/**
 * Description : 扫描支付
 */


public class AliScanBean implements Serializable {


    public RespBean resp;

    public static class RespBean {

        public String returnCode;
        public String message;
        /**
         * Plain string payload of the response, kept as returned.
         */
        public String obj;
    }

    public static class QrCode implements Serializable {
        public AlipayTradePrecreateResponseBean alipay_trade_precreate_response;
        public String sign;

    }

    public static class AlipayTradePrecreateResponseBean {

        public String code;
        public String msg;
        public String out_trade_no;
        public String qr_code;
    }
}
