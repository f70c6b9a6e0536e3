/*
 * Uploads a local file as a multipart form part named file, and separately requests a temporary
 * key. Both requests go to the inherited post helper with their reply bean classes.
 */
package com.dorlebex.http.utils.file;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.file.entity.UploadFileEntity;
import com.dorlebex.http.utils.file.entity.UploadFileKey;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtil extends HttpBaseUtils {

    public void postUploadFile(String path, OnResponseListenerBase onResponseListenerBase) {
        // 创建 RequestBody，上传的类型
        File file = new File(path);
        // The media type is fixed to image/jpg whatever the file holds. The file is not read here;
        // OkHttp reads it only when the request body is written.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), new File(path));
        // 创建 MultipartBody.Part，上传对象
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        post(onResponseListenerBase, UploadFileEntity.class, HttpUtils.getInstance().httpPost().postUploadFile(part));
    }

    public void getKey(OnResponseListenerBase onResponseListener) {
        post(onResponseListener, UploadFileKey.class, HttpUtils.getInstance().httpPost().postGetTempKey());
    }

}
