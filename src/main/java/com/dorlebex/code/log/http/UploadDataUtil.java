/*
 * Uploads a local file to Tencent COS object storage using temporary credentials and reports the
 * result through one shared OnUploadCallBack. getTmeKeyAndUploadFile first requests a temporary
 * key through UploadFileUtil. On success, getCosXmlService stores that key in the key field and
 * builds a Guangzhou-region HTTPS service whose MyCredentialProvider reads the field. uploadFile
 * then starts a TransferManager upload. A finished upload reports the object's access URL, while a
 * failed key request or transfer reports a message. The callback and key live on one lazily
 * created shared instance, so setCallBack should run before an upload starts.
 */
package com.dorlebex.code.log.http;

import android.content.Context;
import android.util.Log;

import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.file.UploadFileUtil;
import com.dorlebex.http.utils.file.entity.TempKey;
import com.dorlebex.http.utils.file.entity.UploadFileKey;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class UploadDataUtil {


    /**
     * The single shared instance is created on the first getInstance call and returned on every
     * later call, so every caller shares its callBack and key.
     */
    static UploadDataUtil uploadDataUtil;

    public static UploadDataUtil getInstance() {
        if (uploadDataUtil == null) {
            uploadDataUtil = new UploadDataUtil();
        }
        return uploadDataUtil;
    }

    /**
     * Receives the outcome of every upload started through this instance; while it is null,
     * successes and failures are not reported to anyone.
     */
    OnUploadCallBack callBack;

    /**
     * 设置文件上传 返回回调
     *
     * @param callBack
     */
    public void setCallBack(OnUploadCallBack callBack) {
        this.callBack = callBack;
    }



    /**
     * 初始化上传链接
     *
     * @param context
     * @return
     */
    public CosXmlService getCosXmlService(Context context, TempKey tempKey) {
        //1、创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-guangzhou")
                .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
                .builder();
        // The key is stored before the provider is built because MyCredentialProvider reads this
        // field rather than its own copy each time the SDK asks it for credentials; a later call
        // replaces the key seen by providers made earlier too.
        key = tempKey;
        MyCredentialProvider myCredentialProvider = new UploadDataUtil.MyCredentialProvider();
        //3、获取 CosXmlService 对象
        return new CosXmlService(context, serviceConfig, myCredentialProvider);
    }


    /**
     * Runs asynchronously: the upload starts only after the key request succeeds. fileName becomes
     * the prefix of the object key and path is the local file.
     */
    public void getTmeKeyAndUploadFile(String fileName, String path, Context context) {
        Log.d("uploadlog1", "getTmeKeyAndUploadFile: " + fileName);
        new UploadFileUtil().getKey(new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T data) {
                // The response is cast to UploadFileKey, so data of any other type throws a
                // ClassCastException here.
                TempKey key = ((UploadFileKey) data).getData();
                CosXmlService cosXmlService = getCosXmlService(context, key);
                uploadFile(fileName, path, cosXmlService);
            }

            @Override
            public <T> void onFail(T data) {
                if (callBack != null) {
                    callBack.onUploadCallBackFail("get temp key fail");
                }
            }
        });
    }

    /**
     * @param fileInForType 文件类型
     * @param path          文件路径
     * @param cosXmlService cos链接
     */
    public void uploadFile(String fileInForType, String path, CosXmlService cosXmlService) {
        // A null service ends the call with no callback fired at all.
        if (cosXmlService == null) {
            return;
        }
        String bucket = "sdklog-YOUR_APPID"; //存储桶，格式：BucketName-APPID
        // The object key is the type plus the current time in milliseconds, so "crash" at
        // 123456789 gives "crash_123456789"; two uploads of one type in the same millisecond get
        // the same key.
        String cosPath = fileInForType + "_" + System.currentTimeMillis(); //对象在存储桶中的位置标识符，即称对象键
        String srcPath = path;//本地文件的绝对路径
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        //上传文件
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);
        //设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        });
        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult taskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                if (callBack != null) {
                    callBack.onUploadCallBackSuccess(result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The code treats the service exception as present whenever the client exception
                // is null, and reports that exception's message.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                if (callBack != null) {
                    // The listener hears about both client-side and service-side failures.
                    if (clientException != null)
                        callBack.onUploadCallBackFail(clientException.getMessage());
                    else
                        callBack.onUploadCallBackFail(serviceException.getMessage());
                }
            }
        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });
    }


    /**
     * This is an inner class, not a static one, so fetchNewCredentials reads the enclosing
     * instance's key field. It builds session credentials from the temporary secret id, secret
     * key, session token, start time and expiry time, so getCosXmlService must have set key before
     * the SDK first asks for credentials.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            //返回临时密钥信息对象
            return new SessionQCloudCredentials(key.getCredentials().getTmpSecretId(),
                    key.getCredentials().getTmpSecretKey(), key.getCredentials().getSessionToken(),
                    key.getStartTime(), key.getExpiredTime());
        }
    }

    /**
     * Holds the most recent temporary key, written by getCosXmlService and read by
     * MyCredentialProvider.
     */
    TempKey key;

}
