/*
 * Serializable record for one skin tied to a game by gameId, with a picture reference, a price,
 * and the url, digest and id of its bin file.
 */
package com.dorlebex.http.utils.leader.entity;

import java.io.Serializable;

public class DataGameSkin implements Serializable {
    /**
     * id : 3
     * gameId : 1
     * price : 0
     * binMd5 : e703fb86c4efadf98b41ff1beba4edbc
     * binId : 163
     */

    int id;
    int gameId;
    /**
     * skinPic and binUrl are absent from the sample above, so a payload that omits them leaves
     * these fields null.
     */
    String skinPic;
    /**
     * price is a float, so a sample value of 0 reads back as 0.0, and fractional prices may not be
     * held exactly.
     */
    float price;
    String binUrl;
    String binMd5;
    int binId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getSkinPic() {
        return skinPic;
    }

    public void setSkinPic(String skinPic) {
        this.skinPic = skinPic;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getBinMd5() {
        return binMd5;
    }

    public void setBinMd5(String binMd5) {
        this.binMd5 = binMd5;
    }

    public int getBinId() {
        return binId;
    }

    public void setBinId(int binId) {
        this.binId = binId;
    }
}
