/*
 * One stop of a saved route as posted to the server: place, address, coordinates, contact and
 * route name.
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import java.io.Serializable;

public class AddRouteBean implements Serializable {
    public String addressName;
    public String address;
    public double longitude;
    public double latitude;
    public String linkMan;
    public String linkPhone;
    public String routelineName;
}
