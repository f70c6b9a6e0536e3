/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), which no
 * registry serves. Only what UploadDataUtil calls is kept. An upload is one HTTP PUT of the file to
 * <base><key>, where base is the system property http.cos (pointed at the server stand-in), by
 * default the bucket host the config implies (https://<bucket>.cos.<region>.myqcloud.com/); the
 * session token goes in the x-cos-security-token header. The access URL is the text the server
 * answers, or the object URL when the answer is empty.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/**
 * Starts uploads on the service.
 */
public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /**
     * Starts uploading srcPath to bucket/cosPath on a background thread. uploadId (a resumed
     * multipart upload) is not used by the stand-in.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
