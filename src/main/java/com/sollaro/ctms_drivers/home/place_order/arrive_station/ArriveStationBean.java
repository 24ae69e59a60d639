/*
 * Mirrors the paged JSON response for arrival stations: resp holds the status, the paging counters
 * and the current page's entries. ArriveStationActivity compares totalPages against its own page
 * counter to stop loading.
 */
package com.sollaro.ctms_drivers.home.place_order.arrive_station;

import java.io.Serializable;
import java.util.List;

public class ArriveStationBean implements Serializable
{

    public RespBean resp;

    public static class RespBean
    {

        public String returnCode;
        public String message;
        public int total;
        public String obj;
        /**
         * Read by ArriveStationActivity to decide when load-more ends; if it is absent it parses
         * as 0, which ends paging at once.
         */
        public int totalPages;
        public int page;
        public List<ListBean> list;
    }

    /**
     * Serializable so a selected entry can be returned to the caller in an Intent extra.
     */
    public static class ListBean implements Serializable
    {

        public int id;
        public String createTime;
        public String updateTime;
        public int delFlag;
        public String createCode;
        public String updateCode;
        public String code;
        public String logisticsName;
        public String logisticsAddress;
        public String logisticsPhone;
        public int isArrivesite;
        public String logisticsToken;
        public String branchCode;
    }
}
