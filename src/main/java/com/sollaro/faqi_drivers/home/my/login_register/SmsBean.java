/*
 * Parses the SMS reply: resp.obj carries the verifyCode that the screens compare input with and
 * the sessionId used by password reset.
 */
package com.sollaro.faqi_drivers.home.my.login_register;

import java.io.Serializable;

public class SmsBean implements Serializable{

    public RespBean resp;

    public static class RespBean {

        public String message;
        public ObjBean obj;
        public String returnCode;

        public static class ObjBean {

            public String sessionId;
            public String verifyCode;
        }
    }
}
