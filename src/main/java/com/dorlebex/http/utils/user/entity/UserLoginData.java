/*
 * Serializable user record with numeric id and mainId, account and name texts, measures kept as
 * text, unit choices, and verify and progress ints; the plain getters and setters neither parse
 * nor check anything.
 */
package com.dorlebex.http.utils.user.entity;

import java.io.Serializable;

/**
 * A user as the server holds it. Height and weight come as text; birth as yyyy-MM-dd.
 */
public class UserLoginData implements Serializable {
    int id;
    String account;
    String lastName;
    /**
     * gender, height and weight are strings here, unlike the boolean and floats of UserHttpEntity,
     * so a caller parses them, for example "170.5" through Float.parseFloat to 170.5f, and must
     * handle null or non-numeric text.
     */
    String gender;
    String height;
    String weight;
    /**
     * birth is kept as text; nothing here parses it, so a malformed date only surfaces where a
     * caller parses it.
     */
    String birth;
    int metric;
    int tempUnit;
    String headUrl;
    int progress;
    /**
     * verify is an int with no range check; its meaning rests on the code that reads it.
     */
    int verify;
    String relation;
    /**
     * mainId and id are separate ints; nothing here links them or checks that mainId names an
     * existing user.
     */
    int mainId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getMetric() {
        return metric;
    }

    public void setMetric(int metric) {
        this.metric = metric;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }
}
