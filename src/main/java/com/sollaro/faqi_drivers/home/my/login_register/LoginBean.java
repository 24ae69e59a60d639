/*
 * Holds the login reply as parsed by JsonUtils.GsonToBean, with field names standing for the JSON
 * keys. resp carries a message, a returnCode and obj, the signed-in user, which nests branch, the
 * user's branch settings. LoginActivity reads resp.message, obj.code, obj.branchCode and
 * branch.webchatAppid and webchatSecret.
 */
package com.sollaro.faqi_drivers.home.my.login_register;

import java.io.Serializable;

public class LoginBean implements Serializable{

    /**
     * The whole object is posted on RxBus after login, so subscribers receive every field below.
     */
    public RespBean resp;

    public static class RespBean {

        public String message;
        public ObjBean obj;
        public String returnCode;

        public static class ObjBean {

            public String address;
            public BranchBean branch;
            /**
             * Replaces UrlContent.BRANCH_CODE after login and becomes the push tag.
             */
            public String branchCode;
            /**
             * The user code becomes UrlContent.USER_CODE and the push alias, and ACCOUNT_SID is
             * derived from it.
             */
            public String code;
            public String createCode;
            public String createTime;
            public String driverType;
            public String fax;
            public String headImg;
            public String id;
            public String imToken;
            public String isShipment;
            public String jpushAlias;
            public String jpushTag;
            public String mail;
            public String name;
            public String nickName;
            public String password;
            public String phone;
            public String qqToken;
            public String recommendedMan;
            public String remark;
            public String sex;
            public String status;
            public String updateCode;
            public String updateTime;
            public String userRole;
            public String weChatToken;
            public String weiboToken;
            public String workCompany;

            /**
             * Branch settings; webchatAppid and webchatSecret are saved to preferences as
             * "wx_app_id" and "wx_app_key".
             */
            public static class BranchBean {

                public String address;
                public String alipayAccount;
                public String alipayPid;
                public String alipayRsa;
                public String appIcoName;
                public String appName;
                public String businessId;
                public String chiefDriver;
                public String city;
                public String clientSecret;
                public String code;
                public String createCode;
                public String createTime;
                public String delFlag;
                public String expirationTime;
                public String expireTime;
                /**
                 * id is the one int field here, so a missing value parses as 0 and the reply must
                 * give it as a number.
                 */
                public int id;
                public String identity;
                public String intervalLength;
                public String isLogink;
                public String isTransfer;
                public String latitude;
                public String longitude;
                public String misType;
                public String misUrl;
                public String name;
                public String orderId;
                public String password;
                public String permitNumber;
                public String phone;
                public String proportion;
                public String pushModel;
                public String resourceId;
                public String senderCode;
                public String softVersion;
                public String unifiedCode;
                public String updateCode;
                public String updateTime;
                public String webchat;
                public String webchatAppid;
                public String webchatSecret;
            }
        }
    }
}
