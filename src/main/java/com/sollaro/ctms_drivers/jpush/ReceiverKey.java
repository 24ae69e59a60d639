/*
 * Lists the push routing keys as string constants. MyReceiver compares them with the key field
 * from EXTRA, so each value must match the key text exactly.
 */
package com.sollaro.ctms_drivers.jpush;

/**
 * Keys in the 1000s post order events, and those in the 2000s post system or payment messages or
 * nothing.
 */
public class ReceiverKey {
    //未接到订单
    public static final String ORDER_PUSH_1001 = "1001";
    //被抢单
    public static final String ORDER_PUSH_1002 = "1002";
    //已接订单被强迫取消
    public static final String ORDER_PUSH_1003 = "1003";

    //订单取消
    public static final String ORDER_PUSH_2001 = "2001";
    //回单异议
    public static final String ORDER_PUSH_2002 = "2002";
    //到货异议
    public static final String ORDER_PUSH_2003 = "2003";
    //装货异议
    public static final String ORDER_PUSH_2004 = "2004";
    //系统信息
    public static final String ORDER_PUSH_2005 = "2005";
    //降温
    public static final String ORDER_PUSH_2006 = "2006";
    //亏吨
    public static final String ORDER_PUSH_2007 = "2007";
    //线下支付
    public static final String ORDER_PUSH_2008 = "2008";
    //线上支付
    public static final String ORDER_PUSH_2009 = "2009";
}
