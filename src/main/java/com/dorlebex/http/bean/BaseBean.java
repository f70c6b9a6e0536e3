package com.dorlebex.http.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply: {"code":0,"msg":"ok","data":...}. A reply counts as success
 * when code is 0 and msg or errorMsg is present (see HttpBaseUtils.post).
 */
public class BaseBean implements Serializable {
    /**
     * Filled by Gson by JSON name; code stays 0 when the reply has none, which reads as success.
     */
    int code;
    String msg;
    String errorMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
