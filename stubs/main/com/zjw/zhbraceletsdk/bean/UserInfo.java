/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): the user profile (sex true = male, cm,
 * kg).
 */
package com.zjw.zhbraceletsdk.bean;

public class UserInfo {
    private int age;
    private boolean sex;
    private int userHeight;
    private int userWeight;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public int getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(int userWeight) {
        this.userWeight = userWeight;
    }
}
