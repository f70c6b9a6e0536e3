/*
 * Carries a day's step and calorie totals with their goals, a max used to scale the chart, and a
 * list of per-slot step items; HomeDailyChart draws the nested stepItem records as bars. All
 * fields are mutable and unchecked.
 */
package com.brilanex.project.main.entity;

import java.util.List;

public class StepEntity {
    int stepValue;
    int stepGoal;
    int calValue;
    int calGoal;
    /**
     * Scaling divisor for the chart: HomeDailyChart.setList divides each item's value by the max
     * it receives, so an item equal to max gets the full bar height.
     */
    int max;
    /**
     * Stored by reference as passed to the constructors or setList. HomeDailyChart uses each
     * item's list index as its slot on a 24-slot axis.
     */
    List<stepItem> list;

    public StepEntity() {
    }

    /**
     * Leaves max at its default 0; only the six-argument constructor or setMax supplies it.
     */
    public StepEntity(int stepValue, int stepGoal, int calValue, int calGoal, List<stepItem> list) {
        this.stepValue = stepValue;
        this.stepGoal = stepGoal;
        this.calValue = calValue;
        this.calGoal = calGoal;
        this.list = list;
    }

    public StepEntity(int stepValue, int stepGoal, int calValue, int calGoal, int max, List<stepItem> list) {
        this.stepValue = stepValue;
        this.stepGoal = stepGoal;
        this.calValue = calValue;
        this.calGoal = calGoal;
        this.max = max;
        this.list = list;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public int getCalValue() {
        return calValue;
    }

    public void setCalValue(int calValue) {
        this.calValue = calValue;
    }

    public int getCalGoal() {
        return calGoal;
    }

    public void setCalGoal(int calGoal) {
        this.calGoal = calGoal;
    }

    public List<stepItem> getList() {
        return list;
    }

    public void setList(List<stepItem> list) {
        this.list = list;
    }


    /**
     * One slot of activity: start and end times, a long time value, the step value and a state
     * code. Of these the chart reads only value, and it skips items whose value is 0.
     */
    public static class stepItem {
        int startTime;
        int endTime;
        long time;
        int value;
        int state;

        public stepItem() {
        }

        public stepItem(int startTime, int endTime, long time, int value, int state) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.time = time;
            this.value = value;
            this.state = state;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
