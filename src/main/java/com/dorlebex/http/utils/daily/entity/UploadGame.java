/*
 * Reply bean for postUploadGame; its data field holds one UploadGameItem, the same type the
 * request sends.
 */
package com.dorlebex.http.utils.daily.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

public class UploadGame extends BaseBean implements Serializable {
    UploadGameItem data;

    public UploadGameItem getData() {
        return data;
    }

    public void setData(UploadGameItem data) {
        this.data = data;
    }
}
