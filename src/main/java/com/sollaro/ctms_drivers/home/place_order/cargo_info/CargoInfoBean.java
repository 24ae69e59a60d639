/*
 * Serializable carrier for the cargo rows passed into and returned from the cargo detail screen.
 */
package com.sollaro.ctms_drivers.home.place_order.cargo_info;

import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;

import java.io.Serializable;
import java.util.List;

public class CargoInfoBean implements Serializable{
    public List<PlaceOrderBean.DetailDtoList> detailDtoList;
}
