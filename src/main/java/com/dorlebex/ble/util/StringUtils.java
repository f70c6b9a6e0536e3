/*
 * Truncates a double toward zero at a given number of decimals, returning a default when the
 * truncated value is zero.
 */
package com.dorlebex.ble.util;

import java.math.BigDecimal;

public class StringUtils {
    public static double formatDoubleNumber(double inputNumber, int size, double defaultNumber){
        // Double.toString gives the shortest decimal form, so 2.675 with size 2 truncates to 2.67,
        // while 0.004 truncates to zero and returns the default.
        BigDecimal bd = new BigDecimal(Double.toString(inputNumber));
        bd = bd.setScale(size, BigDecimal.ROUND_DOWN);
        if (bd.doubleValue()==0){
            return defaultNumber;
        }
        return bd.doubleValue();
    }
}
