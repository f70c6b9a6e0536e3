/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), which no
 * registry serves. Only what UploadDataUtil calls is kept. An upload is one HTTP PUT of the file to
 * <base><key>, where base is the system property http.cos (pointed at the server stand-in), by
 * default the bucket host the config implies (https://<bucket>.cos.<region>.myqcloud.com/); the
 * session token goes in the x-cos-security-token header. The access URL is the text the server
 * answers, or the object URL when the answer is empty.
 */
package com.tencent.cos.xml.model;

/**
 * Result of a request; accessUrl is where the uploaded object can be fetched.
 */
public class CosXmlResult {
    public String accessUrl;
}
