/*
 * Declares sleep storage and queries: adding a Sleep record, setting deep and light targets,
 * summing or listing sleep between two times, listing the dates that have data, paged ranks, and
 * detail and record lookup by date string.
 */
package com.dorlebex.code.common.ctrl.sleep;

import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

import java.util.List;

public interface ISleepCtrl {

    /*********************************** Sleep ****************************************/
    void addSleep(Sleep sleep);

    void setSleepTarget(int deepTargetTime, int lightTargetTime, int syncDataType);

    /**
     * Returns the sums as an int array for the range from longToTime to nowTime.
     */
    int[] getSumSleepByTime(long longToTime, long nowTime);

    List<Sleep> getSleepByTime(long longToTime, long longEnd);

    List<String> getSleepDateByAll();

    void getRankByType(int rankType, int page, OnBaseDataCallBack callBack);

    List<SleepSegment> getSleepDetail(String dateTemp);

    Sleep getSleepByDate(String selectDate);
}
