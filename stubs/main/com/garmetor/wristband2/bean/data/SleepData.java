/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one night of sleep (timeStamp =
 * wake-up).
 */
package com.garmetor.wristband2.bean.data;

import java.util.List;

public class SleepData {
    private long timeStamp;
    private List<SleepItemData> items;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<SleepItemData> getItems() {
        return items;
    }

    public void setItems(List<SleepItemData> items) {
        this.items = items;
    }
}
