/*
 * Maps the paged station list response: resp carries the paging numbers page, totalPages and
 * total, plus a list of ListBean stations.
 */
package com.sollaro.faqi_drivers.home.place_order.arrive_station;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述 : 到站网点公共类型
 */
public class ArriveStationBean implements Serializable {


    public RespBean resp;

    public static class RespBean {

        public String message;
        public String returnCode;
        public int total;
        public int page;
        /**
         * ArriveStationActivity compares this with its own page counter to decide when to stop
         * loading more.
         */
        public int totalPages;
        public String obj;
        public List<ListBean> list;
    }

    /**
     * Only ListBean, not RespBean, implements Serializable, which ArriveStationActivity relies on
     * when it puts one ListBean into an Intent extra; serializing a whole response with resp set
     * would fail.
     */
    public static class ListBean implements Serializable{

        public int id;
        public String branchCode;
        public String code;
        public String logisticsName;
        public String logisticsPhone;
        public String logisticsAddress;
        public String logisticsToken;
        public int isArrivesite;
        public String createCode;
        public String createTime;
        public String updateCode;
        public String updateTime;
        public int delFlag;
    }
}
