/*
 * Checks how DataManager stores and merges what a watch syncs, and how the heart-rate,
 * blood-oxygen and blood-pressure controllers from ControllerManager read those rows back as
 * averages, extremes and latest values. setUp resets both singletons by reflection and writes the
 * current-user keys to shared preferences before getInstance, so calls without a user argument
 * resolve to UID. Each test inserts its own rows, several of them twice, and its expected numbers
 * are traced from those inserts.
 */
package com.dorlebex.code.common.manager.base;

import android.content.Context;

import com.dorlebex.code.common.ctrl.bloodpressure.BloodPressure;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.DailyStepsSegment;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The storage rules the sync, chart and account jobs rest on, through DataManager (and the
 * controllers that aggregate its rows) on a fresh database per test.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private static final String UID = "user@test";
    private static final String MAC = "AA:BB:CC:DD:EE:FF";
    /**
     * Milliseconds in a day (86,400,000); the ranges below run from a midnight to that midnight
     * plus DAY.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Context context;
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // BaseApplication.init also starts the watch SDK and the weather service, which these
        // tests do not need, so only its context field is set here. DataManager is a process-wide
        // singleton; it is dropped so each test opens the database of its own sandbox.
        setStatic(BaseApplication.class, "mInstance", context);
        setStatic(DataManager.class, "dataManager", null);
        // Written before getInstance so DataManager starts with UID as the current user.
        SharedPreferencesHelper.putString(context, "CURRENT_USER_ID", UID);
        // An empty member id leaves the main user current; the user test sets a member and clears
        // it again before its device checks.
        SharedPreferencesHelper.putString(context, "CURRENT_MEMBER_USER_ID", "");
        dm = DataManager.getInstance();
        User user = new User();
        user.setUserId(UID);
        // Every test starts with a bare row for UID; the user test writes the same id again with
        // account, web id and birthday filled in.
        dm.insertOrReplaceUser(user);
    }

    /**
     * The null receiver is valid only because the field is static; a renamed field makes setUp
     * fail with NoSuchFieldException.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Turns "yyyy-MM-dd HH:mm" text into the millisecond timestamp the controllers take as range
     * bounds.
     */
    private static long at(String dateTime) {
        return TimeUtil.transfromDate2Timestamp(dateTime, "yyyy-MM-dd HH:mm");
    }

    @Test
    public void sameDaySyncedAgainIsMergedIntoOneRow() {
        long id = dm.insertOrReplaceDaily(new DailySteps(UID, MAC, "2024-03-05", 2024, 3, 5, 1000, 40f, 700, 10));
        // Same uid, mac and date as the first insert, so the same row id comes back and all four
        // totals are replaced, not added: 2500 steps, not 3500.
        long again = dm.insertOrReplaceDaily(new DailySteps(UID, MAC, "2024-03-05", 2024, 3, 5, 2500, 90f, 1800, 25));
        dm.insertOrReplaceDaily(new DailySteps(UID, MAC, "2024-03-06", 2024, 3, 6, 300, 9f, 200, 3));
        dm.cleanDaoSession();

        assertEquals(id, again);
        assertEquals(2, dm.getDailyDataByAll(UID).size());
        DailySteps day = dm.getDailyDataByDate(UID, "2024-03-05");
        assertEquals(2500, day.getTotalSteps());
        assertEquals(90f, day.getTotalCalorie(), 0.001f);
        assertEquals(1800, day.getTotalDistance());
        assertEquals(25, day.getTotalActiveTime());
        // The highest daily count is the merged 2500, not the 300 of the next day.
        assertEquals(2500, dm.getMaxDailyData().get("HIGH_STEPS"));

        // A minute range delivered twice keeps one segment with the newer counts; minutes 50 to
        // 130 spread over hours 0, 1 and 2.
        dm.insertOrReplaceDailySegment(new DailyStepsSegment((int) id, 300, 12f, 200, 50, 130, 80));
        // Same day id and minute range 50 to 130, so this replaces the segment above instead of
        // adding a second one.
        dm.insertOrReplaceDailySegment(new DailyStepsSegment((int) id, 400, 16f, 260, 50, 130, 80));
        assertEquals(1, dm.getDailySegmentDataByDate(id).size());
        assertEquals(400, dm.getSumDailySegmentData(String.valueOf(id)).get("TOTAL_STEPS"));
        // Type 0 spreads the steps evenly by minute: 400 over 80 minutes is 5 a minute, so hour 0
        // gets minutes 50 to 60 (50), hour 1 all sixty (300) and hour 2 minutes 120 to 130 (50).
        List<Float> hours = dm.getDailyHourDataByType(id, 0);
        assertEquals(50f, hours.get(0), 0.01f);
        assertEquals(300f, hours.get(1), 0.01f);
        assertEquals(50f, hours.get(2), 0.01f);
    }

    private void heartRate(String dateTime, int bpm, boolean dynamic) {
        dm.insertOrReplaceHeartRate(new HeartRate(UID, MAC, dynamic, dateTime + ":00", 0, bpm, null));
    }

    @Test
    public void heartRateAggregatesOverDayWeekAndMonth() {
        heartRate("2024-03-05 08:00", 60, false);
        heartRate("2024-03-05 12:00", 90, false);
        heartRate("2024-03-05 12:00", 140, false); // same minute again: the first reading stays
        heartRate("2024-03-05 13:00", 150, true);  // dynamic readings are not in the statistics
        heartRate("2024-03-05 20:00", 75, false);
        heartRate("2024-03-07 10:00", 100, false);
        heartRate("2024-03-28 10:00", 50, false);

        long day = at("2024-03-05 00:00");
        List<String> week = TimeUtil.getWeekAllDate("2024-03-05", "yyyy-MM-dd");
        long weekStart = TimeUtil.transfromDate2Timestamp(week.get(0));
        // The week of 2024-03-05 starts on Sunday 2024-03-03, so the seventh date plus DAY ends
        // the range at the next Sunday's midnight.
        long weekEnd = TimeUtil.transfromDate2Timestamp(week.get(6)) + DAY;
        long monthStart = at("2024-03-01 00:00");
        long monthEnd = at("2024-04-01 00:00");

        com.dorlebex.code.common.ctrl.heart.IHeartRateCtrl hr = ControllerManager.getInstance().getHeartRateCtrl();
        // The static readings of the 5th are 60, 90 and 75 (140 dropped as a repeat, 150 left out
        // as dynamic), so the average is 225 / 3 = 75, the maximum 90, the minimum 60 and the
        // last, at 20:00, 75.
        assertEquals(75, hr.getDailyValue(day, day + DAY, ValueType.AVG_VALUE).getValue());
        assertEquals(90, hr.getDailyValue(day, day + DAY, ValueType.MAX_VALUE).getValue());
        assertEquals(60, hr.getDailyValue(day, day + DAY, ValueType.MIN_VALUE).getValue());
        assertEquals(75, hr.getDailyValue(day, day + DAY, ValueType.LAST_VALUE).getValue());
        // The maximum carries the time of its reading, 12:00 on the 5th.
        assertEquals(at("2024-03-05 12:00"), hr.getDailyValue(day, day + DAY, ValueType.MAX_VALUE).getTimestamp());

        assertEquals("2024-03-03", week.get(0));
        // The week adds 100 on the 7th, both its highest and its latest reading; the 28th lies
        // outside it.
        assertEquals(100, hr.getDailyValue(weekStart, weekEnd, ValueType.MAX_VALUE).getValue());
        assertEquals(100, hr.getDailyValue(weekStart, weekEnd, ValueType.LAST_VALUE).getValue());
        assertEquals(50, hr.getDailyValue(monthStart, monthEnd, ValueType.MIN_VALUE).getValue());
        // The month holds 60, 90, 75, 100 and 50, so its minimum is 50 and its average 375 / 5 =
        // 75.
        assertEquals(75, hr.getDailyValue(monthStart, monthEnd, ValueType.AVG_VALUE).getValue());
    }

    private void blood(int type, String value, long time) {
        // The reading time fills both time arguments and its formatted day the date text.
        dm.insertOrReplaceBlood(new Blood(UID, MAC, type, value, TimeUtil.formatHMills(time, "yyyy-MM-dd"), time, time, 0));
    }

    @Test
    public void bloodPressureAndOxygenAreKeptApartByType() {
        long t1 = at("2024-03-05 09:00");
        long t2 = at("2024-03-05 21:00");
        long t3 = at("2024-03-06 09:00");
        blood(2, "97", t1);
        blood(1, "80,120", t1); // same time as the oxygen reading: both are kept
        blood(2, "93", t2);
        blood(2, "93", t2);     // delivered again: not doubled
        blood(1, "90,140", t2);
        blood(2, "99", t3);

        // The latest row of each type is returned: pressure from 21:00 on the 5th, oxygen from
        // 09:00 on the 6th.
        assertEquals("90,140", dm.queryBloodPressure(UID).getValue());
        assertEquals("99", dm.queryBloodOxygen(UID).getValue());

        long day = at("2024-03-05 00:00");
        // The end bound is the last millisecond of the 5th; only 97 and 93 are found, so the
        // repeated 93 was stored once and pressure rows are not counted.
        assertEquals(2, dm.queryBloodOxygenByTime(day, day + DAY - 1).size());
        com.dorlebex.code.common.ctrl.bloodoxygen.IBloodOxygenCtrl oxygen = ControllerManager.getInstance().getOxygenCtrl();
        assertEquals(95f, oxygen.getValueByType(day, day + DAY, ValueType.AVG_VALUE), 0.01f);
        assertEquals(97f, oxygen.getValueByType(day, day + DAY, ValueType.MAX_VALUE), 0.01f);
        assertEquals(93f, oxygen.getValueByType(day, day + DAY, ValueType.MIN_VALUE), 0.01f);
        // Two days add the 99 of the 6th: (97 + 93 + 99) / 3 = 289 / 3.
        assertEquals(289f / 3, oxygen.getValueByType(day, day + 2 * DAY, ValueType.AVG_VALUE), 0.01f);

        com.dorlebex.code.common.ctrl.bloodpressure.IBloodPressureCtrl pressure = ControllerManager.getInstance().getPressureCtrl();
        // Pressure text is "diastolic,systolic", but the result is [systolic, diastolic]:
        // averaging "80,120" and "90,140" gives 130 and 85.
        float[] avg = pressure.getValueByType(day, day + DAY, ValueType.AVG_VALUE);
        assertEquals(130f, avg[0], 0.01f); // systolic
        assertEquals(85f, avg[1], 0.01f);  // diastolic
        assertEquals(140f, pressure.getValueByType(day, day + DAY, ValueType.MAX_VALUE)[0], 0.01f);
        assertEquals(140f, pressure.getValueByType(day, day + DAY, ValueType.LAST_VALUE)[0], 0.01f);
        // A bucket size of 24 * 60 makes the whole day one element, which averages to the same 130
        // over 85.
        BloodPressure perDay = pressure.getListBySize(day, day + DAY, 24 * 60, ValueType.AVG_VALUE).get(0);
        assertEquals(130, perDay.getSbp());
        assertEquals(85, perDay.getDbp());
    }

    @Test
    public void nightAcrossMidnightIsStoredUnderTheWakingDay() {
        // 23:00 on the 4th to 07:00 on the 5th, in minutes of the day.
        Sleep night = new Sleep(UID, MAC, 23 * 60, 7 * 60, 480, 200, 250, 30, "2024-03-05", 2024, 3, 5);
        // Filed under 2024-03-05, the day it ends; its start minute (1380) is above its end (420)
        // because it crosses midnight.
        long sleepId = dm.insertOrReplaceSleep(night);
        dm.insertOrReplaceSleepSegment(new SleepSegment(sleepId, 23 * 60, 24 * 60, 2));
        dm.insertOrReplaceSleepSegment(new SleepSegment(sleepId, 0, 7 * 60, 3));
        // Repeats the segment above exactly; the test expects it stored once.
        dm.insertOrReplaceSleepSegment(new SleepSegment(sleepId, 0, 7 * 60, 3));

        // A shorter partial sync of the same night does not replace it; a longer one does.
        assertEquals(sleepId, dm.insertOrReplaceSleep(new Sleep(UID, MAC, 2 * 60, 7 * 60, 300, 100, 180, 20, "2024-03-05", 2024, 3, 5)));
        dm.cleanDaoSession();
        // The one-argument lookup uses the current user; the 480-minute night survived the
        // 300-minute sync.
        assertEquals(480, dm.getSleepByDate("2024-03-05").getTotalTime());
        // 570 minutes beats 480, so this sync replaces the night, its 22:00 start included, under
        // the same id.
        assertEquals(sleepId, dm.insertOrReplaceSleep(new Sleep(UID, MAC, 22 * 60, 7 * 60 + 30, 570, 230, 300, 40, "2024-03-05", 2024, 3, 5)));
        dm.cleanDaoSession();

        Sleep stored = dm.getSleepByDate(UID, MAC, "2024-03-05");
        assertEquals(570, stored.getTotalTime());
        assertEquals(22 * 60, stored.getStartTime());
        assertEquals(2, dm.getSleepDetails(sleepId).size());
        assertNull(dm.getSleepByDate("2024-03-04"));
        assertEquals(1, dm.getSleepListByDate("2024-03-05", "2024-03-11").size());
        assertEquals(1, dm.getSleepDateByAll().size());
    }

    @Test
    public void currentUserAndBoundDeviceAreFoundByTheKeysTheAppWrites() {
        User main = new User();
        main.setUserId(UID);
        main.setAccount(UID);
        main.setWebId("42");
        // Given as text; getBirthday returns a date that must format back to the same day.
        main.setBirthday("1990-06-15");
        dm.insertOrReplaceUser(main);
        User member = new User();
        member.setUserId("member-1");
        // The member points at the main user through memberId, which getMemberUserList(UID)
        // matches.
        member.setMemberId(UID);
        dm.insertOrReplaceUser(member);

        assertEquals("42", dm.getCurrentUserInfo().getWebId());
        assertEquals(UID, dm.getUserByAccount(UID).getUserId());
        assertEquals("1990-06-15", TimeUtil.formatHMills(dm.getUserById(UID).getBirthday().getTime(), "yyyy-MM-dd"));
        assertEquals(1, dm.getMemberUserList(UID).size());
        // With a member selected, getCurrentUserId returns the member while getMainUser still
        // returns UID.
        SharedPreferencesHelper.putString(context, "CURRENT_MEMBER_USER_ID", "member-1");
        assertEquals("member-1", dm.getCurrentUserId());
        assertEquals(UID, dm.getMainUser().getUserId());
        SharedPreferencesHelper.putString(context, "CURRENT_MEMBER_USER_ID", "");

        Device watch = new Device(MAC, UID, "Watch", "DorlebexWatch", "1.0", true, null, null, "{}", 0, 0, 0);
        dm.insertOrReplaceDevice(watch);
        // Same MAC and user with firmware 1.1: one row remains, carrying the newer version.
        dm.insertOrReplaceDevice(new Device(MAC, UID, "Watch", "DorlebexWatch", "1.1", true, null, null, "{}", 0, 0, 0));
        dm.cleanDaoSession();
        assertEquals(1, dm.getDeviceByAll(UID).size());
        assertEquals("1.1", dm.getBindDevice().getFirmwareVersion());
        assertEquals(MAC, dm.getCurrentDeviceId());

        // Unbinding keeps the device row but makes getBindDevice return null and the current
        // device id empty.
        dm.unbindDevice(UID);
        assertNull(dm.getBindDevice());
        assertEquals("", dm.getCurrentDeviceId());
        assertEquals(1, dm.getDeviceByAll(UID).size());
    }
}
