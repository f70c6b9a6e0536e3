package com.dalvanex.blesdk.core.entity;

import java.util.UUID;

/**
 * One queued GATT operation: bytes to write (or null for a read) on a characteristic of a service.
 * reTryCount counts the refusals of BleWriteQueue's filter.
 */
public class BLEWriteOrRead {
    public byte[] bytes;
    public UUID serviceUUID;
    public UUID characteristicUUID;
    /**
     * isWrite is given on its own; it is not inferred from bytes.
     */
    public boolean isWrite;
    /**
     * Starts at 0; BleWriteQueue raises it on each refusal.
     */
    public int reTryCount;

    public BLEWriteOrRead(byte[] bytes, UUID serviceUUID, UUID characteristicUUID, boolean isWrite) {
        this.bytes = bytes;
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.isWrite = isWrite;
    }
}
