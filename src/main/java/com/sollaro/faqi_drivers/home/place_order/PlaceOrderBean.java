/*
 * Describes an order to be placed, as plain public fields: order-level values at the top, a
 * detailList of DetailList entries, and a cargoDetailDtoList of DetailDtoList cargo lines, where
 * each DetailList can carry its own DetailDtoList lines too. Most values are Strings; the
 * exceptions are the double coordinates and two int fields in DetailList.
 */
package com.sollaro.faqi_drivers.home.place_order;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述 : 下单对象
 */
public class PlaceOrderBean implements Serializable {


    public String location;
    public String locationName;
    public String transportType;
    public String reserveTime;
    public String weight;
    public String volume;
    public String isReserve;
    public String isRealTime;
    public String cargoNumber;
    public String cargoName;
    public String destination;
    public String remark;
    public String linkName;
    public String linkPhone;
    public String upstreamCost;
    public String driverFreight;
    public String collectionDelivery;
    public String branchCode;
    public String signDriverCode;
    public String vehicleType;
    /**
     * Starts as "" rather than null, so an order carries an empty value here when nothing is set.
     */
    public String driverInfo = "";
    public String allDistance;
    public String overTimeFee;
    public List<DetailList> detailList;
    public String payType;


    /**
     * Primitive doubles default to 0.0, so an order whose position was never set reads as latitude
     * 0, longitude 0 rather than null.
     */
    public double latitude;
    public double longitude;

    /**
     * 货物详情
     */

    public List<DetailDtoList> cargoDetailDtoList;

    public static class DetailList implements Serializable {

        /**
         * Because of these defaults, a new entry already holds upstreamCost "0", isInfo 0 and
         * choose 0 before any caller sets them; in OrderConfirmationBean.DetailListBean the same
         * isInfo and choose fields are Strings.
         */
        public String upstreamCost = "0";
        public int isInfo = 0;
        public int choose = 0;

        public String vehicleType;
        public String deliveryFeeType;
        public String accountName;
        public String bank;
        public String bankNo;
        public String bankAccount;
        public String collectionPay ;

        public String driverFreight;

        public String branchCode;


        public double latitude;
        public double longitude;


        public String appointLogisticsAddress;
        public String appointLogisticsPhone;
        public String appointLogistics;
        public String appointLogisticsArrive;
        public String appointLogisticsToken;
        public String appointLogisticsArriveToken;
        public String appointLogisticsLatitude;
        public String appointLogisticsLongitude;

        public String weight;
        public String volume;
        public String deliveryAddressName;
        public String deliveryAddress;
        public String destination;
        public String receiveAddress;
        public String distance;
        public String remark;
        public String receipt;
        public String consigneeName;
        public String consigneePhone;
        public String paymentType;//付款方式
        public String collectionDelivery;

        public String cargoNumber;
        public String cargoName;

        public String deliveryType;
        public String shipmentsName;
        public String shipmentsPhone;

        /**
         * Uses the same DetailDtoList type as the order-level cargoDetailDtoList, so a cargo line
         * can sit under an entry or under the order; nothing here checks the two against each
         * other.
         */
        public List<DetailDtoList> detailDtoList;

    }


    /**
     * price, weight and volume are Strings, so totals across lines need each value parsed.
     */
    public static class DetailDtoList implements Serializable {

        public String cargoNumber;
        public String cargoName;
        public String weight;
        public String volume;
        public String remark;
        public String price;


    }
}
