/*
 * Holds a parsed vehicle type reply. resp carries the return code, message, total and a list of
 * ListBean entries. Each entry is one vehicle type record that a picker can display by its name.
 */
package com.sollaro.faqi_drivers.home.my.team_certification;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/** 车辆类型 */
public class VehicleTypeBean implements Serializable{

    public RespBean resp;

    public static class RespBean {
        public String returnCode;
        public String message;
        public String obj;
        public int total;
        public List<ListBean> list;
    }

    public static class ListBean implements IPickerViewData{

        public int id;
        public String code;
        public String name;
        public String vehicleImg;
        public String loadVolume;
        public String loadWeight;
        public String length;
        public String licensePlateType;
        public String classificationCode;
        public String createCode;
        public String createTime;
        public String updateCode;
        public String updateTime;
        public String delFlag;
        public String addPointFee;
        public String ignorePoint;

        /**
         * A picker using IPickerViewData labels each entry with this text, so the shown label is
         * the name field alone.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

}
