/*
 * Serializable holder for two integer lengths, a date kept as an unparsed String and an on/off
 * flag. Nothing is validated, and a new instance has both lengths at zero, a null date and open
 * set to false.
 */
package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;

public class WomenHealth implements Serializable {
    int menstrualLength;
    int periodLength;
    String strDate;
    boolean open;

    public int getMenstrualLength() {
        return menstrualLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
