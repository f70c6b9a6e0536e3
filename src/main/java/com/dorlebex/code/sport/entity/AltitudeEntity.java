/*
 * Mutable holder for one int, exposed through getValue and setValue; it defaults to 0.
 */
package com.dorlebex.code.sport.entity;

public class AltitudeEntity {
        int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
