package com.dorlebex.code.log.http;

/**
 * Receives the outcome of a log file upload started through UploadDataUtil.
 */
public interface OnUploadCallBack {

    /**
     * 文件上传成功
     * @param url  上传文件  外链地址
     */
    void onUploadCallBackSuccess(String url);

    /**
     * 文件上传失败
     * @param errorMsg
     */
    void onUploadCallBackFail(String errorMsg);
}
