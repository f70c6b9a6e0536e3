/*
 * Carries one daily best score as five independent fields with no checks between them. The empty
 * constructor plus setters and the all-fields constructor give the same shape, and nothing here
 * ties the local id to the server user or game type.
 */
package com.dorlebex.code.common.manager.bean;

/**
 * A day's best score of one game, ready for upload.
 */
public class GameMaxBean {
    private long id;// 本地 game_id
    /**
     * Kept as a String, so no date format is enforced here; whatever text the caller sets is
     * stored as given.
     */
    private String date;
    private int val;// 最高分
    private String userId;// 服务器用户 id
    private int type;// 服务器游戏类型

    public GameMaxBean() {
    }

    public GameMaxBean(long id, String date, int val, String userId, int type) {
        this.id = id;
        this.date = date;
        this.val = val;
        this.userId = userId;
        this.type = type;
    }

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

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
