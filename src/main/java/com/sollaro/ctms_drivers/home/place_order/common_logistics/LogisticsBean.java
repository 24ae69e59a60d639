/*
 * Gson target for the logistics list reply. resp holds the status, the message and the paging
 * totals, and its list holds one page of rows. Both types are Serializable, so a row can travel in
 * an Intent extra as the picked entry.
 */
package com.sollaro.ctms_drivers.home.place_order.common_logistics;

import java.io.Serializable;
import java.util.List;

public class LogisticsBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {
        public String returnCode;
        public String message;
        /**
         * Compared with the fragment's page counter to decide when paging stops.
         */
        public int totalPages;
        public String obj;
        public int total;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public int id;
        public String code;
        public int logisticsType;
        public String linkName;
        public String linkPhone;
        public String address;
        public String longitude;
        public String latitude;
        public int isDefault;
        public String userCode;
        public String createTime;
        public String branchCode;
        public int delFlag;
        public String addressName;
        public String logisticsName;
        public String createCode;
        public String lineName;
        public String linePhone;
        public String updateTime;
        public String lineLongitude;
        public String lineLatitude;
        public String lineAddress;
        public String updateCode;
    }
}
