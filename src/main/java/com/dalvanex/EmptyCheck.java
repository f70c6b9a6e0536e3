/*
 * Static checks for whether a set of ints are all equal and whether any of several values counts
 * as empty.
 */
package com.dalvanex;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EmptyCheck {

    public static boolean allEqual(int ... ints) {
        // Each value is compared with the first one; with no arguments or a single argument, the
        // result is true.
        int toCompare = 0;
        for(int i = 0; i < ints.length; i++){
            if(i==0)
                toCompare = ints[i];
            else if(toCompare != ints[i])
                return false;
        }

        return true;
    }

    /**
     * 判断null 和空字符串,若是列表,Map,Array,是否为空
     */
    public static boolean isEmpty2(Object... objs) {
        // Returns true as soon as any one argument is empty, so it answers "is any empty", and
        // with no arguments it returns false.
        for (Object obj : objs) {
            if (null == obj)
                return true;
            if (obj instanceof Object[]) {
                if (((Object[]) obj).length == 0) return true;
            } else if (obj instanceof String) {
                // The trim check makes whitespace-only strings count as empty too.
                if (TextUtils.isEmpty((String) obj) || TextUtils.isEmpty(((String) obj).trim())) return true;
            } else if (obj instanceof List) {
                if (((List) obj).isEmpty()) return true;
            } else if (obj instanceof Map) {
                if (((Map) obj).isEmpty()) return true;
            } else if (obj instanceof Collection) {
                if (((Collection) obj).isEmpty()) return true;
            } else if (obj instanceof int[]) {
                if (((int[]) obj).length == 0) return true;
            } else if (obj instanceof long[]) {
                if (((long[]) obj).length == 0) return true;
            } else if (obj instanceof float[]) {
                if (((float[]) obj).length == 0) return true;
            } else if (obj instanceof double[]) {
                if (((double[]) obj).length == 0) return true;
            } else if (obj instanceof byte[]) {
                if (((byte[]) obj).length == 0) return true;
            } else if (obj instanceof char[]) {
                if (((char[]) obj).length == 0) return true;
            } else if (obj instanceof short[]) {
                if (((short[]) obj).length == 0) return true;
            } else if (obj instanceof boolean[]) {
                if (((boolean[]) obj).length == 0) return true;
            } else {
                // Any other type counts as empty when its string form parses as the int 0. For
                // example, Long 0L gives "0" and counts as empty, while Double 0.0 gives "0.0",
                // which fails to parse, so it is not empty. Strings never reach this branch, so
                // the string "0" is not empty.
                try {
                    if (Integer.parseInt(String.valueOf(obj)) == 0)
                        return true;
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

}
