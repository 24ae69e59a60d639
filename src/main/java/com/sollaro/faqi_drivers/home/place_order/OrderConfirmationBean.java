/*
 * Holds the order-confirmation response as a tree of plain public fields with no logic of its own.
 * resp carries a return code and a message next to obj, and obj holds the order itself plus two
 * lists: cargoDetailDtoList of CargoDetailDtoListBean and detailList of DetailListBean. Every leaf
 * is a String, including amounts, distances, times, coordinates and yes/no flags, so readers must
 * parse text and treat an unset field as null. Every class in the tree implements Serializable, so
 * a whole instance can be written with Java serialization, for example into an Intent extra, as
 * long as the list objects themselves are serializable.
 */
package com.sollaro.faqi_drivers.home.place_order;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述 : 下单确认订单详情
 */
public class OrderConfirmationBean implements Serializable {

    /**
     * Root of the tree and null until something fills it, so readers must check it before reaching
     * obj.
     */
    public RespBean resp;

    /**
     * Envelope around the payload; returnCode and message sit beside obj rather than inside it, so
     * a caller can still read them when obj is null.
     */
    public static class RespBean implements Serializable {

       public ObjBean obj;
       /**
        * Kept as text, so any success test on it is a string comparison, not a numeric one.
        */
       public String returnCode;
       public String message;

       /**
        * No class here declares serialVersionUID, so Java computes one from each class's shape;
        * adding, removing or renaming any field changes it, and instances serialized before the
        * change then fail to deserialize.
        */
       public static class ObjBean implements Serializable {

           /**
            * id and code are separate fields, and each entry in the two nested lists carries its
            * own id and code as well.
            */
           public String id;
           public String code;
           public String companyCode;
           public String branchCode;
           public String mainOrderNumber;
           public String orderListText;
           public String consignorSubdivisionCode;
           public String cargoType;
           public String dispatchBehavior;
           public String cargoName;
           public String cargoNumber;
           /**
            * weight and volume are Strings, so a total across cargoDetailDtoList or detailList
            * means parsing every entry; nothing in this class computes or checks such totals.
            */
           public String weight;
           public String volume;
           public String destination;
           public String linkName;
           public String linkPhone;
           public String receiveDriverCode;
           public String receiveVehicleCode;
           public String needStevedoring;
           public String needReturn;
           public String remark;
           /**
            * The fields from here down through otherFee are Strings too, so empty or null values
            * must be handled before any arithmetic on them.
            */
           public String needReturnMoney;
           public String upstreamCost;
           public String chargedUpstreamCost;
           public String upstreamCostActual;
           public String driverFreight;
           public String driverPercentage;
           public String payType;
           public String handlingCharge;
           public String transportationExpenses;
           public String longestDistance;
           public String allDistance;
           public String location;
           public String locationName;
           public String loadingWaitTime;
           public String unloadingWaitTime;
           public String waitTime;
           public String transportType;
           public String allFee;
           public String overTimeFee;
           public String highSpeedFee;
           public String loadingWaitFee;
           public String unloadingWaitFee;
           public String otherFee;
           public String otherFeeRemark;
           /**
            * The is-prefixed fields are Strings rather than booleans, so tests must compare their
            * text and also handle null.
            */
           public String isReserve;
           public String reserveTime;
           public String finishedTime;
           public String isDispatch;
           public String isLoad;
           public String loadedImg;
           public String loadingTime;
           public String isArrive;
           public String unloadedImg;
           public String isFinished;
           public String isBalance;
           public String balanceTime;
           public String settleTime;
           public String isReturnMoney;
           public String isPayed;
           /**
            * latitude and longitude are Strings here, while PlaceOrderBean stores them as double,
            * so moving a position between the two classes needs a parse or a format step.
            */
           public String latitude;
           public String longitude;
           public String signDriverCode;
           public String isReturn;
           public String shipmentComment;
           public String driverComment;
           public String isReceive;
           public String receiveTime;
           public String isSettle;
           public String createCode;
           public String createTime;
           public String updateCode;
           public String updateTime;
           public String delFlag;
           public String isCancel;
           public String vehicleType;
           /**
            * The element type is nested in RespBean, not in ObjBean; both lists stay null, not
            * empty, when they are not filled.
            */
           public List<CargoDetailDtoListBean> cargoDetailDtoList;
           public List<DetailListBean> detailList;
           public String chiefDriverCode;
           public String factoryRemark;
           public String collectionDelivery;
           public String driverInfo;
       }

       /**
        * One cargo line item; it repeats cargoName, cargoNumber, weight and volume, which ObjBean
        * also has at order level, and adds price and mainCode.
        */
       public static class CargoDetailDtoListBean implements Serializable {

           public String id;
           public String code;
           public String isMainOrder;
           public String cargoName;
           public String cargoNumber;
           public String weight;
           public String volume;
           public String price;
           public String remark;
           public String mainCode;
           public String createCode;
           public String createTime;
           public String updateCode;
           public String updateTime;
           public String delFlag;


       }

       /**
        * One entry of detailList and the widest class in the tree; it has its own copies of
        * ObjBean fields such as cargoType, transportType, vehicleType, chargedUpstreamCost and
        * collectionDelivery, so one name can hold different values at order level and at entry
        * level.
        */
       public static class DetailListBean implements Serializable {

           public String id;
           public String code;
           /**
            * seq and optSeq are Strings, so sorting entries by them compares text, where "10"
            * comes before "9", unless they are parsed first.
            */
           public String seq;
           public String mainOrderCode;
           public String shortOrderCode;
           public String isMultipleGoods;
           public String optSeq;
           public String logisticsCode;
           public String isSendFund;
           public String shipmentsName;
           public String shipmentsPhone;
           public String shipmentIdNo;
           public String shipperAddress;
           public String shipperPhone;
           public String consigneeName;
           public String consigneePhone;
           public String consigneeArea;
           public String attachmentCode;
           public String signImageUrl;
           public String documentNumber;
           public String receiveAddress;
           public String deliveryAddress;
           /**
            * Each of these two holds a position as a single String, unlike the separate latitude
            * and longitude fields further down.
            */
           public String receiveLnglat;
           public String deliveryLnglat;
           public String cargoName;
           public String cargoNumber;
           public String weight;
           public String volume;
           public String returnStatus;
           public String remark;
           public String accountName;
           public String bank;
           public String bankNo;
           public String bankAccount;
           public String branchCode;
           public String isImportOrder;
           public String isUrgent;
           public String logisticsName;
           public String logisticsFee;
           public String transferFee;
           public String cargoTypeName;
           public String deliveryFee;
           public String deliveryFeeTime;
           public String transferFeeTime;
           public String isFirst;
           public String isGenMainOrder;
           public String transferTime;
           public String basicFeeTime;
           public String sendFundTime;
           public String feeOperationType;
           public String basicFee;
           public String deliveryFeeType;
           public String isFeeGet;
           public String status;
           public String cargoType;
           public String businessTypeCode;
           public String backPrice;
           public String receipt;
           public String returnRemark;
           public String returnRemarkTime;
           public String isTransfer;
           public String isExpensive;
           public String errorMsg;
           public String isSend;
           public String isFill;
           public String createCode;
           public String createTime;
           public String updateCode;
           public String updateTime;
           public String delFlag;
           /**
            * A String here, while PlaceOrderBean.DetailList declares choose as an int that
            * defaults to 0.
            */
           public String choose;

           public String isReceive;
           public String latitude;
           public String longitude;

           public String waitNotice;
           public String isPrStringOrder;
           public String isPrStringTag;

           public String appoStringLogistics;
           public String appoStringLogisticsPhone;
           public String appoStringLogisticsAddress;
           public String appoStringLogisticsArrive;
           public String appoStringLogisticsToken;
           public String appoStringLogisticsArriveToken;
           public String appoStringLogisticsLatitude;
           public String appoStringLogisticsLongitude;
           //票况图
           public String ticketImageUrl;

           public String chiefDriverCode;

           /**
            * The fields from here to the end are in alphabetical order; Java rejects a field whose
            * name is already declared in the class, so a new field must be checked against the
            * whole class, not only this block.
            */
           public String agencyFee;
           public String agencyFeeRate;
           public String arriveConfirm;
           public String arrivesiteCode;
           public String arrivesiteName;
           public String balanceTime;
           public String businessTypeName;
           public String chargedUpstreamCost;
           public String collectionDelivery;
           public String collectionDeliveryReceiveStatus;
           public String collectionDeliveryReceiveTime;
           public String collectionDeliveryReleaseStatus;
           public String collectionDeliveryReleaseTime;
           public String collectionDeliveryTime;
           public String collectionPay;
           public String companyCode;
           public String consigneeSubdivisionCode;
           public String consigneeSubdivisionName;
           public String cost;
           public String deliveryAddressName;
           public String deliveryDriverCode;
           public String deliveryType;
           public String distance;
           public String driverCode;
           public String driverFreight;
           public String expressOrderCode;
           public String feeRemark;
           public String fillImageUrl;
           public String fillTime;
           public String forecastCost;
           public String goodsRemark;
           public String insuredFee;
           public String isAdvance;
           public String isArrive;
           public String isBalance;
           public String isCancel;
           public String isComment;
           public String isFeeTurn;
           public String isInfo;
           public String isReturn;
           public String isReturnFee;
           public String isSettle;
           public String isSign;
           public String orderCode;
           public String orderType;
           public String payStatus;
           public String paymentType;
           public String receiveAddressCode;
           public String receiveAddressName;
           public String sendDeliveryFee;
           public String sendDeliveryFeeTime;
           public String sendTime;
           public String shipper;
           public String signTime;
           public String storageOrderCode;
           public String transportFee;
           public String transportType;
           public String truckage;
           public String unloadingTime;
           public String vehicleCode;
           public String vehicleNumber;
           public String vehicleType;
           public String workCompany;
       }
   }
}
