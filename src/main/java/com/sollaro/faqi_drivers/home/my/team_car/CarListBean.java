/*
 * Gson model of the vehicle list reply: resp carries the server message, returnCode and paging
 * counts, and its list holds one ListBean per vehicle. Every class is Serializable, so a ListBean
 * can travel in a Bundle to the edit screen.
 */
package com.sollaro.faqi_drivers.home.my.team_car;

import java.io.Serializable;
import java.util.List;

public class CarListBean implements Serializable {

    public RespBean resp;

    public static class RespBean implements Serializable {

        public String message;
        public String returnCode;
        public int total;
        public int page;
        /**
         * Compared with the activity's page to decide when load-more ends.
         */
        public int totalPages;
        public String obj;
        public List<ListBean> list;

    }

    /**
     * Holds camelCase fields such as licensePlateType and vehicleTonnage, which the adapter
     * displays, alongside similarly named snake_case fields that this list screen does not read.
     */
    public static class ListBean implements Serializable {

        public int auth_status;
        public String belongs;
        public String branch_code;
        public String classification_code;
        /**
         * Sent as vehicleCode to the freeze, unfreeze and delete requests, and returned as the
         * bind result.
         */
        public String code;
        public String create_code;
        public String create_time;
        public String del_flag;
        public String depreciation;
        public String desc_code;
        public String driverCode;
        public String driverName;
        public String driving_license_img;
        public int id;
        /**
         * 0 marks a vehicle as not frozen; both the adapter label and the activity's freeze button
         * branch on it.
         */
        public int is_freeze;
        public String is_new_energy;
        public String length;
        public String licensePlateType;
        public String license_plate_type;
        public String load_status;
        public String load_volume;
        public String load_weight;
        public String name;
        public String remaining_load_volume;
        public String remaining_load_weight;
        public String road_transport_certificate_img;
        public String road_transport_certificate_number;
        public String team_code;
        public String type;
        public String update_code;
        public String update_time;
        public String vehicleClassification;
        public String vehicleLength;
        public String vehicleTonnage;
        public String vehicle_img;
        public String vehicle_tonnage;
        public String work_license;
    }
}
