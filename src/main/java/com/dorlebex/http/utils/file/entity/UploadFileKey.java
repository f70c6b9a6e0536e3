/*
 * Reply bean for getKey in UploadFileUtil, adding a single TempKey payload to BaseBean.
 */
package com.dorlebex.http.utils.file.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

public class UploadFileKey extends BaseBean implements Serializable {
    TempKey data;

    public TempKey getData() {
        return data;
    }

    public void setData(TempKey data) {
        this.data = data;
    }

}
