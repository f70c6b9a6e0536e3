/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): hears the link to the watch come and go.
 */
package com.zjw.zhbraceletsdk.linstener;

public interface ConnectorListener {
    void onConnect();

    void onDisconnect();

    void onConnectFailed();
}
