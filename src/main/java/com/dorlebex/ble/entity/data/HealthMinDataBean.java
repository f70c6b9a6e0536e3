/*
 * Serializable row for one reported health sample, bundling activity, heart-rate, blood-pressure,
 * oxygen and temperature readings with date parts, owner and device identifiers. Every field is a
 * reference type (numeric wrappers or String), so a default-constructed instance holds only nulls
 * and callers must check before unboxing a getter's result. Values arrive either through the long
 * positional constructor or field by field through setters. No field is computed from another, so
 * related fields such as the date parts and minOfDay agree only if the caller keeps them so.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;

/**
 * 存储数据
 */
public class HealthMinDataBean implements Serializable {
    /**
     * 呼吸率
     */
    private Integer breathRate;

    /**
     * Boxed Long, so null marks an id not yet assigned and stays distinct from 0.
     */
    private Long id;
    /**
     * Stored and returned unchanged; no value range is enforced.
     */
    private Integer delStatus;


    /**
     * 控制位
     */
    private Integer ctrl;
    /**
     * 数据类型
     */
    private Integer data_type;

    /**
     * 是否关机
     **/
    private Integer shutdown;

    /**
     * 运动的类型
     */
    private Integer sport_type;

    /**
     * 睡眠状态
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
     * 距离
     */
    private Float distance;

    /**
     * 状态
     */
    private Integer state_type;

    /**
     * 秒数
     */
    private Integer second;

    /**
     * Boxed like every numeric field here, so null and 0 remain distinguishable when reading it.
     */
    private Integer reserve;

    /**
     * 上报的分钟数
     */
    private Integer automaticMin;

    /**
     * 最小心率
     */
    private Integer min_bpm;

    /**
     * 最大心率
     */
    private Integer max_bpm;

    /**
     * 平均心率
     */
    private Integer avg_bpm;

    /**
     * 台阶数
     */
    private Integer level;

    /**
     * sdnn精神压力
     */
    private Integer sdnn;

    /**
     * 包序号
     */
    private Integer seq;
    /**
     * 记录年
     */
    private Integer year;
    /**
     * 记录月
     */
    private Integer month;
    /**
     * 记录小时
     */
    private Integer hour;
    /**
     * 记录天
     */
    private Integer day;
    /**
     * 记录分钟
     */
    private Integer min;

    /**
     * 血氧值
     */
    private Integer spo2;

    /**
     * 命令码
     */
    private String cmd;

    /**
     * Independent of bpm_hr declared below, which is a Double. Neither is derived from the other,
     * so a reader must pick the field its writer filled.
     */
    private Integer bpm;

    /**
     * 舒张压
     */
    private Integer dbp;

    /**
     * 收缩压
     */
    private Integer sbp;

    /**
     * 疲劳值
     */
    private Double fatigue;

    /**
     * 心率
     */
    private Double bpm_hr;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 日期
     */
    private String date;
    /**
     * 一天中的分钟数（例如12:00 = 12 * 60 + 0）
     */
    private Integer minOfDay;

    /**
     * 温度类型
     */
    private Integer temperType;

    /**
     * 环境温度
     */
    private Integer temperEnv;

    /**
     * 体表温度
     */
    private Integer temperBody;

    /**
     * Stored as an unscaled Integer like the other temperature fields; no unit conversion happens
     * in this class.
     */
    private Integer temperDef;

    /**
     * 手臂位置状态
     */
    private Integer temperArm;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * Leaves every field null, so unboxing any getter's result, for example int s = getStep(),
     * throws NullPointerException until the matching setter has run.
     */
    public HealthMinDataBean() {
    }

    /**
     * Arguments bind by position only, and long runs of them share the type Integer. Swapping
     * neighbours such as dbp and sbp, or hour and day, still compiles and silently stores the
     * values in the wrong fields.
     */
    public HealthMinDataBean(Long id, Integer delStatus, Integer ctrl, Integer data_type, Integer shutdown, Integer sport_type, String sleep,
                             Float calorie, Integer step, Float distance, Integer state_type, Integer second, Integer reserve,
                             Integer automaticMin, Integer min_bpm, Integer max_bpm, Integer avg_bpm, Integer level,
                             Integer sdnn, Integer lf, Integer hf, Integer lf_hf, Integer seq, Integer year, Integer month,
                             Integer hour, Integer day, Integer min, Integer spo2, String cmd, Integer bioz_type,
                             Integer bioz_bmi, Integer bioz_fat, Integer bioz_r, Integer breathrate, Integer mdtRelax,
                             Integer mdtResult, Integer mdtStatus, Integer mdtMean, Integer mdtPnn50, Integer mdtRmssd,
                             Integer mdtSdnn, Integer af_manual, Integer af, Integer moodLevel, Integer bpm, Integer dbp,
                             Integer sbp, Double fatigue, Double bpm_hr, Long maxId, String userId, String date, Integer minOfDay,
                             Integer temperType, Integer temperEnv, Integer temperBody, Integer temperDef, Integer temperArm, String deviceId) {
        // Fields are assigned in the order they are declared, which makes it quick to check that
        // each stored value comes from its same-named parameter.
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
        this.bpm = bpm;
        this.dbp = dbp;
        this.sbp = sbp;
        this.fatigue = fatigue;
        this.bpm_hr = bpm_hr;
        this.userId = userId;
        this.date = date;
        // minOfDay is copied as passed rather than computed from hour and min. For hour 8 and min
        // 30, the caller must itself pass 8 * 60 + 30 = 510 for the fields to agree.
        this.minOfDay = minOfDay;
        this.temperType = temperType;
        this.temperEnv = temperEnv;
        this.temperBody = temperBody;
        this.temperDef = temperDef;
        this.temperArm = temperArm;
        this.deviceId = deviceId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which restores the unassigned state that getId then reports.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }

    public Integer getCtrl() {
        return ctrl;
    }

    public void setCtrl(Integer ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * The accessor names keep the underscore, so JavaBeans introspection reports a property named
     * data_type. Renaming these methods renames that property for any code that maps fields by
     * property name.
     */
    public Integer getData_type() {
        return data_type;
    }

    public void setData_type(Integer data_type) {
        this.data_type = data_type;
    }

    public Integer getShutdown() {
        return shutdown;
    }

    public void setShutdown(Integer shutdown) {
        this.shutdown = shutdown;
    }

    public Integer getSport_type() {
        return sport_type;
    }

    public void setSport_type(Integer sport_type) {
        this.sport_type = sport_type;
    }

    /**
     * Held as a String, unlike the numeric state fields, and returned exactly as it was set.
     */
    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    /**
     * calorie and distance are the only Float fields. Assigning the result to an int needs an
     * explicit cast, which truncates: 12.9f becomes 12.
     */
    public Float getCalorie() {
        return calorie;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    /**
     * state_type, sport_type and data_type are plain Integers. Nothing here maps them to named
     * constants, so any value, known or not, passes through unchanged.
     */
    public Integer getState_type() {
        return state_type;
    }

    public void setState_type(Integer state_type) {
        this.state_type = state_type;
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public Integer getReserve() {
        return reserve;
    }

    public void setReserve(Integer reserve) {
        this.reserve = reserve;
    }

    public Integer getAutomaticMin() {
        return automaticMin;
    }

    public void setAutomaticMin(Integer automaticMin) {
        this.automaticMin = automaticMin;
    }

    public Integer getMin_bpm() {
        return min_bpm;
    }

    public void setMin_bpm(Integer min_bpm) {
        this.min_bpm = min_bpm;
    }

    public Integer getMax_bpm() {
        return max_bpm;
    }

    public void setMax_bpm(Integer max_bpm) {
        this.max_bpm = max_bpm;
    }

    public Integer getAvg_bpm() {
        return avg_bpm;
    }

    public void setAvg_bpm(Integer avg_bpm) {
        this.avg_bpm = avg_bpm;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSdnn() {
        return sdnn;
    }

    public void setSdnn(Integer sdnn) {
        this.sdnn = sdnn;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    /**
     * year, month, day, hour and min are kept apart from the String date and are never
     * synchronised with it, so updating one leaves the other as it was.
     */
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    /**
     * Returns the min field, which is separate from minOfDay; setting either one leaves the other
     * unchanged.
     */
    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getSpo2() {
        return spo2;
    }

    public void setSpo2(Integer spo2) {
        this.spo2 = spo2;
    }

    /**
     * cmd is a String rather than a number, so comparisons against it must use equals, not ==.
     */
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Integer getBpm() {
        return bpm;
    }

    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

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

    /**
     * fatigue and bpm_hr are Double while most other numeric fields are Integer, so callers
     * unboxing them need a double, not an int.
     */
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
     * userId and deviceId are Strings stored as given, with no format check or trimming.
     */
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
