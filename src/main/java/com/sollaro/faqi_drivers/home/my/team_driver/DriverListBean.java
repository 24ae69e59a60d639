/*
 * Holds a paged list of team drivers. The outer object carries a RespBean with a return code, a
 * message, paging counts and a list of ListBean entries, and each entry describes one driver with
 * vehicle, licence, account and status fields. Every class here only holds public fields and has
 * no logic. All three implement Serializable, which Java serialization also requires of nested
 * types.
 */
package com.sollaro.faqi_drivers.home.my.team_driver;

import java.io.Serializable;
import java.util.List;

public class DriverListBean implements Serializable {

    public RespBean resp;

    /**
     * Paging envelope: page, total and totalPages place list among all results, while returnCode
     * and message report how the request went.
     */
    public static class RespBean implements Serializable {

        public String returnCode;
        public String message;
        public int page;
        public int total;
        public int totalPages;
        public String obj;
        /**
         * Drivers on the current page; like every reference field here it stays null until
         * something assigns it.
         */
        public List<ListBean> list;
    }

    /**
     * One driver record. Several values appear under both a snake_case and a camelCase name, such
     * as vehicle_code and vehicleCode or license_plate_type and licensePlateType, and each name is
     * a separate field.
     */
    public static class ListBean implements Serializable {

        public String id;
        public String belongs;
        public String branch_code;
        public String user_code;
        public String head_img;
        public String driver_img;
        public String name;
        public String code;
        public int work_status;
        public String phone;
        public String work_time;
        public String is_new_energy;
        public String identification_number;
        public String work_company;
        public String work_license;
        public int grade;
        public String identification_img;
        public String vehicle_img;
        public String driverName;
        public String type;
        public String driver_license;
        public String driver_license_img;
        public String classification_code;
        public String vehicle_tonnage;
        public String licensePlateType;
        public String create_code;
        public String update_code;
        public String city_code;
        public String county_code;
        public String create_time;
        public String update_time;
        public String load_status;
        public String depreciation;
        public String home_address;
        public String team_code;
        public String vehicle_code;
        public int driver_type;
        public String desc_code;
        public String id_card;
        public String road_transport_certificate_number;
        public String road_transport_certificate_img;
        /**
         * Money amounts use double, and like the int fields they can never be null, unlike the
         * String fields around them.
         */
        public double bond;
        public double balance;
        public double freezing_amount;
        public String length;
        public String license_plate_type;
        public String driving_license_img;
        public String del_flag;
        public String is_freeze;
        public String fixed_phone;
        public String vehicleCode;
        public String vehicleName;
        public String vehicleLength;
        public String vehicleTonnage;
        public String vehicleClassification;
        public String load_volume;
        public String load_weight;
        public String remaining_load_volume;
        public String remaining_load_weight;
        public String auth_status;
        public String auth_time;
        public int apply_times;
        public int is_leave;
        public String isFreezeVehicle;
        public int isFreezeDriver;
        public String business_license_img;
        public String business_license_img_no;
    }
}
