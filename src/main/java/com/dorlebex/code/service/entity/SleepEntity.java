/*
 * Holds one Sleep record together with its list of SleepSegment entries, using plain getters and
 * setters with no copying or checks.
 */
package com.dorlebex.code.service.entity;

import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;

import java.util.List;

public class SleepEntity {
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
