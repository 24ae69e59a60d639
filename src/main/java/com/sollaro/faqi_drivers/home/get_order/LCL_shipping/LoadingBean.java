/*
 * Pairs the action (s1) and package type (s2) chosen in PopupWindowLoading into one serializable
 * value.
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import java.io.Serializable;

public class LoadingBean implements Serializable {
    public String s1;
    public String s2;

    public LoadingBean(String action, String packageType) {
        this.s1 = action;
        this.s2 = packageType;
    }
}
