/*
 * Holds one minute-level health record from a device. It covers time fields split into year,
 * month, day, hour, minute and second; activity counts such as steps, calories and distance;
 * heart-rate, blood-pressure, oxygen, stress, breathing and temperature readings; and the owning
 * user, device and date. Every field is a boxed type, so any of them can be null. The class only
 * stores what the 42-argument constructor or the setters give it and returns it unchanged from the
 * getters.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the version from
 * the class shape, and adding, removing or retyping a field changes it.
 */
public class HealthMinDataBean implements Serializable {

    /**
     * id
     */
    private Long id;
    /**
     * 删除状态
     */
    private Integer delStatus;
    /**
     * 命令值
     */
    private Integer ctrl;
    /**
     * 表示数据类型
     */
    private Integer data_type;
    /**
     * 是否关机 1表示关机
     */
    private Integer shutdown;
    /**
     * 运动方式
     */
    private Integer sport_type;
    /**
     * 睡醒状态，以16进制表示
     * 1表示没睡眠，2表示浅睡眠  3表示深度睡眠
     */
    private String sleep;
    /**
     * 卡路里
     */
    private Float calorie;
    /**
     * 步数
     */
    private Integer step;
    /**
     * 公里
     */
    private Float distance;
    /**
     * 体温，体压状态值
     * state_type = value & 0xFF
     * 通透率 = (value >> 8) & 0xFF
     * 体温状态 = (value >> 16) & 0xFF
     * 环境光状态 = (value >> 24) & 0xFF
     */
    private Integer state_type;
    /**
     * bcd码  秒  0~59
     */
    private Integer second;
    /**
     * begin_time & end_time 备用
     */
    private Integer reserve;
    /**
     * 0:手动1：对应自动类型()
     */
    private Integer automaticMin;
    /**
     * 心跳 最小 心率
     */
    private Integer min_bpm;
    /**
     * 心跳 最大 心率
     */
    private Integer max_bpm;
    /**
     * 心跳  平均 心率
     */
    private Integer avg_bpm;
    /**
     * 压力
     */
    private Integer level;
    /**
     * 变异系数
     */
    private Integer sdnn;
    /**
     * 自增序列 第几条数据
     */
    private Integer seq;
    /**
     * bcd码  年 0~99
     */
    private Integer year;
    /**
     * bcd码  月 1~12
     */
    private Integer month;
    /**
     * bcd码  时 0~23
     */
    private Integer hour;
    /**
     * bcd码  日 1~31
     */
    private Integer day;
    /**
     * bcd码  分 0~59
     */
    private Integer min;
    /**
     * 血氧
     */
    private Integer spo2;
    /**
     * 包解析使用
     */
    private String cmd;

    /**
     * Takes every field positionally; breathRate comes right after cmd here although its field is
     * declared last. Long runs of Integer arguments, such as state_type through spo2 and then bpm,
     * dbp and sbp, let a swapped pair compile silently, so match names when adding a field.
     */
    public HealthMinDataBean(Long id,
                             Integer delStatus,
                             Integer ctrl,
                             Integer data_type,
                             Integer shutdown,
                             Integer sport_type,
                             String sleep,
                             Float calorie,
                             Integer step,
                             Float distance,
                             Integer state_type,
                             Integer second,
                             Integer reserve,
                             Integer automaticMin,
                             Integer min_bpm,
                             Integer max_bpm,
                             Integer avg_bpm,
                             Integer level,
                             Integer sdnn,
                             Integer seq,
                             Integer year,
                             Integer month,
                             Integer hour,
                             Integer day,
                             Integer min,
                             Integer spo2,
                             String cmd,
                             Integer breathRate,
                             Integer bpm,
                             Integer dbp,
                             Integer sbp,
                             Double fatigue,
                             Double bpm_hr,
                             String userId,
                             String date,
                             Integer minOfDay,
                             Integer temperType,
                             Integer temperEnv,
                             Integer temperBody,
                             Integer temperDef,
                             Integer temperArm,
                             String deviceId) {
        this.id = id;
        this.delStatus = delStatus;
        this.ctrl = ctrl;
        this.data_type = data_type;
        this.shutdown = shutdown;
        this.sport_type = sport_type;
        this.sleep = sleep;
        this.calorie = calorie;
        this.step = step;
        this.distance = distance;
        this.state_type = state_type;
        this.second = second;
        this.reserve = reserve;
        this.automaticMin = automaticMin;
        this.min_bpm = min_bpm;
        this.max_bpm = max_bpm;
        this.avg_bpm = avg_bpm;
        this.level = level;
        this.sdnn = sdnn;
        this.seq = seq;
        this.year = year;
        this.month = month;
        this.hour = hour;
        this.day = day;
        this.min = min;
        this.spo2 = spo2;
        this.cmd = cmd;
        this.breathRate = breathRate;
        this.bpm = bpm;
        this.dbp = dbp;
        this.sbp = sbp;
        this.fatigue = fatigue;
        this.bpm_hr = bpm_hr;
        this.userId = userId;
        this.date = date;
        this.minOfDay = minOfDay;
        this.temperType = temperType;
        this.temperEnv = temperEnv;
        this.temperBody = temperBody;
        this.temperDef = temperDef;
        this.temperArm = temperArm;
        this.deviceId = deviceId;
    }

    public HealthMinDataBean() {
    }

    /**
     * Sets only id and leaves the other 41 fields null.
     */
    public HealthMinDataBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Only stored here; no method in the class filters on it or acts on it.
     */
    public Integer getDelStatus() {
        return this.delStatus;
    }

    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }

    public Integer getCtrl() {
        return this.ctrl;
    }

    public void setCtrl(Integer ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Bean introspection takes the property name from this getter, so it is exposed as data_type.
     * The other underscore fields, sport_type, state_type, min_bpm, max_bpm, avg_bpm and bpm_hr,
     * follow the same pattern, and renaming a getter renames the property.
     */
    public Integer getData_type() {
        return this.data_type;
    }

    public void setData_type(Integer data_type) {
        this.data_type = data_type;
    }

    public Integer getShutdown() {
        return this.shutdown;
    }

    public void setShutdown(Integer shutdown) {
        this.shutdown = shutdown;
    }

    public Integer getSport_type() {
        return this.sport_type;
    }

    public void setSport_type(Integer sport_type) {
        this.sport_type = sport_type;
    }

    /**
     * Kept as a String, so callers compare or parse it themselves; nothing here converts it.
     */
    public String getSleep() {
        return this.sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    /**
     * The Float and Double fields (calorie, distance, fatigue, bpm_hr) are boxed and null when
     * unset; comparing two of them with == compares references, so use equals.
     */
    public Float getCalorie() {
        return this.calorie;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    /**
     * Getters return the boxed value as stored, so code such as int s = getStep() throws
     * NullPointerException when the field was never set.
     */
    public Integer getStep() {
        return this.step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Float getDistance() {
        return this.distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    /**
     * Worked through the field comment's formulas, a packed value 0x04030201 gives 0x01 from value
     * & 0xFF, 0x02 from the second byte, 0x03 from the third and 0x04 from the top byte. Because
     * each shift is masked with 0xFF, a top byte of 0x80 or more, which makes the Integer
     * negative, still decodes to 128 through 255.
     */
    public Integer getState_type() {
        return this.state_type;
    }

    public void setState_type(Integer state_type) {
        this.state_type = state_type;
    }

    public Integer getSecond() {
        return this.second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public Integer getReserve() {
        return this.reserve;
    }

    public void setReserve(Integer reserve) {
        this.reserve = reserve;
    }

    public Integer getAutomaticMin() {
        return this.automaticMin;
    }

    public void setAutomaticMin(Integer automaticMin) {
        this.automaticMin = automaticMin;
    }

    /**
     * min_bpm, max_bpm and avg_bpm are independent fields; nothing keeps min at or below avg at or
     * below max, so callers needing that order must check it.
     */
    public Integer getMin_bpm() {
        return this.min_bpm;
    }

    public void setMin_bpm(Integer min_bpm) {
        this.min_bpm = min_bpm;
    }

    public Integer getMax_bpm() {
        return this.max_bpm;
    }

    public void setMax_bpm(Integer max_bpm) {
        this.max_bpm = max_bpm;
    }

    public Integer getAvg_bpm() {
        return this.avg_bpm;
    }

    public void setAvg_bpm(Integer avg_bpm) {
        this.avg_bpm = avg_bpm;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSdnn() {
        return this.sdnn;
    }

    public void setSdnn(Integer sdnn) {
        this.sdnn = sdnn;
    }

    public Integer getSeq() {
        return this.seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    /**
     * The field comments mark the date and time parts as BCD, where a raw byte 0x23 (35 decimal)
     * stands for 23, so a BCD value must be decoded before arithmetic.
     */
    public Integer getYear() {
        return this.year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return this.month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getHour() {
        return this.hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getDay() {
        return this.day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getMin() {
        return this.min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getSpo2() {
        return this.spo2;
    }

    public void setSpo2(Integer spo2) {
        this.spo2 = spo2;
    }

    public String getCmd() {
        return this.cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }


    /**
     * The bpm field is declared below this getter; that order has no effect because no field here
     * has an initializer.
     */
    public Integer getBpm() {
        return bpm;
    }

    /**
     * 心率
     */
    private Integer bpm;

    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    /**
     * 舒张压
     */
    private Integer dbp;
    /**
     * 收缩压
     */
    private Integer sbp;
    /**
     * 疲劳度
     */
    private Double fatigue;
    /**
     * 心血管指数
     */
    private Double bpm_hr;

    public Integer getDbp() {

        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public Integer getSbp() {
        return sbp;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public Double getFatigue() {
        return fatigue;
    }

    public void setFatigue(Double fatigue) {
        this.fatigue = fatigue;
    }

    public Double getBpm_hr() {
        return bpm_hr;
    }

    public void setBpm_hr(Double bpm_hr) {
        this.bpm_hr = bpm_hr;
    }

    /**
     * Unlike the fields above, these carry no range notes; each stays null until the full
     * constructor or its setter sets it.
     */
    private String userId;
    private String date;
    private Integer minOfDay;
    private Integer temperType;
    private Integer temperEnv;
    private Integer temperBody;
    private Integer temperDef;
    private Integer temperArm;
    private String deviceId;
    private Integer breathRate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getMinOfDay() {
        return minOfDay;
    }

    public void setMinOfDay(Integer minOfDay) {
        this.minOfDay = minOfDay;
    }

    /**
     * The five temperature fields are separate Integers, with no packing or conversion here,
     * unlike state_type.
     */
    public Integer getTemperType() {
        return temperType;
    }

    public void setTemperType(Integer temperType) {
        this.temperType = temperType;
    }

    public Integer getTemperEnv() {
        return temperEnv;
    }

    public void setTemperEnv(Integer temperEnv) {
        this.temperEnv = temperEnv;
    }

    public Integer getTemperBody() {
        return temperBody;
    }

    public void setTemperBody(Integer temperBody) {
        this.temperBody = temperBody;
    }

    public Integer getTemperDef() {
        return temperDef;
    }

    public void setTemperDef(Integer temperDef) {
        this.temperDef = temperDef;
    }

    public Integer getTemperArm() {
        return temperArm;
    }

    public void setTemperArm(Integer temperArm) {
        this.temperArm = temperArm;
    }

    /**
     * deviceId and userId are plain strings here; nothing ties them to a Device object or checks
     * that they match one.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getBreathRate() {
        return breathRate;
    }

    /**
     * Every setter stores its argument as given, including null, with no range check, so values
     * such as month 13 or second 60 pass through unchanged.
     */
    public void setBreathRate(Integer breathRate) {
        this.breathRate = breathRate;
    }
}
