/*
 * Holds one on/off flag per notification source as a serializable object. Every named source
 * starts enabled and only the other flag starts disabled, so a freshly built instance opts in to
 * all listed sources. Each getter and setter reads or writes its own field directly, with no
 * validation, no shared state between flags and no required call order.
 */
package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;

/**
 * Fields are package-private, so classes in the same package can read or change them without going
 * through the accessors. The initial values below are set on every new instance because the class
 * relies on the implicit no-argument constructor.
 */
public class NotificationSwitch implements Serializable {
    //notification
    boolean Sms = true;
    boolean call = true;
    boolean gmail = true;
    boolean qq = true;
    boolean skype = true;
    boolean twitter = true;
    boolean whatapp = true;
    boolean wechat = true;
    boolean faceBook = true;
    boolean outlook = true;
    boolean instagram = true;
    boolean linkedin = true;
    boolean snapchat = true;
    boolean pinterest = true;
    boolean line = true;
    boolean kakao = true;
    boolean telegram = true;
    boolean viber = true;
    /**
     * Unlike the 18 flags above it, this one defaults to false, so it stays off until
     * setOther(true) is called.
     */
    boolean other = false;

    /**
     * The accessors for the capitalised field Sms are still exposed as isSms and setSms. The
     * setter's parameter is lowercase sms, so the assignment can name the field without a this
     * qualifier and no shadowing occurs.
     */
    public boolean isSms() {
        return Sms;
    }

    public void setSms(boolean sms) {
        Sms = sms;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public boolean isGmail() {
        return gmail;
    }

    public void setGmail(boolean gmail) {
        this.gmail = gmail;
    }

    public boolean isQq() {
        return qq;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public boolean isSkype() {
        return skype;
    }

    public void setSkype(boolean skype) {
        this.skype = skype;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public void setTwitter(boolean twitter) {
        this.twitter = twitter;
    }

    public boolean isWhatapp() {
        return whatapp;
    }

    public void setWhatapp(boolean whatapp) {
        this.whatapp = whatapp;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public boolean isFaceBook() {
        return faceBook;
    }

    public void setFaceBook(boolean faceBook) {
        this.faceBook = faceBook;
    }

    public boolean isOutlook() {
        return outlook;
    }

    public void setOutlook(boolean outlook) {
        this.outlook = outlook;
    }

    public boolean isInstagram() {
        return instagram;
    }

    public void setInstagram(boolean instagram) {
        this.instagram = instagram;
    }

    public boolean isLinkedin() {
        return linkedin;
    }

    public void setLinkedin(boolean linkedin) {
        this.linkedin = linkedin;
    }

    public boolean isSnapchat() {
        return snapchat;
    }

    public void setSnapchat(boolean snapchat) {
        this.snapchat = snapchat;
    }

    public boolean isPinterest() {
        return pinterest;
    }

    public void setPinterest(boolean pinterest) {
        this.pinterest = pinterest;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public boolean isKakao() {
        return kakao;
    }

    public void setKakao(boolean kakao) {
        this.kakao = kakao;
    }

    public boolean isTelegram() {
        return telegram;
    }

    public void setTelegram(boolean telegram) {
        this.telegram = telegram;
    }

    public boolean isViber() {
        return viber;
    }

    public void setViber(boolean viber) {
        this.viber = viber;
    }

    /**
     * On a new instance this is the only getter that returns false.
     */
    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }
}
