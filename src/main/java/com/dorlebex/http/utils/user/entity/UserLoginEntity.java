package com.dorlebex.http.utils.user.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of login, register, password reset, tourist register, user/get and familyAdd.
 */
public class UserLoginEntity extends BaseBean implements Serializable {
    /**
     * One shape for all these replies; null when the reply has no data object.
     */
    UserLoginData data;

    public UserLoginData getData() {
        return data;
    }

    public void setData(UserLoginData data) {
        this.data = data;
    }
}
