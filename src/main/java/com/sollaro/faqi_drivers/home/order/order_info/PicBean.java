/*
 * Pairs an image reference, loaded by PicAdapter through Glide, with its caption.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import java.io.Serializable;

public class PicBean implements Serializable{

    public String image;
    public String name;

    public PicBean(String image, String name) {
        this.image = image;
        this.name = name;
    }
}
