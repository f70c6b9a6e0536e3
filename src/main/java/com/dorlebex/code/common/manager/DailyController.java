/*
 * Builds step, distance and calorie figures from the daily summaries and per-day segments that
 * DataManager stores, and reads and writes the daily goal. getValueByType reduces whole days.
 * getListBySize spreads the segments of each day over size equal intervals. getsSumByType totals
 * the day summaries. getValueByType and getsSumByType pass endT unchanged, while getListBySize
 * passes endT - 1.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ctrl.daily.IDailyCtrl;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.DailyStepsSegment;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.DailyType;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

class DailyController implements IDailyCtrl {
    @Override
    public DailySteps getDailyByDate(String date) {
        // Looks up the day for the current user by its date string.
        return DataManager.getInstance().getDailyDataByDate(DataManager.getInstance().getCurrentUserId(), date);
    }

    @Override
    public float getValueByType(long startT, long endT, DailyType dataType, ValueType type) {

        float totalV = 0f;
        float maxV = 0f;
        float minV = 0f;
        float lastV = 0f;
        List<DailySteps> list = DataManager.getInstance().getDailyDataByDate(startT, endT);
        for (DailySteps dailySteps : list) {

            // Only STEP tracks max, min and last. For DISTANCE and other types only the total
            // grows, so MAX, MIN and LAST return 0 for them.
            if (dataType == DailyType.STEP) {
                if (maxV == 0f || maxV < dailySteps.getTotalSteps()) {
                    maxV = dailySteps.getTotalSteps();
                }
                // The first day seeds the minimum, so a day with 0 steps can still be the minimum.
                if (dailySteps == list.get(0) || minV > dailySteps.getTotalSteps()) {
                    minV = dailySteps.getTotalSteps();
                }
                totalV += dailySteps.getTotalSteps();
                lastV = dailySteps.getTotalSteps();
            } else if (dataType == DailyType.DISTANCE) {

                totalV += dailySteps.getTotalDistance();
            } else {
                totalV += dailySteps.getTotalCalorie();
            }
        }

        if (type == ValueType.MAX_VALUE) {

            return maxV;
        } else if (type == ValueType.AVG_VALUE) {

            // The average divides by the number of days returned, and is 0 for an empty range.
            return list.size() > 0 ? totalV / list.size() : 0f;
        } else if (type == ValueType.LAST_VALUE) {

            return lastV;
        } else if (type == ValueType.MIN_VALUE) {

            return minV;
        }
        return 0f;
    }

    @Override
    public List<Float> getListBySize(long startT, long endT, int size, DailyType dataType) {

        // 查询时间段内的每日数据
        List<DailySteps> dailyList = DataManager.getInstance().getDailyDataByDate(startT, endT - 1);

        // 每个时间段的分钟数
        int interval = (int) ((endT - startT) / (size * 60 * 1000));
        // result holds the sum for the bucket being filled and last is that bucket's index.
        // interval is minutes per bucket, so a 24-hour range with size 24 gives 60.
        float result = 0f;
        int last = 0;
        List<Float> dailySegmentList = new ArrayList<>();

        // 初始化 size 个时间段
        for (int i = 0; i < size; i++) {
            dailySegmentList.add(0F);
        }

        for (DailySteps d : dailyList) {
            List<DailyStepsSegment> segmentList = DataManager.getInstance().getDailySegmentDataByDate(d.getId());
            if (segmentList == null || segmentList.size() == 0)
                continue;

            for (DailyStepsSegment s : segmentList) {
                // Converts a segment to absolute time (the day's timestamp plus its start minute)
                // and divides the offset from startT in minutes by interval. If the day starts at
                // startT, a segment at minute 90 with interval 60 falls in bucket 1.
                int currentIndex = (int) ((TimeUtil.transfromDate2Timestamp(d.getDate()) + (s.getStartTime() * 60 * 1000L) - startT) / 60 / 1000 / interval);
                if (currentIndex != last) {
                    // Removing and re-inserting at the same index replaces that bucket with its
                    // old value plus the accumulated sum. The list length stays at size.
                    dailySegmentList.add(last, dailySegmentList.remove(last) + result);
                    result = 0f;
                    last = currentIndex;
                }
                // STEP adds steps, CALORIE adds calories, and any other type adds distance.
                result += dataType == DailyType.STEP ? s.getStepsCount() : (dataType == DailyType.CALORIE ? s.getCalorieCount() : s.getDistanceCount());
            }
        }

        // Flushes the last open bucket, but only when its sum is positive.
        if (result > 0f)
            dailySegmentList.add(last, dailySegmentList.remove(last) + result);
        return dailySegmentList;
    }

    @Override
    public float getsSumByType(long startT, long endT, DailyType dataType) {
        float result = 0f;
        List<DailySteps> dailyList = DataManager.getInstance().getDailyDataByDate(startT, endT);
        for (DailySteps d : dailyList) {
            // STEP sums steps, DISTANCE sums distance, and any other type sums calories.
            result += dataType == DailyType.STEP ? d.getTotalSteps() : (dataType == DailyType.DISTANCE ? d.getTotalDistance() : d.getTotalCalorie());
        }

        return result;
    }

    @Override
    public Goal getDailyGoal() {
        return DataManager.getInstance().getDailyGoals();
    }

    @Override
    public void setDailyGoal(Goal goal) {
        // A null goal is ignored, so the stored goal stays unchanged.
        if (goal != null) {
            DataManager.getInstance().insertOrReplaceDailyGoal(goal);
        }
    }
}
