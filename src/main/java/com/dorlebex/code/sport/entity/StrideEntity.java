/*
 * Mutable holder for one int, read and written through getValue and setValue.
 */
package com.dorlebex.code.sport.entity;

public class StrideEntity {

        int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
