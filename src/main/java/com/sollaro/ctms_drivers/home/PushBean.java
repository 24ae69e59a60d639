/*
 * Wraps the list of received push messages so the whole history can be stored as one JSON string
 * and read back.
 */
package com.sollaro.ctms_drivers.home;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：推送集合
 */

public class PushBean implements Serializable{
    public List<PushMessageBean> list;

    public PushBean(List<PushMessageBean> list) {
        this.list = list;
    }
}
