package com.dalvanex.blesdk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats the calendar's time with pattern, for example "yyyy-MM-dd HH:mm:ss", in the
     * calendar's time zone.
     */
    public static String getDate(String pattern, Calendar calendar) {
        // A new formatter is made on every call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Without this the time would print in the device's default zone rather than the
        // calendar's.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
