package com.dorlebex.ble.manager;

import com.dorlebex.ble.sdk.zh.parser.ZHWatchParser;
import com.zjw.zhbraceletsdk.service.ZhBraceletService;

/**
 * Holds the ZH SDK's service. ZHWatchParser hears its connection events and watch data. Until init
 * has run there is no service and getZhBraceletService() returns null (ZHWatchIO then does
 * nothing).
 */
public class SDKHelper {

    private static SDKHelper sdkHelper;
    private ZhBraceletService zhBraceletService;

    public static synchronized SDKHelper getInstance() {
        if (sdkHelper == null) {
            sdkHelper = new SDKHelper();
        }
        return sdkHelper;
    }

    /**
     * Creates the service once; later calls keep the first one.
     */
    public synchronized void init() {
        // Without this check every call would create a new service and register ZHWatchParser
        // again.
        if (zhBraceletService == null) {
            zhBraceletService = new ZhBraceletService();
            // The same parser instance hears both the connection events and the data events.
            zhBraceletService.addConnectorListener(ZHWatchParser.getInstance());
            zhBraceletService.addSimplePerformerListener(ZHWatchParser.getInstance());
        }
    }

    public ZhBraceletService getZhBraceletService() {
        return zhBraceletService;
    }
}
