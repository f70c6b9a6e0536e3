/*
 * Predicate deciding whether a given BLEWriteOrRead entry is accepted.
 */
package com.dalvanex;

import com.dalvanex.blesdk.core.entity.BLEWriteOrRead;

public interface WriteOrReadFilter {
    boolean accept(BLEWriteOrRead rw);
}
