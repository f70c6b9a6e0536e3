/*
 * Serializable record of one sample within a sport session: cumulative time, steps, calories,
 * distance and pace, plus heart rate, altitude and a latitude/longitude fix. Values enter through
 * one of three constructors or the setters and leave through the getters and toString, with no
 * validation or arithmetic anywhere. No serialVersionUID is declared, so Java serialization
 * computes one from the class shape, and any field change makes earlier serialized copies
 * unreadable.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;

public class SportSegment implements Serializable {
    /**
     * 当前活动片段id
     */
    private Long sportSegId;
    /**
     * 当前活动id
     */
    private Long sportId;
    /**
     * 累计时间戳
     */
    private long deltaTimestamp;
    /**
     * 累计步数
     */
    private int deltaStep;
    /**
     * 累计卡路里
     */
    private float deltaCalorie;
    /**
     * 累计距离
     */
    private float deltaDistance;
    /**
     * 累计配速
     */
    private float deltaPace;
    /**
     * 心率
     */
    private int heartRate;
    /**
     * 海拔高度
     */
    private float altitude;
    /**
     * 纬度
     */
    private float latitude;
    /**
     * 经度
     */
    private float longitude;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 最近修改时间
     */
    private long updateTime;
    /**
     * 最后上传时间
     */
    private long uploadTime;

    /**
     * Fills the measurement fields only; sportSegId stays null and createTime, updateTime and
     * uploadTime stay 0 until set.
     */
    public SportSegment(Long sportId, long deltaTimestamp, int deltaStep, float deltaCalorie, float deltaDistance, float deltaPace, int heartRate, float altitude, float latitude, float longitude) {
        this.sportId = sportId;
        this.deltaTimestamp = deltaTimestamp;
        this.deltaStep = deltaStep;
        this.deltaCalorie = deltaCalorie;
        this.deltaDistance = deltaDistance;
        this.deltaPace = deltaPace;
        this.heartRate = heartRate;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Sets all fourteen fields, in the same order as the field declarations.
     */
    public SportSegment(Long sportSegId, Long sportId, long deltaTimestamp, int deltaStep, float deltaCalorie, float deltaDistance, float deltaPace, int heartRate, float altitude, float latitude, float longitude, long createTime, long updateTime, long uploadTime) {
        this.sportSegId = sportSegId;
        this.sportId = sportId;
        this.deltaTimestamp = deltaTimestamp;
        this.deltaStep = deltaStep;
        this.deltaCalorie = deltaCalorie;
        this.deltaDistance = deltaDistance;
        this.deltaPace = deltaPace;
        this.heartRate = heartRate;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    /**
     * Leaves both ids null and every numeric field 0, so a fresh object reads as a zero sample at
     * latitude 0 and longitude 0.
     */
    public SportSegment() {

    }

    /**
     * Null unless set by setSportSegId or the full constructor.
     */
    public Long getSportSegId() {
        return sportSegId;
    }

    public Long getSportId() {
        return sportId;
    }

    /**
     * Returned exactly as stored; the class never converts it to or from another unit.
     */
    public long getDeltaTimestamp() {
        return deltaTimestamp;
    }

    public int getDeltaStep() {
        return deltaStep;
    }

    public float getDeltaCalorie() {
        return deltaCalorie;
    }

    public float getDeltaDistance() {
        return deltaDistance;
    }

    public float getDeltaPace() {
        return deltaPace;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public float getAltitude() {
        return altitude;
    }

    /**
     * Coordinates are floats, whose 24-bit significand gives a step of 2^-17, about 7.6e-6
     * degrees, for magnitudes between 64 and 128, roughly 0.85 m of longitude at the equator.
     */
    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setSportSegId(Long sportSegId) {
        this.sportSegId = sportSegId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public void setDeltaTimestamp(long deltaTimestamp) {
        this.deltaTimestamp = deltaTimestamp;
    }

    public void setDeltaStep(int deltaStep) {
        this.deltaStep = deltaStep;
    }

    public void setDeltaCalorie(float deltaCalorie) {
        this.deltaCalorie = deltaCalorie;
    }

    public void setDeltaDistance(float deltaDistance) {
        this.deltaDistance = deltaDistance;
    }

    public void setDeltaPace(float deltaPace) {
        this.deltaPace = deltaPace;
    }

    /**
     * Stores any int as given, including negatives or 0; no range check is applied.
     */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Lists every field in declaration order; null ids print as "null" and floats use
     * Float.toString, so 0 prints as 0.0.
     */
    @Override
    public String toString() {
        return "SportSegment{" +
                "sportSegId=" + sportSegId +
                ", sportId=" + sportId +
                ", deltaTimestamp=" + deltaTimestamp +
                ", deltaStep=" + deltaStep +
                ", deltaCalorie=" + deltaCalorie +
                ", deltaDistance=" + deltaDistance +
                ", deltaPace=" + deltaPace +
                ", heartRate=" + heartRate +
                ", altitude=" + altitude +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uploadTime=" + uploadTime +
                '}';
    }
}
