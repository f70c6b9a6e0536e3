/*
 * Serializable description of one game: its id, display name, picture URL and the list of its
 * skins.
 */
package com.dorlebex.http.utils.leader.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A game of the watch with its skins.
 */
public class GameItem implements Serializable {
    int gameId;
    String name;
    String picUrl;
    /**
     * The skin list is kept and handed back by reference, so edits through getGameSkins show in
     * this item; it is null until set.
     */
    List<DataGameSkin> gameSkins;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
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

    public List<DataGameSkin> getGameSkins() {
        return gameSkins;
    }

    public void setGameSkins(List<DataGameSkin> gameSkins) {
        this.gameSkins = gameSkins;
    }
}
