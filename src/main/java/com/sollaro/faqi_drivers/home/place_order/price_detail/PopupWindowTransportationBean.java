/*
 * Holds two integer values, selector_type and type, set once by the constructor and left public
 * for direct access.
 */
package com.sollaro.faqi_drivers.home.place_order.price_detail;

public class PopupWindowTransportationBean {
    public int selector_type;
    public int type;
    public PopupWindowTransportationBean(int selector_type, int type) {
        this.selector_type = selector_type;
        this.type = type;
    }
}
