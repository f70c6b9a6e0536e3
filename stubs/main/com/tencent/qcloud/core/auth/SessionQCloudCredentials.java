/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), which no
 * registry serves. Only what UploadDataUtil calls is kept. An upload is one HTTP PUT of the file to
 * <base><key>, where base is the system property http.cos (pointed at the server stand-in), by
 * default the bucket host the config implies (https://<bucket>.cos.<region>.myqcloud.com/); the
 * session token goes in the x-cos-security-token header. The access URL is the text the server
 * answers, or the object URL when the answer is empty.
 */
package com.tencent.qcloud.core.auth;

/**
 * Temporary (STS) credentials: secret id and key, session token, and the valid window in epoch
 * seconds.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
