package com.brilanex.project.sport.gps.bean;

/**
 * One sport type of the GPS sport picker: its shown name, SportType value and row index.
 */
public class SportSelectBean {
    String typeName;
    int sportType;
    /**
     * index is stored as given; nothing here checks it against any list's size.
     */
    int index;

    public SportSelectBean(String typeName, int sportType, int index) {
        this.typeName = typeName;
        this.sportType = sportType;
        this.index = index;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getSportType() {
        return sportType;
    }

    public int getIndex() {
        return index;
    }
}
