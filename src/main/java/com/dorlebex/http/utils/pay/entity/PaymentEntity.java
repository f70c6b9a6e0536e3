/*
 * Serializable purchase record of user, device and shop ids, goods text, order id and price, set
 * field by field with no checks.
 */
package com.dorlebex.http.utils.pay.entity;

import java.io.Serializable;

/**
 * A purchase record for pay/add.
 */
public class PaymentEntity implements Serializable {
    int userId;
    int deviceId;
    int shopId;
    String goods;
    String orderId;
    /**
     * price is a float, so decimal amounts such as 0.1 are held only approximately, and summing
     * many prices can drift by small fractions.
     */
    float price;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
