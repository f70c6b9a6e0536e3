/*
 * Response type pairing the inherited BaseBean fields with a data list of LayoutEntity items,
 * which is null until set.
 */
package com.dorlebex.http.utils.layout.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetMainDeviceLayout extends BaseBean implements Serializable {
    List<LayoutEntity> data;

    public List<LayoutEntity> getData() {
        return data;
    }

    public void setData(List<LayoutEntity> data) {
        this.data = data;
    }

}
