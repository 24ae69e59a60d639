package com.sollaro.faqi_drivers.jpush;

/**
 * 自定义接收key值
 */
public class ReceiverKey {
    /**
     * 1001, 新订单push, 司机端， 接收新订单
     */
    public static final String ORDER_PUSH_1001 = "1001";
    /**
     * 订单状态
     */
    public static final String ORDER_PUSH_1002 = "1002";
    /**
     * 司机现在所在位置, 上报地理位置
     */
    public static final String ORDER_PUSH_1003 = "1003";

    /**
     * 2001 , 我要跑车 , 发货人
     */
    public static final String ORDER_PUSH_2001 = "2001";
    /**
     * 2002,实时汇总单需求价格, 货主端
     */
    public static final String ORDER_PUSH_2002 = "2002";
    /**
     * 2003,实时汇总单需求提醒, 货主端
     */
    public static final String ORDER_PUSH_2003 = "2003";
    /**
     * 2004, 消息推送, 货主端
     */
    public static final String ORDER_PUSH_2004 = "2004";
    /**
     * 2005, 回单消息推送, 货主端
     */
    public static final String ORDER_PUSH_2005 = "2005";
    /**
     * 2006, 财务优惠推送, 货主端
     */
    public static final String ORDER_PUSH_2006 = "2006";
    /**
     * 2007, 进出场取消推送, 货主端
     */
    public static final String ORDER_PUSH_2007 = "2007";

    /**
     * 2008, 提现申请推送
     */
    public static final String ORDER_PUSH_2008 = "2008";

    /**
     * 2009, 提现申请推送
     */
    public static final String ORDER_PUSH_2009 = "2009";


}
