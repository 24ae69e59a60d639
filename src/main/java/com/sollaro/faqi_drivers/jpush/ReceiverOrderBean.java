/*
 * Serializable event posted on the RxBus for order pushes. type holds the routing key, order is
 * filled by Gson from an "order" object in the MESSAGE JSON, and value holds the raw MESSAGE
 * string for the location push. Every order field is a String, so a reader must convert numeric
 * values such as weight, volume or coordinates itself.
 */
package com.sollaro.faqi_drivers.jpush;

import java.io.Serializable;

/**
 * @description: 推送接收订单实体类
 */

public class ReceiverOrderBean implements Serializable{
    public String type;
    public OrderBean order;

    public String value;

    public static class OrderBean implements Serializable {

        public String createTime;
        public String payType;
        public String cargoNumber;
        public String collectionDelivery;
        public String createCode;
        public String location;
        public String remark;
        public String linkPhone;
        public String allDistance;
        public String branchCode;
        public String locationName;
        public String reserveTime;
        public String weight;
        public String code;
        public String isReturn;
        public String cargoName;
        public String longitude;
        public String volume;
        public String transportType;
        public String vehicleType;
        public String factoryRemark;
        public String signDriverCode;
        public String linkName;
        public String isReserve;
        public String upstreamCost;
        public String latitude;
        public String orderCount;
        public String destination;
    }
}
