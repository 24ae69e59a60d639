/*
 * Wraps the push message list so it serializes to JSON as one object.
 */
package com.sollaro.faqi_drivers.home;

import java.io.Serializable;
import java.util.List;

public class PushBean implements Serializable{
    public List<PushMessageBean> list;

    public PushBean(List<PushMessageBean> list) {
        this.list = list;
    }
}
