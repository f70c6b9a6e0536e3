/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), which no
 * registry serves. Only what UploadDataUtil calls is kept. An upload is one HTTP PUT of the file to
 * <base><key>, where base is the system property http.cos (pointed at the server stand-in), by
 * default the bucket host the config implies (https://<bucket>.cos.<region>.myqcloud.com/); the
 * session token goes in the x-cos-security-token header. The access URL is the text the server
 * answers, or the object URL when the answer is empty.
 */
package com.tencent.cos.xml;

/**
 * Region and protocol of the COS service.
 */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region;
        private boolean https = false;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
