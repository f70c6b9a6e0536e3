/*
 * Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), which no
 * registry serves. Only what UploadDataUtil calls is kept. An upload is one HTTP PUT of the file to
 * <base><key>, where base is the system property http.cos (pointed at the server stand-in), by
 * default the bucket host the config implies (https://<bucket>.cos.<region>.myqcloud.com/); the
 * session token goes in the x-cos-security-token header. The access URL is the text the server
 * answers, or the object URL when the answer is empty.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The COS endpoint: builds object URLs and puts files.
 */
public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * URL of an object: the http.cos setting (default the bucket's own host) followed by the key.
     */
    public String getObjectUrl(String bucket, String cosPath) {
        String host = (config.isHttps() ? "https" : "http") + "://" + bucket + ".cos." + config.getRegion() + ".myqcloud.com/";
        String base = System.getProperty("http.cos", host);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + cosPath;
    }

    /**
     * PUTs the file and returns its access URL.
     */
    public String putObject(String bucket, String cosPath, File file) throws CosXmlClientException, CosXmlServiceException {
        if (!file.isFile()) {
            throw new CosXmlClientException("file not found: " + file.getPath());
        }
        String token = null;
        try {
            QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
            if (credentials instanceof SessionQCloudCredentials) {
                token = ((SessionQCloudCredentials) credentials).getToken();
            }
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e.getMessage());
        } catch (RuntimeException e) {
            // The provider reads a key that may be missing.
            throw new CosXmlClientException("no credentials: " + e);
        }
        String url = getObjectUrl(bucket, cosPath);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .put(RequestBody.create(file, MediaType.parse("application/octet-stream")));
        // Only the session token is sent, with no Authorization signature, which the COS SDK
        // computes from the credentials for each request.
        if (token != null) {
            builder.header("x-cos-security-token", token);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            String body = response.body() != null ? response.body().string().trim() : "";
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException(response.code(), body.isEmpty() ? response.message() : body);
            }
            return body.isEmpty() ? url : body;
        } catch (IOException e) {
            throw new CosXmlClientException(e.toString());
        }
    }
}
