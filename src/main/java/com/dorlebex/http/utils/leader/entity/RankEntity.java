/*
 * Response type for every leaderboard ranking request, combining BaseBean's fields with a data
 * list of RankItemEntity rows.
 */
package com.dorlebex.http.utils.leader.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RankEntity extends BaseBean implements Serializable {
    List<RankItemEntity> data;

    public List<RankItemEntity> getData() {
        return data;
    }

    public void setData(List<RankItemEntity> data) {
        this.data = data;
    }
}
