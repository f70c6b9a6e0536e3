/*
 * Stores one position on a user's route: latitude and longitude, the time of the fix, the workout
 * it belongs to through sportId, and the three record times. It is a plain serializable holder
 * with no checks, so coordinate ranges and the link to a workout depend on callers.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 轨迹点 model.
 */
public class Track implements Serializable {
    /**
     * Fixed serial version checked on deserialization; changing it makes earlier serialized points
     * fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 59L;

    private Long trackId;
    private String userId;
    /**
     * Boxed, so a point may carry null here; nothing in the class checks that the value names an
     * existing workout.
     */
    private Long sportId;
    /**
     * Kept in double precision with no range check, so values outside -90 to 90 for latitude or
     * -180 to 180 for longitude are stored as given.
     */
    private double latitude;
    private double longitude;
    /**
     * Set independently of createTime; neither is filled from the other.
     */
    private long time;
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public Track() {
    }

    public Track(Long trackId, String userId, Long sportId, double latitude, double longitude, long time, long createTime, long updateTime, long uploadTime) {
        this.trackId = trackId;
        this.userId = userId;
        this.sportId = sportId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getTrackId() {
        return trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
