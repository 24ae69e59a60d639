/*
 * Pairs an order code with an action type: 0 discards the order, 1 grabs it.
 */
package com.sollaro.ctms_drivers.home.get_order;

import java.io.Serializable;

public class GetOrderBean implements Serializable {
    public String code;
    public int type;

    public GetOrderBean(String code, int type) {
        this.code = code;
        this.type = type;
    }
}
