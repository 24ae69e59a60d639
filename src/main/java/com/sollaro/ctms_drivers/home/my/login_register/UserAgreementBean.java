/*
 * Holds the branch site reply read by UserAgreementActivity: resp with a message, a return code
 * and an obj of branch site details.
 */
package com.sollaro.ctms_drivers.home.my.login_register;

public class UserAgreementBean {

    public RespBean resp;

    public static class RespBean {

        public String message;
        public ObjBean obj;
        public String returnCode;

        public static class ObjBean {

            public String address;
            public String branchCode;
            public String city;
            public String code;
            public String createCode;
            public String createTime;
            public String culture;
            public String delFlag;
            public String icp;
            public int id;
            public String identity;
            public String logoImg;
            public String name;
            public String overviews;
            public String phone;
            /**
             * Not read by UserAgreementActivity, which shows driverServiceAgreement instead.
             */
            public String shipmentServiceAgreement;
            public String shipperIosurl;
            public String shipperRegisterUrl;
            public String shipperUrl;
            public String telephone;
            public String updateCode;
            public String updateTime;
            public String wwwUrl;
            public String yunyingUrl;
            public String driverUrl;
            /**
             * HTML text that UserAgreementActivity renders with Html.fromHtml; when it is null,
             * nothing is shown.
             */
            public String driverServiceAgreement;
        }
    }
}
