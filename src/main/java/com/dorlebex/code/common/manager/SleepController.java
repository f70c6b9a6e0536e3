/*
 * Serves sleep records from DataManager: one day's summary, that day's segment details, lists and
 * totals over a millisecond time range, the dates that have sleep data, and the sleep goals. Time
 * ranges are turned into yyyy-MM-dd strings before querying. The deep sleep rank is fetched over
 * HTTP through SleepUtil and returned as a two-value array.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ctrl.sleep.ISleepCtrl;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.sleep.SleepUtil;
import com.dorlebex.http.utils.sleep.entity.GetSleepRank;

import java.util.ArrayList;
import java.util.List;

class SleepController implements ISleepCtrl {
    @Override
    public Sleep getSleepByDate(String date) {
        return DataManager.getInstance().getSleepByDate(date);
    }

    @Override
    public List<SleepSegment> getSleepDetail(String date) {
        // Details take two steps: the day's summary supplies the sleep id that keys the segment
        // query; with no summary an empty list is returned instead of null.
        Sleep sleep = DataManager.getInstance().getSleepByDate(date);
        if (sleep != null) {
            return DataManager.getInstance().getSleepDetails(sleep.getSleepId());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<Sleep> getSleepByTime(long start, long end) {
        // Both ends are reduced to calendar dates, so whole days are queried; end is used as
        // given, so an end at exactly midnight also includes the day that starts there.
        String startDate = TimeUtil.formatHMills(start, "yyyy-MM-dd");
        String endDate = TimeUtil.formatHMills(end, "yyyy-MM-dd");
        return DataManager.getInstance().getSleepListByDate(startDate, endDate);
    }

    @Override
    public int[] getSumSleepByTime(long start, long end) {
        String startDate = TimeUtil.formatHMills(start, "yyyy-MM-dd");
        // Subtracting 1 ms makes end exclusive: an end at midnight formats to the day before, so a
        // range of seven whole days does not pull in an eighth.
        String endDate = TimeUtil.formatHMills(end - 1, "yyyy-MM-dd");
        List<Sleep> list = DataManager.getInstance().getSleepListByDate(startDate, endDate);

        int resultSleep = 0;
        int resultDeepSleep = 0;
        int resultLightSleep = 0;
        int resultAwakeSleep = 0;

        // Totals are plain int sums over the returned records, so an empty list gives four zeros.
        for (Sleep bean : list) {
            resultSleep += bean.getTotalTime();
            resultDeepSleep += bean.getDeepSleepTime();
            resultLightSleep += bean.getLightSleepTime();
            resultAwakeSleep += bean.getAwakeSleepTime();
        }
        // The result order is total, deep, light and awake sleep.
        return new int[]{resultSleep, resultDeepSleep, resultLightSleep, resultAwakeSleep};
    }

    @Override
    public void addSleep(Sleep sleep) {

    }

    @Override
    public List<String> getSleepDateByAll() {
        return DataManager.getInstance().getSleepDateByAll();
    }

    @Override
    public void setSleepTarget(int sleepTarget, int fallAsleepTarget, int wakeUpTarget) {
        // The stored goal is read, changed and written back, so its other fields are kept;
        // getDailyGoals must return a goal object for this to work.
        Goal goal = DataManager.getInstance().getDailyGoals();
        goal.setDaySleepMin(sleepTarget);
        goal.setDayStartSleep(fallAsleepTarget);
        goal.setDayEndSleep(wakeUpTarget);
        DataManager.getInstance().insertOrReplaceDailyGoal(goal);
    }

    @Override
    public void getRankByType(int fullTime, int endTime, OnBaseDataCallBack callBack) {
        new SleepUtil().postDeepSleepRank(fullTime, endTime, new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T bean) {
                // data[0] gets the deep sleep value and data[1] the wake up value from the
                // response; a null response gives no callback.
                int[] data = new int[2];
                if (bean != null) {
                    GetSleepRank entity = (GetSleepRank) bean;
                    data[0] = entity.getData().getDeepSleep();
                    data[1] = entity.getData().getWakeUp();
                    if (callBack != null) {
                        callBack.onDataCallBack(1, data);
                    }
                }
            }

            @Override
            public <T> void onFail(T bean) {
                if (callBack != null) callBack.onDataCallBack(0, "request fail");
            }
        });
    }
}
