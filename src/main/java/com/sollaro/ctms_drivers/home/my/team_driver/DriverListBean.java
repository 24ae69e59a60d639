/*
 * Gson maps the team driver list reply onto these classes: resp carries the paging totals and the
 * page's rows, and each ListBean is one driver. The classes are Serializable so a ListBean can be
 * put in a Bundle for the edit screen. DriverListActivity also listens for DriverListBean objects
 * on RxBus as a reload signal.
 */
package com.sollaro.ctms_drivers.home.my.team_driver;

import java.io.Serializable;
import java.util.List;

public class DriverListBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        public String obj;
        public int page;
        public int total;
        /**
         * Compared with the activity's page counter; once page reaches totalPages, no more pages
         * are loaded.
         */
        public int totalPages;
        /**
         * Holds the rows for the requested page only. Refresh replaces the adapter data with them,
         * and load-more appends them.
         */
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {

        public String id;
        public String code;
        public String type;
        public String name;
        public String driverName;
        public String phone;
        /**
         * Sent as driverCode in the freeze, unfreeze, unbind, delete and bind requests.
         */
        public String user_code;
        public String head_img;
        public String home_address;
        public String work_time;
        public int driver_type;
        public double balance;
        public double bond;
        public double freezing_amount;
        public String depreciation;
        public String work_company;
        public String work_license;
        public String identification_number;
        public String identification_img;
        public String id_card;
        public String driver_license_img;
        public String driving_license_img;
        public String driver_license;
        public String road_transport_certificate_number;
        public String road_transport_certificate_img;
        public String business_license_img_no;
        public String business_license_img;
        public String fixed_phone;
        public String classification_code;
        public String team_code;
        public String province_code;
        public String city_code;
        public String county_code;
        public String branch_code;
        public String create_code;
        public String create_time;
        public String update_code;
        public String update_time;
        public String is_freeze;
        public String del_flag;
        public String desc_code;
        /**
         * Avatar URL, which the adapter loads with circular crop options.
         */
        public String driver_img;
        public int grade;
        public String belongs;
        public int is_leave;
        /**
         * An empty value means no car is bound. The adapter and activity both test it with
         * TextUtils.isEmpty, which treats null the same way.
         */
        public String vehicleCode;
        public String vehicleName;
        public String vehicleClassification;
        public String vehicleLength;
        public String vehicleTonnage;
        public int apply_times;
        public String auth_time;
        public String auth_status;
        public String licensePlateType;
        /**
         * 0 means the driver is not frozen. The activity asks for confirmation before freezing and
         * sends an unfreeze request directly.
         */
        public int isFreezeDriver;
        public String isFreezeVehicle;
        public String vehicle_code;
        public String vehicle_img;
        public String license_plate_type;
        public String vehicle_tonnage;
        public String length;
        public String remaining_load_volume;
        public String load_volume;
        public String load_weight;
        public int work_status;
        public String remaining_load_weight;
        public String load_status;
        public String is_new_energy;
    }
}
