/*
 * Wraps the watch-face endpoints of the httpPost interface: looking up one face or a device's main
 * faces, requesting a push for a face, and reading shop info. It also marks a face liked or
 * unliked and lists bought and liked faces. Each method only builds the request from HttpUtils and
 * passes it, with the listener and a reply bean class, to the inherited post helper, so no state
 * is kept between calls.
 */
package com.dorlebex.http.utils.dial;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.ble.entity.WatchFaceDataMessage;
import com.dorlebex.http.utils.ble.entity.WatchFaceShopMessageBean;
import com.dorlebex.http.utils.dial.entity.DialItemEntity;
import com.dorlebex.http.utils.dial.entity.UploadLikeDial;

public class DialUtils extends HttpBaseUtils {

    /**
     * This method and getMainWatchFace both expect a WatchFaceDataMessage reply; this one is keyed
     * by faceId, the other by deviceId.
     */
    public void getWatchFace(int faceId, int lang, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, WatchFaceDataMessage.class, HttpUtils.getInstance().httpPost().getWatchFace(faceId, lang));
    }

    public void getWatchFacePush(int faceId, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().getWatchFacePush(faceId));
    }

    public void getMainWatchFace(int deviceId, int lang, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, WatchFaceDataMessage.class, HttpUtils.getInstance().httpPost().getMainWatchFace(deviceId, lang));
    }

    public void getDialShopInfo(int deviceId ,OnResponseListenerBase onResponseListener) {
        post(onResponseListener, WatchFaceShopMessageBean.class, HttpUtils.getInstance().httpPost().getDialShopInfo(deviceId));
    }

    /**
     * Like and unlike send the same UploadLikeDial body and expect a bare BaseBean; only the
     * httpPost method differs.
     */
    public void setLikeDial(UploadLikeDial entity, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().postLikeDial(entity));
    }

    public void setUnlikeDial(UploadLikeDial entity, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, BaseBean.class, HttpUtils.getInstance().httpPost().postUnlikeDial(entity));
    }

    /**
     * The bought and liked lists share the DialItemEntity reply type and take only the device id.
     */
    public void getBuyList(int deviceId, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, DialItemEntity.class, HttpUtils.getInstance().httpPost().getBugList(deviceId));
    }

    public void getLikeList(int deviceId, OnResponseListenerBase onResponseListener) {
        post(onResponseListener, DialItemEntity.class, HttpUtils.getInstance().httpPost().getLikeList(deviceId));
    }
}
