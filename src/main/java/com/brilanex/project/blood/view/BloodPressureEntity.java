package com.brilanex.project.blood.view;

/**
 * One point of BloodPressureChart: systolic and diastolic pressure (0 for a slot without data).
 */
public class BloodPressureEntity {
    /**
     * 0 until set, which is the no-data value.
     */
    int sbp;
    int dbp;

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }
}
