package com.sollaro.ctms_drivers.home.place_order;

import java.io.Serializable;
import java.util.List;

/**
 * 用于保存下单的bean
 */

public class PlaceOrderBean implements Serializable
{
    /**
     * Starts as an empty string rather than null. All other String fields here start null until
     * they are set.
     */
    public String driverInfo = "";//下拉选择的司机
    public String weight;//货物重量 公斤
    public String volume;//货物体积 立方
    public String remark;//备注
    public String payType;//运费结算类型
    public String vehicleType;//车型代码
    public String collectionDelivery;//货物交付方式
    public String transportType;  // 013,普运 030,快运   多个都不是01普快
    public String isRealTime;//订单类型 0是自定义时间单，1是实时订单，
    public String isReserve;//0是非预约，1是预约
    public String reserveTime;//预约时间
    //以上为一级页面

    public String linkName;//联系人姓名
    public String linkPhone;//联系人电话

    public String location;  //起始地址标识
    public String locationName;  //起始地址名称

    /**
     * Primitive doubles default to 0.0 when unset, so an unset coordinate cannot be told apart
     * from a real 0.0.
     */
    public double latitude;//起始地址纬度
    public double longitude;//起始地址经度

    public String destination;  //目的地址标识
    /**
     * Stored in kilometres, so a distance in metres must be divided by 1000 first; 12500 m becomes
     * "12.5".
     */
    public String allDistance;//  公里 总距离,高德为米
    public String upstreamCost;//  司机运费总额给司机看的，元
    public String driverFreight;//  对上游成本，给服务用的，特殊地方用，司机修改运费用的，元
    public String cargoName;//货物名称
    public String cargoNumber;//货物件数
    public String overTimeFee;//等待费用
    public String branchCode;//分公司code

    public String signDriverCode;//收货驾驶员

    /**
     * Each DetailList carries its own detailDtoList, so cargo lines can sit at the order level,
     * the consignment level, or both.
     */
    public List<DetailList> detailList;
    public List<DetailDtoList> cargoDetailDtoList;//导入excel的list

    /**
     * Every nested type must stay Serializable; a non-serializable field type here makes Java
     * serialization of the whole order throw.
     */
    public static class DetailList implements Serializable
    {

        public String branchCode;
        public String consigneeName;//收货人
        public String consigneePhone;//收货人电话
        public String deliveryAddress;
        public String deliveryAddressName;//收货详细收货地址
        public String shipmentsName;//发货人
        public String shipmentsPhone;//发货人电话
        public String receiveAddress;// 发货地址
        public String paymentType;//付款方式
        public String deliveryFeeType;//运费结算类型
        public String collectionDelivery;//提货方式
        public String deliveryType;//运输类型
        public String receipt;//回单要求
        public String bank;//开户行名称
        public String accountName;//户名
        public String bankAccount;//银行账号
        public String bankNo;//联行号
        public String remark;//备注
        public String cargoName;  //货物名称
        public String cargoNumber;  //件数
        public String weight;
        public String volume;
        public String destination;//目的地
        public double latitude;
        public double longitude;
        public String driverFreight;
        public String distance;
        public String vehicleType;
        /**
         * Defaults to "0" rather than null, so a consignment without a quoted freight still reads
         * as zero.
         */
        public String upstreamCost = "0";//运费
        /**
         * isInfo and choose are int flags that start at 0.
         */
        public int isInfo = 0;//0是没有下单，1是已经下单了的

        public String collectionPay;//是否到付
        public String appointLogistics;         //指定物流公司
        public String appointLogisticsToken;    //指定物流公司标识符
        public String appointLogisticsPhone;    //指定物流公司联系电话
        public String appointLogisticsAddress;  //指定物流公司地址
        public String appointLogisticsLatitude;  //指定物流公司所在地纬度
        public String appointLogisticsLongitude;//指定物流公司所在地经度
        public String appointLogisticsArrive;   //指定物流公司到达地
        public String appointLogisticsArriveToken;//指定物流公司到达地标识符
        public int choose = 0;//0是没有选中，1是选中

        public List<DetailDtoList> detailDtoList;

    }

    public static class DetailDtoList implements Serializable
    {
        public String cargoName;//货物名称
        public String cargoNumber;//货物件数
        public String remark;//备注
        public String weight;//货物重量 公斤
        public String volume;//货物体积 立方
        public String price;
    }

}
