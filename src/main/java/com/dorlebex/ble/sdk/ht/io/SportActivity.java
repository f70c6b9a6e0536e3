package com.dorlebex.ble.sdk.ht.io;

/**
 * The sport that HTWatchIO is running with the watch: its id, type and status (0 running, 2
 * stopped).
 */
public class SportActivity {
    int id;
    int sportType;
    /**
     * The default is 0, which reads as running until a status is set.
     */
    int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
