/*
 * Holds three integer targets (steps, calories and distance) as a serializable value object with
 * no checks, so any int, including zero or a negative number, is stored exactly as given.
 */
package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;

public class Goal implements Serializable {
    int stepGoal;
    int calGoal;
    int distanceGoal;

    /**
     * Leaves all three goals at zero, Java's default for int fields.
     */
    public Goal() {
    }

    public Goal(int stepGoal, int calGoal, int distanceGoal) {
        this.stepGoal = stepGoal;
        this.calGoal = calGoal;
        this.distanceGoal = distanceGoal;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public int getCalGoal() {
        return calGoal;
    }

    public void setCalGoal(int calGoal) {
        this.calGoal = calGoal;
    }

    public int getDistanceGoal() {
        return distanceGoal;
    }

    public void setDistanceGoal(int distanceGoal) {
        this.distanceGoal = distanceGoal;
    }
}
