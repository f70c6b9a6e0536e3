/*
 * Serializable row of a ranking: rank position, user id, name, head picture URL and the ranked
 * value.
 */
package com.dorlebex.http.utils.leader.entity;

import java.io.Serializable;

/**
 * One place of a ranking.
 */
public class RankItemEntity implements Serializable {
    /**
     * rank is stored as given; nothing here ties it to val or to the other rows.
     */
    int rank;
    int userId;
    String name;
    String headUrl;
    /**
     * val is an int, so a score beyond the int range cannot be held.
     */
    int val;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
