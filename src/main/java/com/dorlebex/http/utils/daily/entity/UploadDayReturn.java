/*
 * Reply bean for the day upload and day set calls in UploadUtil; its data holds a list of the same
 * UploadDayEntity type those calls send.
 */
package com.dorlebex.http.utils.daily.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UploadDayReturn extends BaseBean implements Serializable {
    List<UploadDayEntity> data;

    public List<UploadDayEntity> getData() {
        return data;
    }

    public void setData(List<UploadDayEntity> data) {
        this.data = data;
    }
}
