/*
 * Holds the routing key parsed from a push message's EXTRA JSON, which processCustomMessage
 * switches on.
 */
package com.sollaro.ctms_drivers.jpush;

import java.io.Serializable;

public class ReceiverBean implements Serializable {

    /**
     * key : app
     */

    public String key;
}
