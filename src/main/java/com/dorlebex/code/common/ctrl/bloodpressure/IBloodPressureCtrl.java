/*
 * Declares blood-pressure queries over a start/end time range: an aggregate returned as a float
 * array, the raw Blood records, and a list built from an offset and a ValueType.
 */
package com.dorlebex.code.common.ctrl.bloodpressure;

import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.List;

public interface IBloodPressureCtrl {

    float[] getValueByType(long startTime, long endTime, ValueType valueType);

    List<Blood> getBloodPressureList(long startTime, long endTime);

    List<BloodPressure> getListBySize(long startTime, long endTime, int offsetInt, ValueType valueType);



}
