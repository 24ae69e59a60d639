/*
 * One stop of a saved common route, filled from a chosen address and sent as JSON; each entry
 * repeats the route name.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import java.io.Serializable;

public class AddRouteBean implements Serializable {

    public String address;
    public String addressName;
    public double latitude;
    public String linkMan;
    public String linkPhone;
    public double longitude;
    public String routelineName;

}
