/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a game skin the watch holds.
 */
package com.garmetor.wristband2.bean;

public class GameSkin {
    private int gameType;
    private int skinNumber;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getSkinNumber() {
        return skinNumber;
    }

    public void setSkinNumber(int skinNumber) {
        this.skinNumber = skinNumber;
    }
}
