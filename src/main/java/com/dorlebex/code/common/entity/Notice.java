/*
 * Stores one notification for a user and device, with its type, text content and the three record
 * times. Values move in through the all-fields constructor or the setters and out through the
 * getters untouched, so the bean keeps no link between type and content.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 消息通知 model.
 */
public class Notice implements Serializable {
    /**
     * Fixed serial version compared on read; a different value stops earlier serialized notices
     * from loading, with InvalidClassException.
     */
    static final long serialVersionUID = 55L;

    /**
     * Boxed key named noticeId, left null by the empty constructor until a key is assigned.
     */
    private Long noticeId;
    private String userId;
    private String deviceId;
    private int type;
    /**
     * Any string, null or empty included, is kept as given; limits on length or form must be kept
     * by callers.
     */
    private String content;
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public Notice() {
    }

    public Notice(Long noticeId, String userId, String deviceId, int type, String content, long createTime, long updateTime, long uploadTime) {
        this.noticeId = noticeId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.type = type;
        this.content = content;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

}
