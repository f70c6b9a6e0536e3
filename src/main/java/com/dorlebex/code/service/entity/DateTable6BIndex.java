/*
 * Stores a year, month and day as ints together with a start and an end record index for that day.
 * No field is checked against another, so the caller must ensure a real date and a start no
 * greater than the end.
 */
package com.dorlebex.code.service.entity;

/**
 * One day of the watch's minute health data index table: the first and the end record index held for the date.
 */
public class DateTable6BIndex {
    private int year;
    private int month;
    private int day;
    /**
     * The getter and setter names repeat the underscore, so bean-style tools read start_index and
     * end_index as the property names; keep field and accessor names in step when editing.
     */
    private int start_index;
    private int end_index;

    public DateTable6BIndex() {
    }

    public DateTable6BIndex(int year, int month, int day, int start_index, int end_index) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.start_index = start_index;
        this.end_index = end_index;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStart_index() {
        return start_index;
    }

    public void setStart_index(int start_index) {
        this.start_index = start_index;
    }

    public int getEnd_index() {
        return end_index;
    }

    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

}
