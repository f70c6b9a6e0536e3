/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): sums the stages of one night.
 */
package com.garmetor.wristband2.packet;

import com.garmetor.wristband2.bean.data.SleepItemData;

import java.util.List;

public class SleepCalculateHelper {

    /** Seconds of {deep (status 1), light (status 2), awake (any other status)}. */
    public static int[] calculateDuration(List<SleepItemData> items) {
        int[] result = new int[3];
        if (items == null) return result;
        for (SleepItemData item : items) {
            int seconds = (int) ((item.getEndTime() - item.getStartTime()) / 1000);
            if (item.getStatus() == 1) {
                result[0] += seconds;
            } else if (item.getStatus() == 2) {
                result[1] += seconds;
            } else {
                result[2] += seconds;
            }
        }
        return result;
    }
}
