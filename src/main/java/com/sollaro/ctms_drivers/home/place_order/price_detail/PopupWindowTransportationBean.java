/*
 * Pairs a picker category code with a transport mode code, both taken in through the constructor
 * and kept in public mutable fields.
 */
package com.sollaro.ctms_drivers.home.place_order.price_detail;

public class PopupWindowTransportationBean {

    public int selector_type; //展示类目
    //0:货车类型，1：运输方式，2：回单方式，3：装车方式，4：车长，5：车型，6：卸车方式,7:支付选择

    public int type; //0:水运，1：陆运，2：铁运

    public PopupWindowTransportationBean(int selector_type, int type) {
        this.selector_type = selector_type;
        this.type = type;
    }
}
