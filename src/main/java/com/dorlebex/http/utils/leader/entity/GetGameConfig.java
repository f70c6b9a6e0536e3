package com.dorlebex.http.utils.leader.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GameRank/getGameList: the games that have a ranking.
 */
public class GetGameConfig extends BaseBean implements Serializable {
    /**
     * Same shape as GetGameTotal; only the request that fills them differs.
     */
    List<GameItem> data;

    public List<GameItem> getData() {
        return data;
    }

    public void setData(List<GameItem> data) {
        this.data = data;
    }
}
