/*
 * Payload of one watch-face listing page, filled by JSON parsing through its setters. It holds a
 * list of classifies, a base URL string and two lists of tags.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 表盘列表单页
 */
public class WatchFaceAllMessage implements Serializable {
    private List<WatchFaceClassMessage> classifies;

    private String baseUrl;

    private List<WatchTagMessage> tagList;

    public List<WatchTagMessage> getTagOri() {
        return tagOri;
    }

    public void setTagOri(List<WatchTagMessage> tagOri) {
        this.tagOri = tagOri;
    }

    /**
     * tagOri sits beside tagList with the same element type. They are independent fields: each
     * getter returns its own stored list, and neither is derived from the other.
     */
    private List<WatchTagMessage> tagOri;


    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<WatchTagMessage> getTagList() {
        return tagList;
    }

    public void setTagList(List<WatchTagMessage> tagList) {
        this.tagList = tagList;
    }

    public List<WatchFaceClassMessage> getClassifies() {
        return classifies;
    }

    public void setClassifies(List<WatchFaceClassMessage> classifies) {
        this.classifies = classifies;
    }
}
