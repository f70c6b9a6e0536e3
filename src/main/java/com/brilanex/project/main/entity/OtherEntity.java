package com.brilanex.project.main.entity;

/**
 * Home card of a single latest reading (heart rate, blood pressure, sport, blood oxygen): its time
 * text, value text and title.
 */
public class OtherEntity {
    String time;
    String value;
    String title;

    /**
     * All three values are display text and are kept as given. There are no setters, so an entity
     * never changes after it is built.
     */
    public OtherEntity(String time, String value, String title) {
        this.time = time;
        this.value = value;
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
