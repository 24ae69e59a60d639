/*
 * Gson target for a push's EXTRA JSON, carrying only its routing key.
 */
package com.sollaro.faqi_drivers.jpush;

import java.io.Serializable;

public class ReceiverBean implements Serializable {
    public String key;
}
