/*
 * Names the three daily totals: steps, distance and calories.
 */
package com.dorlebex.code.common.manager.bean;

public enum DailyType {
    STEP,
    DISTANCE,
    CALORIE
}
