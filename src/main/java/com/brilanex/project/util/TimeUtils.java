/*
 * Gives the number of days in a month, using the Gregorian leap-year rule for February.
 */
package com.brilanex.project.util;

public class TimeUtils {

    /**
     * 获取某月天数
     *
     * @param year 年
     * @param month 月
     * @return 天数
     */
    public static int getDaysByMonth(int year, int month) {
        // Months outside 1–12 match no case and return 0.
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
               days = 31;
               break;
            case 4:
            case 6:
            case 9:
            case 11:
               days = 30;
               break;
            case 2:
               if (isLeap(year)) {// 判断是否闰年
                  days = 29;
               } else {
                  days = 28;
               }
        }
        return days;
    }

    /** 判断是否 闰年 */
    static boolean isLeap(int year) {
        // && binds tighter than ||. For example, 1900 gives false, 2000 gives true and 2024 gives
        // true.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
    }
}
