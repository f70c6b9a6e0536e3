/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): the drink-water reminder.
 */
package com.zjw.zhbraceletsdk.bean;

public class DrinkInfo {
    private boolean drinkEnable;
    private int drinkPeriod;
    private int drinkStartHour;
    private int drinkStartMin;
    private int drinkEndHour;
    private int drinkEndMin;

    public boolean isDrinkEnable() {
        return drinkEnable;
    }

    public void setDrinkEnable(boolean drinkEnable) {
        this.drinkEnable = drinkEnable;
    }

    public int getDrinkPeriod() {
        return drinkPeriod;
    }

    public void setDrinkPeriod(int drinkPeriod) {
        this.drinkPeriod = drinkPeriod;
    }

    public int getDrinkStartHour() {
        return drinkStartHour;
    }

    public void setDrinkStartHour(int drinkStartHour) {
        this.drinkStartHour = drinkStartHour;
    }

    public int getDrinkStartMin() {
        return drinkStartMin;
    }

    public void setDrinkStartMin(int drinkStartMin) {
        this.drinkStartMin = drinkStartMin;
    }

    public int getDrinkEndHour() {
        return drinkEndHour;
    }

    public void setDrinkEndHour(int drinkEndHour) {
        this.drinkEndHour = drinkEndHour;
    }

    public int getDrinkEndMin() {
        return drinkEndMin;
    }

    public void setDrinkEndMin(int drinkEndMin) {
        this.drinkEndMin = drinkEndMin;
    }
}
