package com.dorlebex.http.utils.user.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/familyList: the members of a main user.
 */
public class FamilyList extends BaseBean implements Serializable {
    /**
     * Null when the reply has no data key, which is not the same as an empty list.
     */
    List<UserLoginData> data;

    public List<UserLoginData> getData() {
        return data;
    }

    public void setData(List<UserLoginData> data) {
        this.data = data;
    }
}
