/*
 * Data holders for saved routes: a response wrapper whose list holds routes, and in each route an
 * ordered list of its stops. Every class is Serializable, so a route can be passed whole as an
 * Intent extra, as CompileRouteActivity reads it under "listBean".
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import java.io.Serializable;
import java.util.List;

public class CommonRouteBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String obj;
        public String returnCode;
        public int total;
        public String message;
        /**
         * Each element is one saved route, shown by CommonRouteAdapter as one row.
         */
        public List<ListBean> list;
    }


    public static class ListBean implements Serializable{

        public String id;
        public String createTime;
        public String updateTime;
        public String code;
        public String createCode;
        public String updateCode;
        public int delFlag;
        public String seq;
        public String routelineCode;
        public String routelineName;
        public String shipper;
        public String shipperPhone;
        public String address;
        public String longitude;
        public String latitude;
        public String userCode;
        public String linkMan;
        public String linkPhone;
        public String city;
        public String district;
        public int isDefault;
        public String bankNo;
        public String bank;
        public String accountName;
        public String bankAccount;
        public String addressName;
        /**
         * Stops in display order: ItemRouteAdapter marks the first as the start, and
         * CompileRouteActivity copies them into editable rows.
         */
        public List<RoutelineList> routelineList;
    }

    public static class RoutelineList implements Serializable{

        public String id;
        public String createTime;
        public String updateTime;
        public String code;
        public String createCode;
        public String updateCode;
        public int delFlag;
        /**
         * seq is an int here but a String on ListBean.
         */
        public int seq;
        public String routelineCode;
        public String routelineName;
        public String shipper;
        public String shipperPhone;
        public String address;
        /**
         * Coordinates are kept as text; CompileRouteActivity parses them with Double.valueOf,
         * which throws on a missing or non-numeric value.
         */
        public String longitude;
        public String latitude;
        public String userCode;
        public String linkMan;
        public String linkPhone;
        public String city;
        public String district;
        public int isDefault;
        public String bankNo;
        public String bank;
        public String accountName;
        public String bankAccount;
        public String addressName;
        /**
         * A plain String here, unlike the list of the same name on ListBean.
         */
        public String routelineList;
    }
}
