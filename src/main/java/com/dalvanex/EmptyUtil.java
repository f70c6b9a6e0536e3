/*
 * Gives a varargs emptiness check that passes all its arguments straight to EmptyCheck.isEmpty2.
 */
package com.dalvanex;

public class EmptyUtil {

    /**
     * Same rule as EmptyCheck.isEmpty2: true when any value is null, an empty string, list, map
     * or array.
     */
    public static boolean isEmpty(Object... objs) {
        return EmptyCheck.isEmpty2(objs);
    }
}
