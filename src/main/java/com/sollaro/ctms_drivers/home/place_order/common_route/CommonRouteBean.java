/*
 * Holds the common-route list response. resp carries the status fields and the list of routes.
 * Each ListBean is one route with its name, code, flags and ordered points in routelineList, and
 * each RoutelineList is one point with its address, contact and coordinates as text. Every class
 * is Serializable so that a ListBean can be passed whole as an Intent extra, which
 * CompileRouteActivity reads under "listBean".
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import java.io.Serializable;
import java.util.List;

public class CommonRouteBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {
        public String returnCode;
        public String obj;
        public String message;
        public int total;
        /**
         * These are the routes that CommonRouteAdapter shows, one row per ListBean.
         */
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public String code;
        public String id;

        public String routelineName;//路线名称
        public int delFlag; //是否删除（0否 1是）

        public String seq;
        public int isDefault; //是否默认（是否为常用路线 0否 1是）

        /**
         * Sent back as routelineCode when a route is edited, so it identifies the route being
         * changed.
         */
        public String routelineCode; //路线code
        public String updateTime;
        public String userCode;
        public String createCode;
        public String createTime;
        public String updateCode;

        public String accountName;
        public String address;
        public String addressName;
        public String bank;
        public String bankAccount;
        public String bankNo;
        public String city;
        public String district;
        public String latitude;
        public String linkMan;
        public String linkPhone;
        public String longitude;
        public String shipper;
        public String shipperPhone;

        /**
         * The points in display order. ItemRouteAdapter marks index 0 as the start, and
         * CompileRouteActivity copies each point into an editable row.
         */
        public List<RoutelineList> routelineList;//路线points
    }

    public static class RoutelineList implements Serializable{
        public String code ;
        public String id ;

        public String accountName ; //企业登录账号
        public String bank ; //开户银行
        public String bankAccount ; //账户
        public String bankNo ; //银行卡号
        public String shipper ; //企业名称
        public String shipperPhone ; //收款人手机号

        public String address ; //详细地址
        public int delFlag ; //是否删除（0否 1是）
        public int isDefault ;
        /**
         * This is an int here, while ListBean.seq is a String.
         */
        public int seq ; //排序号
        public String linkMan ; //联系人
        public String linkPhone ; //联系人电话

        public String addressName ; //地址名称
        public String city ; //城市
        public String createCode ;
        public String createTime ;
        public String district ; //区域

        /**
         * Latitude and longitude are kept as text. CompileRouteActivity parses them with
         * Double.valueOf, so they must be numeric strings.
         */
        public String latitude ; //纬度
        public String longitude ; //经度

        public String updateCode ;
        public String updateTime ;
        public String userCode ;
        public String routelineCode ;
        /**
         * In a point this field is a plain String, unlike the list of points with the same name in
         * ListBean.
         */
        public String routelineList ;
        public String routelineName ;
    }
}
