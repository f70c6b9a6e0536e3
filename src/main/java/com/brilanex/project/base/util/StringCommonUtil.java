package com.brilanex.project.base.util;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Text helpers shared by the screens.
 */
public class StringCommonUtil {

    /**
     * Short English weekday name. week is a Calendar.DAY_OF_WEEK value: 1 = Sunday ... 7 = Saturday.
     */
    public static String getWeekText(Context context, int week) {
        // The array has 8 entries with index 0 unused, so week indexes it directly; for example, 2
        // gives "Mon". A value above 7 throws.
        return DateFormatSymbols.getInstance(Locale.ENGLISH).getShortWeekdays()[week];
    }
}
