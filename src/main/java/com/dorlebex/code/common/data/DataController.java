package com.dorlebex.code.common.data;

import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.log.http.OnUploadCallBack;
import com.dorlebex.code.log.http.UploadDataUtil;

import java.io.File;

/**
 * Uploads a file through UploadDataUtil: a temporary key from the server, then the file to COS.
 * UploadDataUtil holds one listener, so the latest upload's callback is the one that hears back.
 */
public class DataController implements IDataController {

    @Override
    public void uploadLogFile(File file, OnBaseDataCallBack callBack) {
        // Set before the upload starts so that its result comes here. A later upload that replaces
        // the listener also takes over this upload's result.
        UploadDataUtil.getInstance().setCallBack(new OnUploadCallBack() {
            @Override
            public void onUploadCallBackSuccess(String url) {
                if (callBack != null) {
                    callBack.onDataCallBack(1, url);
                }
            }

            @Override
            public void onUploadCallBackFail(String errorMsg) {
                // No URL on failure: callers treat a non-null result as the uploaded file's URL.
                if (callBack != null) {
                    callBack.onDataCallBack(0, null);
                }
            }
        });
        // file must not be null, because getName and getAbsolutePath are called on it with no
        // check.
        UploadDataUtil.getInstance().getTmeKeyAndUploadFile(file.getName(), file.getAbsolutePath(), BaseApplication.getInstance());
    }
}
