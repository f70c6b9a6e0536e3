package com.dorlebex.http.utils.file.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of file/head/upload: data is the URL of the stored file.
 */
public class UploadFileEntity extends BaseBean implements Serializable {
    /**
     * Null when the upload reply has no data value.
     */
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
