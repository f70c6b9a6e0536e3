/*
 * Holds the device's user settings as one Serializable object that DeviceSettingManager turns to
 * and from JSON with Gson. Simple flags are plain booleans whose defaults come from field
 * initializers. Each nested settings group is created by its getter on first access, so those
 * getters never return null, even when the stored JSON lacks the group.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

public class DeviceSettingEntity implements Serializable {
    /**
     * The nested groups stay null until their getters run or Gson fills them, so the raw fields
     * may hold null.
     */
    DrinkEntity drinkEntity;
    SedentaryEntity sedentaryEntity;
    boolean tempUnitF;
    /**
     * Field names are the JSON keys Gson writes, so renaming one, such as UnitI or GestureControl,
     * leaves older stored values unread and back at their defaults.
     */
    boolean UnitI;
    /**
     * Because the class keeps its implicit no-arg constructor, Gson runs these initializers before
     * reading JSON, so a key missing from stored JSON keeps the default true here rather than
     * false.
     */
    boolean timeFormat = true;
    boolean heartRateOpen = true;
    boolean GestureControl = true;
    boolean switchWatchAlarm = true;
    boolean leftHand;

    public boolean isDisconnectAlarm() {
        return disconnectAlarm;
    }

    public DrinkEntity getDrinkEntity() {
        if (drinkEntity == null) {
            drinkEntity = new DrinkEntity();
            // Only a newly made drink group gets its end set to 30 before being cached; a group
            // read from JSON keeps whatever end it was stored with.
            drinkEntity.setEnd(30);
        }
        return drinkEntity;
    }

    /**
     * Passing null resets the group: the next getDrinkEntity call builds a fresh default with end
     * 30.
     */
    public void setDrinkEntity(DrinkEntity drinkEntity) {
        this.drinkEntity = drinkEntity;
    }

    public SedentaryEntity getSedentaryEntity() {
        if (sedentaryEntity == null) {
            sedentaryEntity = new SedentaryEntity();
            // Same pattern as the drink group: only a freshly made group gets endTime 30.
            sedentaryEntity.setEndTime(30);
        }
        return sedentaryEntity;
    }

    public void setSedentaryEntity(SedentaryEntity sedentaryEntity) {
        this.sedentaryEntity = sedentaryEntity;
    }

    boolean disconnectAlarm;
    NoDisturbEntity disturbEntity;

    public NoDisturbEntity getDisturbEntity() {
        // The lazily created group is stored in the field, so later getter calls and a later save
        // return and write the same instance.
        if (disturbEntity == null)
            disturbEntity = new NoDisturbEntity();
        return disturbEntity;
    }

    public void setDisturbEntity(NoDisturbEntity disturbEntity) {
        this.disturbEntity = disturbEntity;
    }

    NotificationSwitchEntity notificationSwitchEntity;
    HandWashEntity handWashEntity;
    ChildLockEntity childLockEntity;

    public NotificationSwitchEntity getNotificationSwitchEntity() {
        if (notificationSwitchEntity == null)
            notificationSwitchEntity = new NotificationSwitchEntity();
        return notificationSwitchEntity;
    }

    public void setNotificationSwitchEntity(NotificationSwitchEntity notificationSwitchEntity) {
        this.notificationSwitchEntity = notificationSwitchEntity;
    }

    public HandWashEntity getHandWashEntity() {
        if (handWashEntity == null)
            handWashEntity = new HandWashEntity();
        return handWashEntity;
    }

    public void setHandWashEntity(HandWashEntity handWashEntity) {
        this.handWashEntity = handWashEntity;
    }

    public ChildLockEntity getChildLockEntity() {
        if (childLockEntity == null)
            childLockEntity = new ChildLockEntity();
        return childLockEntity;
    }

    public void setChildLockEntity(ChildLockEntity childLockEntity) {
        this.childLockEntity = childLockEntity;
    }


    public boolean isTempUnitF() {
        return tempUnitF;
    }

    public void setTempUnitF(boolean tempUnitF) {
        this.tempUnitF = tempUnitF;
    }

    public boolean isUnitI() {
        return UnitI;
    }

    public void setUnitI(boolean UnitI) {
        this.UnitI = UnitI;
    }

    public boolean isLeftHand() {
        return leftHand;
    }

    public void setLeftHand(boolean leftHand) {
        this.leftHand = leftHand;
    }

    public boolean isHeartRateOpen() {
        return heartRateOpen;
    }

    public void setHeartRateOpen(boolean heartRateOpen) {
        this.heartRateOpen = heartRateOpen;
    }

    public boolean isGestureControl() {
        return GestureControl;
    }

    public void setGestureControl(boolean gestureControl) {
        GestureControl = gestureControl;
    }

    public boolean isSwitchWatchAlarm() {
        return switchWatchAlarm;
    }

    public void setSwitchWatchAlarm(boolean switchWatchAlarm) {
        this.switchWatchAlarm = switchWatchAlarm;
    }

    public boolean isTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(boolean timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setDisconnectAlarm(boolean disconnectAlarm) {
        this.disconnectAlarm = disconnectAlarm;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so it never creates missing
        // groups and prints null for them.
        return "DeviceSettingEntity{" +
                "drinkEntity=" + drinkEntity +
                ", sedentaryEntity=" + sedentaryEntity +
                ", tempUnitF=" + tempUnitF +
                ", UnitI=" + UnitI +
                ", leftHand=" + leftHand +
                ", disconnectAlarm=" + disconnectAlarm +
                ", disturbEntity=" + disturbEntity +
                ", heartRateOpen=" + heartRateOpen +
                ", GestureControl=" + GestureControl +
                ", switchWatchAlarm=" + switchWatchAlarm +
                ", notificationSwitchEntity=" + notificationSwitchEntity +
                ", handWashEntity=" + handWashEntity +
                ", childLockEntity=" + childLockEntity +
                '}';
    }
}
