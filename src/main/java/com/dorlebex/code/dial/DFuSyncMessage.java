/*
 * Mutable holder that pairs a sync progress number with a SyncStatusType; the fields are
 * package-visible and start as 0 and null.
 */
package com.dorlebex.code.dial;

public class DFuSyncMessage {
   int progress;
   SyncStatusType type;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public SyncStatusType getType() {
        return type;
    }

    public void setType(SyncStatusType type) {
        this.type = type;
    }
}
