/*
 * Gson target for the common logistics list reply: resp carries the return code, the message, the
 * totals and one page of entries. Both nested classes are Serializable so a single entry can
 * travel in an Intent extra, as CustomFragment does when an entry is picked.
 */
package com.sollaro.faqi_drivers.home.place_order.common_logistics;

import java.io.Serializable;
import java.util.List;

/**
 * description : 常用物流Bean类
 */

public class LogisticsBean implements Serializable{

    public RespBean resp;
    public static class RespBean implements Serializable{
        public String obj;
        public String returnCode;
        public String message;
        public int total;
        /**
         * Compared with the page just loaded to decide when paging ends.
         */
        public int totalPages;
        public List<ListBean> list;
    }
    /**
     * One saved logistics entry; CommonLogisticsAdapter shows logisticsName, linkPhone and
     * address, and the delete request sends code.
     */
    public static class ListBean implements Serializable{
        public int id;                   //        id
        public String code;              //        编号
        public String logisticsName;     //         物流名称
        public int  logisticsType;       //          0.省市地址，1，网点地址，2线路
        public String userCode;          //         用户编号
        public String address;           //          详细地址
        public String longitude;         //          经度
        public String latitude;          //          纬度
        public String addressName;       //          地址名称
        public String branchCode;        //          网点编号
        public int isDefault;            //          0：否，1：是
        public String lineName;          //          线路名称
        public String lineAddress;       //          线路地址
        public String lineLongitude;     //          线路经度
        public String lineLatitude;      //          线路纬度
        public String linePhone;         //          线路电话
        public String linkName;          //          联系人
        public String linkPhone;         //          联系人电话
        public String createCode;        //          创建人
        public String createTime;        //          创建时间
        public String updateCode;        //          更新人
        public String updateTime;        //          更新时间
        public int delFlag;
    }

}
