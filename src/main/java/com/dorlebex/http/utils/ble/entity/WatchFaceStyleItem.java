/*
 * Serializable holder for one watch-face entry as parsed from a reply. It keeps a numeric id,
 * display strings, image and bin file URLs, the bin file's MD5, a custom flag and two further
 * values. Each field has a getter and a setter that do no validation.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;

/**
 * 表盘样式UI 数据接收bean
 */
public class WatchFaceStyleItem implements Serializable {
    /**
     * Being a primitive int, id stays 0 when the reply omits it.
     */
    private int id;
    private String name;
    private String colour;
    /**
     * 表盘图片URL
     */
    private String picUrl;
    /**
     * 表盘 图标URL
     */
    private String originalPic;
    /**
     * 表盘bin文件url
     */
    private String binUrl;
    /**
     * 表盘bin文件的md5；
     */
    private String binMd5;
    /**
     * 自定义表盘
     */
    private boolean isDiy;
    private int rawable;
    private String volume;

    public String getOriginalPic() {
        return originalPic;
    }

    public void setOriginalPic(String originalPic) {
        this.originalPic = originalPic;
    }

    public int getRawable() {
        return rawable;
    }

    public void setRawable(int rawable) {
        this.rawable = rawable;
    }

    /**
     * Gson binds fields, so it reads and writes the JSON key "isDiy", while bean-style tools would
     * see the property as diy. The flag stays false when the key is absent.
     */
    public boolean isDiy() {
        return isDiy;
    }

    public void setDiy(boolean diy) {
        isDiy = diy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getBinMd5() {
        return binMd5;
    }

    /**
     * The MD5 text is stored exactly as received, with no check on its length or letter case.
     */
    public void setBinMd5(String binMd5) {
        this.binMd5 = binMd5;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
