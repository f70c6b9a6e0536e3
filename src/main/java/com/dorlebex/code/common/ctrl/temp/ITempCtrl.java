package com.dorlebex.code.common.ctrl.temp;

import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.List;

/**
 * Body temperature readings (Blood rows of type 3).
 */
public interface ITempCtrl {

    /**
     * Stored as a Blood row of type 3, so temperature shares ht_blood with pressure and oxygen
     * readings.
     */
    void addTempValue(float value);

    float getValueByType(long startTime, long endTime, ValueType type);

    /**
     * One value per size-minute bucket of the range.
     */
    List<Float> getListBySize(long startTime, long endTime, int size, ValueType type);

    List<Blood> getTempValueListByTime(long startTimeS, long endTimeS);
}
