/*
 * Holds a user's profile, keyed by the string userId: name, contact details, body measures, unit
 * choices, account links, family-member fields and the three record times. Besides the plain
 * accessors, it has two getters for each boolean and a second setBirthday that parses text into
 * the Date field. Both setBirthday methods take a reference type, so a call with a bare null
 * literal does not compile; cast it to Date or String to choose one.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 用户 model. The key is userId; member users carry the owner's id in memberId.
 */
public class User implements Serializable {
    /**
     * Fixed serial version compared on read; a different value stops earlier serialized users from
     * loading, with InvalidClassException.
     */
    static final long serialVersionUID = 47L;

    private String userId;// 用户 id
    private String firstName;
    private String lastName;
    private String iconUrl;// 头像地址
    private String email;
    private String phone;
    /**
     * A java.util.Date, which is itself serializable, so the birthday goes along when the user is
     * serialized; it is null after the text setter fails to parse.
     */
    private Date birthday;// 生日
    /**
     * Primitive, so it defaults to false after the empty constructor, which reads the same as a
     * chosen value and cannot show that none was set.
     */
    private boolean gender;// 性别，true 为男
    /**
     * Kept beside metricUnit with nothing linking the two, so code that changes one must decide
     * whether to change the other.
     */
    private boolean metric;// 是否公制
    private int exerciseType;
    private float height;// 身高，cm
    private float weight;// 体重，kg
    private int max_heart;// 最大心率
    private int thirdPartyType;
    private int thirdAccount;
    private long createTime;
    private long updateTime;
    private long uploadTime;
    private String memberId;// 所属主账号 id，家庭成员才有
    private String relation;// 家庭成员关系
    private String account;// 登录账号
    private int tempUnit;// 温度单位
    private int metricUnit;// 长度单位
    private String webId;// 服务器用户 id
    private int progress;

    public User() {
    }

    public User(String userId, String firstName, String lastName, String iconUrl, String email, String phone, Date birthday, boolean gender, boolean metric, int exerciseType, float height, float weight, int max_heart, int thirdPartyType, int thirdAccount, long createTime, long updateTime, long uploadTime, String memberId, String relation, String account, int tempUnit, int metricUnit, String webId, int progress) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.iconUrl = iconUrl;
        this.email = email;
        this.phone = phone;
        this.birthday = birthday;
        this.gender = gender;
        this.metric = metric;
        this.exerciseType = exerciseType;
        this.height = height;
        this.weight = weight;
        this.max_heart = max_heart;
        this.thirdPartyType = thirdPartyType;
        this.thirdAccount = thirdAccount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.memberId = memberId;
        this.relation = relation;
        this.account = account;
        this.tempUnit = tempUnit;
        this.metricUnit = metricUnit;
        this.webId = webId;
        this.progress = progress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * This and isGender return the same field, one in get form and one in is form, so tools that
     * look for either naming find the value.
     */
    public boolean getGender() {
        return gender;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    /**
     * Same field as isMetric below, offered under both accessor namings.
     */
    public boolean getMetric() {
        return metric;
    }

    public boolean isMetric() {
        return metric;
    }

    public void setMetric(boolean metric) {
        this.metric = metric;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getMax_heart() {
        return max_heart;
    }

    public void setMax_heart(int max_heart) {
        this.max_heart = max_heart;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public int getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(int thirdAccount) {
        this.thirdAccount = thirdAccount;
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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getMetricUnit() {
        return metricUnit;
    }

    public void setMetricUnit(int metricUnit) {
        this.metricUnit = metricUnit;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The server sends the birthday as text in the same "yyyy-MM-dd" form the app uploads. Text that
     * does not parse leaves no birthday (null).
     */
    public void setBirthday(String birthday) {
        try {
            // A new formatter is built on each call; SimpleDateFormat is not thread-safe, so
            // sharing one instance across threads would need locking. Parsing is lenient by
            // default, so a month field of 13 rolls into January of the next year. Text after the
            // day, such as a time part, is ignored, and the result is midnight in the JVM's
            // default time zone.
            this.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        } catch (ParseException e) {
            // Only ParseException is caught, and on it the field is cleared rather than kept, so a
            // bad string also erases an earlier birthday.
            this.birthday = null;
        }
    }

}
