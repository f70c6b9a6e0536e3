package com.dorlebex.code.common.ctrl.login;

import java.io.Serializable;

/**
 * Result of a tourist login: the user's progress value and a short message.
 */
public class LoginTouristBean implements Serializable {
    /**
     * There are no setters; both values come from the constructor.
     */
    int progress;
    String msg;

    public LoginTouristBean(int progress, String msg) {
        this.progress = progress;
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public String getMsg() {
        return msg;
    }
}
