/*
 * Mutable serializable holder for one uploaded game score; each setter stores its argument with no
 * checks, so unset fields keep Java defaults of 0 and null.
 */
package com.dorlebex.http.utils.daily.entity;

import java.io.Serializable;

/**
 * A best game score for data/game/set2; the request carries the local id, the reply the server id.
 */
public class UploadGameItem implements Serializable {
    /**
     * id is a long, unlike the int ids of the other entities here, so setId accepts values beyond
     * the int range.
     */
    long id;
    String date;
    int type;
    String userId;
    int val;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
