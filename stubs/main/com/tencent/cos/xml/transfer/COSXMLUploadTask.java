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
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

/**
 * One upload. It starts before the caller sets its listeners, so a listener set after the upload
 * has ended is told the outcome at once.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final File file;

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    private TransferState state = TransferState.WAITING;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean resultDelivered;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.file = new File(srcPath);
    }

    /**
     * Unlike the SDK task, this one has no pause, resume or cancel; the PUT always runs to its
     * end.
     */
    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setState(TransferState.IN_PROGRESS);
                CosXmlResult ok = null;
                CosXmlClientException ce = null;
                CosXmlServiceException se = null;
                try {
                    String url = service.putObject(request.getBucket(), request.getCosPath(), file);
                    ok = new COSXMLUploadTaskResult();
                    ok.accessUrl = url;
                    CosXmlProgressListener p;
                    synchronized (COSXMLUploadTask.this) {
                        p = progressListener;
                    }
                    if (p != null) {
                        // Progress is reported once, at full file length, after the PUT has
                        // finished; the SDK task reports it repeatedly as bytes are sent.
                        p.onProgress(file.length(), file.length());
                    }
                } catch (CosXmlClientException e) {
                    ce = e;
                } catch (CosXmlServiceException e) {
                    se = e;
                }
                synchronized (COSXMLUploadTask.this) {
                    result = ok;
                    clientException = ce;
                    serviceException = se;
                }
                setState(ok != null ? TransferState.COMPLETED : TransferState.FAILED);
                deliverResult();
            }
        }, "cos-upload").start();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        synchronized (this) {
            progressListener = listener;
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliverResult();
    }

    public void setTransferStateListener(TransferStateListener listener) {
        TransferState current;
        synchronized (this) {
            stateListener = listener;
            current = state;
        }
        if (listener != null) {
            listener.onStateChanged(current);
        }
    }

    private void setState(TransferState newState) {
        TransferStateListener l;
        synchronized (this) {
            state = newState;
            l = stateListener;
        }
        if (l != null) {
            l.onStateChanged(newState);
        }
    }

    /**
     * Tells the result listener once, when both the outcome and the listener are there.
     */
    private void deliverResult() {
        CosXmlResultListener l;
        CosXmlResult r;
        CosXmlClientException ce;
        CosXmlServiceException se;
        synchronized (this) {
            if (resultDelivered || resultListener == null
                    || (result == null && clientException == null && serviceException == null)) {
                return;
            }
            resultDelivered = true;
            l = resultListener;
            r = result;
            ce = clientException;
            se = serviceException;
        }
        if (r != null) {
            l.onSuccess(request, r);
        } else {
            l.onFail(request, ce, se);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
