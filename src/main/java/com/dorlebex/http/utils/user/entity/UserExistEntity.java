package com.dorlebex.http.utils.user.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of user/exist: data is true when the account exists.
 */
public class UserExistEntity extends BaseBean implements Serializable {
    /**
     * A missing data key also reads as false, the same answer as no account.
     */
    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
