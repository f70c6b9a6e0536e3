/*
 * Holds one time slice of a step or exercise record, linked to its parent through sportId. It
 * stores the steps, calories, distance and average pace for that slice, plus heart rate, altitude
 * and a latitude/longitude position. The two constructors differ only in whether the id and the
 * create, update and upload timestamps are supplied, and setters overwrite single fields. Nothing
 * derives one value from another, so pace is not computed from distance. toString prints every
 * field.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 记步，运动，分段表
 */
public class SportSegment implements Serializable {
    /**
     * Package-private but still used by Java serialization. Changing it breaks reading earlier
     * serialized SportSegment objects.
     */
    static final long serialVersionUID = 44L;

    private Long sportSegId;// 序号 id
    /**
     * Holds the parent record's sportId, per the foreign-key note; it is null after the
     * no-argument constructor.
     */
    private Long sportId;// 记步记录主表 外键（sportId）
    /**
     * A long here, while the sleep and heart-rate entities keep such times in int. It is still
     * whole seconds with a zero seconds part: 120 fits, 125 does not.
     */
    private long deltaTimestamp;// 分段时间戳，秒（精度为分钟，秒为0）
    private int deltaStep;// 分段步数
    /**
     * Float kilocalories; like the other float fields it carries about seven significant digits.
     */
    private float deltaCalorie;// 分段卡路里，千卡
    private float deltaDistance;// 分段距离，米
    /**
     * Seconds per kilometre, set by the caller. A slice covering 200 metres in 60 seconds has pace
     * 60 / 0.2 = 300, i.e. five minutes per kilometre.
     */
    private float deltaPace;// 分段平均配速，秒/千米
    private int heartRate;// 心率，次/分钟
    private float altitude;// 海拔，米
    /**
     * Degrees held in a float, so a coordinate with more than about seven significant digits, such
     * as 116.3974512, is rounded when stored.
     */
    private float latitude;// 纬度
    private float longitude;// 经度
    private long createTime;// 创建时间，秒
    private long updateTime;// 更新时间，秒
    private long uploadTime;// 上传时间，秒

    /**
     * Leaves sportSegId null and createTime, updateTime and uploadTime at 0. Adjacent float
     * parameters (calorie, distance, pace, then altitude, latitude, longitude) share a type, so a
     * swapped pair still compiles.
     */
    public SportSegment(Long sportId,
                        long deltaTimestamp,
                        int deltaStep,
                        float deltaCalorie,
                        float deltaDistance,
                        float deltaPace,
                        int heartRate,
                        float altitude,
                        float latitude,
                        float longitude) {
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
     * Takes every field in declaration order, including the id and the three timestamps.
     */
    public SportSegment(Long sportSegId,
                        Long sportId,
                        long deltaTimestamp,
                        int deltaStep,
                        float deltaCalorie,
                        float deltaDistance,
                        float deltaPace,
                        int heartRate,
                        float altitude,
                        float latitude,
                        float longitude,
                        long createTime,
                        long updateTime,
                        long uploadTime) {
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

    public SportSegment() {
    }

    /**
     * Returns null until an id is set through the full constructor or setSportSegId. Unboxing it
     * to long before then throws NullPointerException.
     */
    public Long getSportSegId() {
        return sportSegId;
    }

    public Long getSportId() {
        return sportId;
    }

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
