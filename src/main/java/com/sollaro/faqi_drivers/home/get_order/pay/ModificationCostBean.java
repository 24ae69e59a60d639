/*
 * Carries the extra fee amount text and its remark from the fee popup to the activity.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import java.io.Serializable;

public class ModificationCostBean implements Serializable{

    public String fright;
    public String remark;

    public ModificationCostBean(String fright, String remark) {
        this.fright = fright;
        this.remark = remark;
    }
}
