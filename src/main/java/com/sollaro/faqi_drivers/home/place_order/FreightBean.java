/*
 * Maps a reply whose resp holds an obj string, a return code and a message.
 */
package com.sollaro.faqi_drivers.home.place_order;

import java.io.Serializable;

public class FreightBean implements Serializable {

    public RespBean resp;

    public static class RespBean {

        public String obj;
        public String returnCode;
        public String message;
    }
}
