/*
 * Gson target for the balance reply: resp wraps returnCode, message and obj, and obj holds one
 * driver record whose values are all strings. BalanceActivity reads only balance, freezingAmount
 * and withdrawalAmount from it.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import java.io.Serializable;

public class BalanceBean implements Serializable {

    public RespBean resp;

    /**
     * Reply envelope; BalanceActivity goes straight to obj and does not check returnCode.
     */
    public static class RespBean {

        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    /**
     * Driver record; any field missing from the JSON stays null.
     */
    public static class ObjBean {

        public String id;
        public String code;
        public String name;
        public String phone;
        public String idCard;
        public String driverImg;
        public String driverType;
        public String driverLicense;
        public String identificationImg;
        public String identificationNumber;
        public String driverLicenseImg;
        public String teamCode;
        public String vehicleCode;
        public String bond;
        public String linkName;
        public String linkPhone;
        public String fixedPhone;
        public String homeAddress;
        public String provinceCode;
        public String cityCode;
        public String countyCode;
        public String workCompany;
        public String businessLicenseImg;
        public String workLicense;
        public String isFreeze;
        public String isLeave;
        public String workTime;
        public String workStatus;
        public String authTime;
        public String authStatus;
        public String userCode;
        public String branchCode;
        /**
         * Kept as a string and shown unchanged, so no number formatting or rounding is applied.
         */
        public String balance;
        public String updateCode;
        public String updateTime;
        public String createCode;
        public String createTime;
        public String delFlag;
        public String applyTimes;
        /**
         * Shown as the frozen amount; withdrawalAmount below is shown as the amount that can be
         * withdrawn.
         */
        public String freezingAmount;
        public String withdrawalAmount;
        public String businessLicenseImgNo;
    }
}
