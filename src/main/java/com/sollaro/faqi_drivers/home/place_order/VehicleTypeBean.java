/*
 * Maps a vehicle-type list response: resp holds a message, a returnCode, a total and a list of
 * ListBean entries, one per type. Unlike the other beans here, ids, flags, loads and fees use int
 * and double rather than String.
 */
package com.sollaro.faqi_drivers.home.place_order;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述 : 车辆类型列表
 */
public class VehicleTypeBean implements Serializable {


    public RespBean resp;

    /**
     * RespBean and ListBean do not implement Serializable, so Java serialization of a
     * VehicleTypeBean throws unless resp is null.
     */
    public static class RespBean {

        public String message;
        public String returnCode;
        public int total;
        public String obj;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String code;
            public String name;
            public String branchCode;
            public String classificationCode;
            public String vehicleImg;
            public double loadVolume;
            public double loadWeight;
            public double addPointFee;
            public int ignorePoint;
            public String createCode;
            public String createTime;
            public String updateCode;
            public String updateTime;
            public int delFlag;
            public String length;
            public String licensePlateType;

        }
    }
}
