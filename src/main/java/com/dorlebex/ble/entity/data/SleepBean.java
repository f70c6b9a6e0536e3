/*
 * Pairs one Sleep summary with a list of SleepSegment entries. Both are plain references assigned
 * by the setters without copying, so the list is shared with the caller and may be null.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;
import java.util.List;

public class SleepBean implements Serializable {
    Sleep sleep;
    List<SleepSegment> list;

    public Sleep getSleep() {
        return sleep;
    }

    public void setSleep(Sleep sleep) {
        this.sleep = sleep;
    }

    public List<SleepSegment> getList() {
        return list;
    }

    public void setList(List<SleepSegment> list) {
        this.list = list;
    }
}
