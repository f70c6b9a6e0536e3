/*
 * Reply wrapper holding a list of ThirdParty pairs, each a string key and an int type, on top of
 * BaseBean.
 */
package com.dorlebex.http.utils.user.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/thirdPartyList: the third-party accounts bound to a user.
 */
public class UserThirdPartyEntity extends BaseBean implements Serializable {
    List<ThirdParty> data;

    public List<ThirdParty> getData() {
        return data;
    }

    public void setData(List<ThirdParty> data) {
        this.data = data;
    }

    /**
     * Third-party account key and platform type.
     */
    public static class ThirdParty implements Serializable {
        /**
         * sub and type are set independently; nothing here checks that a type is known, or that
         * sub is non-null or unique within the list.
         */
        String sub;
        int type;

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
