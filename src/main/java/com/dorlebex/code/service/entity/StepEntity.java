/*
 * Holds one DailySteps record together with its list of DailyStepsSegment entries. The setters
 * store the given references as they are, and nothing checks the list against the record.
 */
package com.dorlebex.code.service.entity;

import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.DailyStepsSegment;

import java.util.List;

public class StepEntity {

    DailySteps dailySteps;
    List<DailyStepsSegment> list;

    public DailySteps getDailySteps() {
        return dailySteps;
    }

    public void setDailySteps(DailySteps dailySteps) {
        this.dailySteps = dailySteps;
    }

    public List<DailyStepsSegment> getList() {
        return list;
    }

    public void setList(List<DailyStepsSegment> list) {
        this.list = list;
    }
}
