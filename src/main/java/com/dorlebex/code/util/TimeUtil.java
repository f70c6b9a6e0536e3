package com.dorlebex.code.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's time helpers. The common ones (formatHMills, transfromDate2Timestamp, addZero,
 * getCurrentDate, getNextDate2, UTC/local conversion) are inherited from the BLE layer's TimeUtil,
 * so both names reach the same code; only what the app adds lives here.
 */
public class TimeUtil extends com.dorlebex.ble.util.TimeUtil {
    /**
     * Time of the last back press that counted, shared by all callers of isTimeIntervalValid.
     */
    static long lastIntervalTime = 0;

    /**
     * 前一天，日期格式由 format 指定。Returns "" when the date does not parse.
     */
    public static String getPreDate(String todayDate, String format) {
        // Locale.US keeps digits and month names independent of the device locale; a new formatter
        // per call, as SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            Date parse = sdf.parse(todayDate);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            // Calendar carries over months and years, so the first of a month gives the last day
            // of the previous month.
            instance.add(Calendar.DATE, -1);
            return sdf.format(instance.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期所在周的全部日期，周日到周六（与日历页相同），格式由 format 指定。Returns an empty list when the
     * date does not parse.
     */
    public static List<String> getWeekAllDate(String date, String format) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so this steps back to Sunday whatever
            // the locale's first weekday, e.g. Wednesday (4) moves 3 days back.
            calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
            for (int i = 0; i < 7; i++) {
                list.add(sdf.format(calendar.getTime()));
                calendar.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            // Parsing comes before any add, so a failed parse leaves the list empty.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 当天分钟数转 "HH:mm"；1440 wraps to "00:00".
     */
    public static String getHourMinString(int minutes) {
        // e.g. 1439 gives "23:59"; 1440 gives 24 % 24 = 0, "00:00".
        return addZero(minutes / 60 % 24) + ":" + addZero(minutes % 60);
    }

    /**
     * Back press guard: true when more than 2 s have passed since the last press that returned
     * true, and that press time is then recorded; false for a second press inside the 2 s.
     */
    public static boolean isTimeIntervalValid() {
        long currentMils = System.currentTimeMillis();
        // lastIntervalTime starts at 0, so the first call is always true; the gap must be strictly
        // over 2000 ms of wall-clock time.
        if (currentMils - lastIntervalTime > 2000) {
            lastIntervalTime = currentMils;
            return true;
        }
        return false;
    }
}
