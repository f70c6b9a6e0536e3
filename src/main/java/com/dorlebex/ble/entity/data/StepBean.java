/*
 * Serializable pair of one DailySteps summary and a list of DailyStepsSegment entries, both
 * package-visible fields that stay null until their setters run.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;
import java.util.List;

public class StepBean implements Serializable {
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
