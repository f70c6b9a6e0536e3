/*
 * Declares optional operations for one watch family, every one of them a default method that does
 * nothing or returns a fixed value: an empty string, false, -1, 0 or null. An implementing class
 * overrides only the operations its device supports. Callers therefore get these neutral values
 * from any operation the device does not provide.
 */
package com.dorlebex.ble.sdk.ht.io;

import com.dorlebex.ble.callback.OnDataCallBack;
import com.dorlebex.ble.entity.cmd.AlarmBean;
import com.dorlebex.ble.entity.cmd.NotificationSwitch;
import com.dorlebex.ble.entity.cmd.WomenHealth;

import java.util.List;

public interface IHTWatchIO {

    default String getFirmwareVersion(){
        return "";
    }

    default String getHTUIVersion(){
        return "";
    }

    default void switchLeftHandOrRightHand(boolean isLeftHand) {

    }

    default boolean supportSkin() {
        return false;
    }

    default void setHandWashingTimeZone(AlarmBean data) {

    }

    default void setSportStatus(int m, int status, int code) {

    }

    default void setMenstruationWithModel(WomenHealth wm, OnDataCallBack onDataCallBack) {

    }

    default boolean hasOutlook() {
        return false;
    }

    default boolean hasGameScore() {
        return false;
    }

    default void getGameScore(int maxScore) {

    }

    default boolean hasTwitter() {
        return false;
    }

    /**
     * The default -1 lets callers tell an unimplemented battery reading apart from a real value of
     * 0.
     */
    default int getPowerCount() {
        return -1;
    }

    default void setConnectCount(int count) {

    }

    default int getConnectCount() {
        return 0;
    }

    default void startSportConnect(int sportType, int version) {

    }

    default void stopSportConnect(int sportType) {

    }

    default void controlDynamicBloodPressureSwitch(boolean open) {

    }

    default void controlDynamicBloodOxygenSwitch(boolean open) {

    }

    default void switchWatchAlarmLock(boolean b) {

    }

    default void setChildLock(boolean open, String pw) {

    }

    default void setOtherConfig(NotificationSwitch notification, boolean isHeart, boolean isF, boolean isI, boolean isLeft, int timeDisplay, boolean disconnectAlarm) {

    }

    default void setOtherConfig(NotificationSwitch notification, boolean isHeart, boolean isF, boolean isI, boolean isLeft, int timeDisplay) {

    }

    /**
     * The default returns null rather than an empty list, so callers must check for null before
     * iterating.
     */
    default List<Byte> getDialPosition(){
        return null;
    }

    default void sendSportData2Watch(int type, float distance, int caloriesBurned, int time) {

    }
}
