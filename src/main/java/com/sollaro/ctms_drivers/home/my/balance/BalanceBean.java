/*
 * Gson target for the balance reply: resp wraps a return code, a message and obj, the driver
 * record. BalanceActivity reads three fields from obj: balance, freezingAmount and
 * withdrawalAmount.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import java.io.Serializable;

public class BalanceBean implements Serializable {

    public RespBean resp;

    /**
     * BalanceActivity does not read returnCode or message here; it reads only obj.
     */
    public static class RespBean {

        public String returnCode;
        public String message;
        public ObjBean obj;
    }

    /**
     * Every field is a String, including the amounts, so they are displayed as received and need
     * parsing before any arithmetic.
     */
    public static class ObjBean {

        public String applyTimes;
        public String authStatus;
        public String authTime;
        public String balance;
        public String bond;
        public String branchCode;
        public String businessLicenseImg;
        public String businessLicenseImgNo;
        public String cityCode;
        public String code;
        public String countyCode;
        public String createCode;
        public String createTime;
        public String delFlag;
        public String driverImg;
        public String driverLicense;
        public String driverLicenseImg;
        public String driverType;
        public String fixedPhone;
        public String freezingAmount;
        public String homeAddress;
        public String id;
        public String idCard;
        public String identificationImg;
        public String identificationNumber;
        public String isFreeze;
        public String isLeave;
        public String linkName;
        public String linkPhone;
        public String name;
        public String phone;
        public String provinceCode;
        public String teamCode;
        public String updateCode;
        public String updateTime;
        public String userCode;
        public String vehicleCode;
        public String withdrawalAmount;
        public String workCompany;
        public String workLicense;
        public String workStatus;
        public String workTime;
    }
}
