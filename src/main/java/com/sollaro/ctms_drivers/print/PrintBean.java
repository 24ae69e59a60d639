/*
 * Plain holder for one waybill's printable text: consignee and sender contact details, order
 * number, cargo measures and charges, all as public strings with no validation. Serializable, so
 * it can be placed in an Intent or Bundle.
 */
package com.sollaro.ctms_drivers.print;

import java.io.Serializable;

public class PrintBean implements Serializable {

    public String delivery_time;
    public String place_dispatch;
    public String consignee_sit;
    public String consignee;
    public String consignee_phone;
    public String consignee_address;
    public String order_number;
    public String sender_sit;
    public String sender;
    public String sender_phone;
    public String sender_address;
    public String cargo_name;
    public String cargo_weight;
    public String cargo_volume;
    public String freight;
    public String for_collection;



}
