/*
 * Serializable record of a picked site with its address, contact person, phone, coordinates and
 * two integer flags.
 */
package com.sollaro.ctms_drivers.map;

import java.io.Serializable;

public class MapInfoBean implements Serializable {
    public String site;
    public String address = "";
    public double latitude;
    public double longitude;
    public String linkman;
    public String phone;
    public int isInfo = 0;
    public int choose;
}
