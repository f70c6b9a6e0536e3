/*
 * Declares daily activity queries over start/end time ranges, selected by DailyType, along with
 * storing and reading a Goal and looking up one day's DailySteps by a date string.
 */
package com.dorlebex.code.common.ctrl.daily;

import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.manager.bean.DailyType;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.List;

public interface IDailyCtrl {

    float getValueByType(long startTime, long endTime, DailyType dailyType, ValueType valueType);

    /**
     * Unlike getValueByType, this takes no ValueType and returns a sum for the range.
     */
    float getsSumByType(long startTime, long endTime, DailyType type);

    void setDailyGoal(Goal goal);

    Goal getDailyGoal();

    List<Float> getListBySize(long startTime, long endTime, int offsetInt, DailyType dailyType);

    DailySteps getDailyByDate(String date);

}
