package com.dorlebex.code.common.data;

import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;

import java.io.File;

/**
 * File uploads of the app (logs, user icon).
 */
public interface IDataController {

    /**
     * Calls back (1, url) when the file is uploaded, (0, null) when it is not.
     */
    void uploadLogFile(File file, OnBaseDataCallBack callBack);
}
