/*
 * Carries an order push event on the RxBus. MyReceiver fills it either by parsing the MESSAGE JSON
 * (keys 1001 and 1002) or by storing the raw message in value (key 1003), and then sets type to
 * the routing key.
 */
package com.sollaro.ctms_drivers.jpush;

import java.io.Serializable;

public class ReceiverOrderBean implements Serializable {

    /**
     * type : 1001
     * order : {"branchCode":"235","code":"1_170829421400003","linkName":"322","cargoNumber":"4","location":"233","cargoName":"2","vehicleType":"2","createCode":"22","volume":"1","allDistance":"3","factoryRemark":"3","longitude":"3","locationName":"3","remark":"3","collectionDelivery":"3","reserveTime":"3","destination":"3","isReturn":"3","transportType":"3","isReserve":"3","latitude":"3","payType":"D","weight":"4","linkPhone":"2","createTime":"3","upstreamCost":"1","signDriverCode":"6","orderCount":"8"}
     */

    public String type;
    /**
     * Set only for 1003, where it holds the unparsed MESSAGE text; it stays null for parsed
     * messages unless the JSON has a value field.
     */
    public String value;
    /**
     * Filled from the JSON "order" object when the message is parsed. For 1003 it stays null,
     * since that bean is never parsed.
     */
    public OrderBean order;

    /**
     * Mirrors the order object field by field. Each field is a String, so numeric-looking values
     * such as weight, longitude or upstreamCost arrive as text and must be parsed by whoever uses
     * them.
     */
    public static class OrderBean implements Serializable {
            /**
             * branchCode : 235
             * code : 1_170829421400003
             * linkName : 322
             * cargoNumber : 4
             * location : 233
             * cargoName : 2
             * vehicleType : 2
             * createCode : 22
             * volume : 1
             * allDistance : 3
             * factoryRemark : 3
             * longitude : 3
             * locationName : 3
             * remark : 3
             * collectionDelivery : 3
             * reserveTime : 3
             * destination : 3
             * isReturn : 3
             * transportType : 3
             * isReserve : 3
             * latitude : 3
             * payType : D
             * weight : 4
             * linkPhone : 2
             * createTime : 3
             * upstreamCost : 1
             * signDriverCode : 6
             * orderCount : 8
             */

            public String branchCode;
            /**
             * Field names must match the JSON keys exactly for parsing to fill them. A key with no
             * matching field is not stored, and a field with no key stays null.
             */
            public String code;
            public String linkName;
            public String cargoNumber;
            public String location;
            public String cargoName;
            public String vehicleType;
            public String createCode;
            public String volume;
            public String allDistance;
            public String factoryRemark;
            public String longitude;
            public String locationName;
            public String remark;
            public String collectionDelivery;
            public String reserveTime;
            public String destination;
            public String isReturn;
            public String transportType;
            public String isReserve;
            public String latitude;
            public String payType;
            public String weight;
            public String linkPhone;
            public String createTime;
            public String upstreamCost;
            public String signDriverCode;
            public String orderCount;

    }
}
