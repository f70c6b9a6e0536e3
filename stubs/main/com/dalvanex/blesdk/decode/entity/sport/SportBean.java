/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): one day of steps, with the day's totals
 * (calories kcal, distance m) and 48 half-hour values of steps, calories and distance.
 */
package com.dalvanex.blesdk.decode.entity.sport;

import java.util.ArrayList;
import java.util.List;

public class SportBean {
    private String date;
    private int stepTotal;
    private float calorieTotal;
    private int distanceTotal;
    private List<StepBean> steps = new ArrayList<>();
    private List<CalorieBean> calories = new ArrayList<>();
    private List<DistanceBean> distances = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStepTotal() {
        return stepTotal;
    }

    public void setStepTotal(int stepTotal) {
        this.stepTotal = stepTotal;
    }

    public float getCalorieTotal() {
        return calorieTotal;
    }

    public void setCalorieTotal(float calorieTotal) {
        this.calorieTotal = calorieTotal;
    }

    public int getDistanceTotal() {
        return distanceTotal;
    }

    public void setDistanceTotal(int distanceTotal) {
        this.distanceTotal = distanceTotal;
    }

    public List<StepBean> getSteps() {
        return steps;
    }

    public List<CalorieBean> getCalories() {
        return calories;
    }

    public List<DistanceBean> getDistances() {
        return distances;
    }

    public static class StepBean {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class CalorieBean {
        private float value;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static class DistanceBean {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
