/*
 * Serializable pair that carries the two choices picked in PopupWindowLoading to its click
 * listener.
 */
package com.sollaro.ctms_drivers.home.get_order.LCL_shipping;

import java.io.Serializable;

public class LoadingBean implements Serializable{

    public String s1;
    public String s2;

    public LoadingBean(String s1, String s2) {
        this.s1 = s1;
        this.s2 = s2;
    }
}
