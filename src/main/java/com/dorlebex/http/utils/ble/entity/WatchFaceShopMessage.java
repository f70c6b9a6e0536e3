/*
 * Serializable holder for one watch-face shop entry: id, name, picture address and price.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;

/**
 * 表盘商店信息: one shop entry of watchface/getShop.
 */
public class WatchFaceShopMessage implements Serializable {
    int id;
    String name;
    String picUrl;
    /**
     * Price is a float with no currency field beside it.
     */
    float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
