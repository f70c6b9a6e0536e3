package com.dorlebex.code.common.ctrl.bloodpressure;

/**
 * One blood pressure value; 0 when the slot has no reading.
 */
public class BloodPressure {
    /**
     * sbp and dbp are both 0 for an empty slot, which is also what the no-argument constructor
     * gives.
     */
    private int sbp;// 收缩压
    private int dbp;// 舒张压

    public BloodPressure() {
    }

    public BloodPressure(int sbp, int dbp) {
        this.sbp = sbp;
        this.dbp = dbp;
    }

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
