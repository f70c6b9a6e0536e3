package com.dorlebex.code.common.manager.bean;

/**
 * Which value to take from a set of readings: average, maximum, minimum, last or median.
 */
public enum ValueType {
    AVG_VALUE,
    MAX_VALUE,
    MIN_VALUE,
    LAST_VALUE,
    /**
     * Any stored ordinal follows this order; inserting a constant shifts the later ordinals.
     */
    MID_VALUE
}
