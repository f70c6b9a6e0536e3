/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): decodes the blocks that
 * WristbandManager.syncData() hands over. The layout is plain, not the watch's bytes: each
 * SyncDataRaw's datas is a UTF-8 JSON array of record objects whose keys are the fields of the
 * bean.data class of that dataType:
 *   1 steps        StepData        {timeStamp (epoch ms), step, distance (km), calories (kcal)}
 *   2 sleep        SleepData       {timeStamp, items: [SleepItemData {startTime, endTime, status}]}
 *                                  status 1 deep, 2 light, 3 awake
 *   3 heart rate   HeartRateData   {timeStamp, heartRate}
 *   4 oxygen       OxygenData      {timeStamp, oxygen}
 *   5 pressure     BloodPressureData {timeStamp, sbp, dbp}
 *   16 sport       SportData       {timeStamp, sportType, steps, distance (km), calories,
 *                                   duration (s), items: [SportItem {steps, distance, calories,
 *                                   heartRate, duration}]}
 *   17 temperature TemperatureData {timeStamp, body, wrist}
 *   19 games       GameData        {timeStamp, type, duration, score, level}
 *   -1 totals      TodayTotalData  {timeStamp, step, distance (m), calorie (cal), deepSleep,
 *                                   lightSleep (minutes)}, an array of one
 * The config argument is not needed by this layout.
 */
package com.garmetor.wristband2.packet;

import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.data.BloodPressureData;
import com.garmetor.wristband2.bean.data.GameData;
import com.garmetor.wristband2.bean.data.HeartRateData;
import com.garmetor.wristband2.bean.data.OxygenData;
import com.garmetor.wristband2.bean.data.SleepData;
import com.garmetor.wristband2.bean.data.SportData;
import com.garmetor.wristband2.bean.data.StepData;
import com.garmetor.wristband2.bean.data.TemperatureData;
import com.garmetor.wristband2.bean.data.TodayTotalData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SyncDataParser {

    private static <T> List<T> parse(byte[] datas, Type type) {
        if (datas == null) return null;
        return new Gson().fromJson(new String(datas, StandardCharsets.UTF_8), type);
    }

    public static List<HeartRateData> parserHeartRateData(byte[] datas) {
        return parse(datas, new TypeToken<List<HeartRateData>>() {
        }.getType());
    }

    public static List<BloodPressureData> parserBloodPressureData(byte[] datas) {
        return parse(datas, new TypeToken<List<BloodPressureData>>() {
        }.getType());
    }

    public static List<OxygenData> parserOxygenData(byte[] datas) {
        return parse(datas, new TypeToken<List<OxygenData>>() {
        }.getType());
    }

    public static List<SleepData> parserSleepData(byte[] datas, WristbandConfig config) {
        return parse(datas, new TypeToken<List<SleepData>>() {
        }.getType());
    }

    public static List<SportData> parserSportData(byte[] datas, WristbandConfig config) {
        return parse(datas, new TypeToken<List<SportData>>() {
        }.getType());
    }

    public static List<StepData> parserStepData(byte[] datas, WristbandConfig config) {
        return parse(datas, new TypeToken<List<StepData>>() {
        }.getType());
    }

    public static List<TemperatureData> parserTemperatureData(byte[] datas) {
        return parse(datas, new TypeToken<List<TemperatureData>>() {
        }.getType());
    }

    public static List<GameData> parserGameData(byte[] datas) {
        return parse(datas, new TypeToken<List<GameData>>() {
        }.getType());
    }

    public static TodayTotalData parserTotalData(byte[] datas) {
        List<TodayTotalData> list = parse(datas, new TypeToken<List<TodayTotalData>>() {
        }.getType());
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
