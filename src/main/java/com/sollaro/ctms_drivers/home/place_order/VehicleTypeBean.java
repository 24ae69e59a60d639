/*
 * Maps a JSON response listing vehicle types: resp carries the return code, message, total count
 * and a list of entries. Each entry describes one vehicle's name, length, load limits, point-fee
 * settings, plate type and branch.
 */
package com.sollaro.ctms_drivers.home.place_order;

import java.io.Serializable;
import java.util.List;

public class VehicleTypeBean implements Serializable
{

    public RespBean resp;

    public static class RespBean
    {

        public String returnCode;
        public String message;
        public int total;
        public String obj;
        public List<ListBean> list;

        public static class ListBean
        {
            /**
             * id : 1
             * createTime : null
             * updateTime : null
             * delFlag : 0
             * createCode : null
             * updateCode : null
             * code : 5
             * name : 六米八车
             * length : 6.8米
             * classificationCode : 143
             * loadWeight : 4.2
             * loadVolume : 14.0
             * ignorePoint : 2
             * addPointFee : 24.0
             * licensePlateType : 010
             * vehicleImg :
             * branchCode : 010000070000000
             */

            public int id;
            public String createTime;
            public String updateTime;
            public int delFlag;
            public String createCode;
            public String updateCode;
            /**
             * Codes such as code, classificationCode and licensePlateType are Strings, so a value
             * like 010 keeps its leading zero, which an int would drop.
             */
            public String code;
            public String name;
            public String length;
            public String classificationCode;
            /**
             * length stays text because the sample value carries a unit, while the load limits are
             * plain numbers held as doubles.
             */
            public double loadWeight;
            public double loadVolume;
            public int ignorePoint;
            public double addPointFee;
            public String licensePlateType;
            public String vehicleImg;
            public String branchCode;
        }
    }
}
