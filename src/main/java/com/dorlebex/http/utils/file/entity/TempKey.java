/*
 * Serializable holder of a temporary storage key: the nested Credentials carries the secret id,
 * secret key and session token, while the outer object holds the validity window as two longs.
 */
package com.dorlebex.http.utils.file.entity;

import java.io.Serializable;

/**
 * Temporary COS key of file/head/getKey; times are in seconds.
 */
public class TempKey implements Serializable {
    Credentials credentials;
    /**
     * startTime and expiredTime are plain longs with no check that one precedes the other; any
     * expiry test is done by the caller in the same unit.
     */
    long startTime;
    long expiredTime;

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Temporary secret id, secret key and session token.
     */
    public static class Credentials implements Serializable {
        /**
         * The three credential strings are null until set, and nothing here checks that they
         * belong together.
         */
        String tmpSecretId;
        String tmpSecretKey;
        String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
