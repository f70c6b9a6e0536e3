/*
 * Keeps the home layout configuration as a JSON string in shared preferences under one key. The
 * first time nothing is stored, it falls back to a bundled BaseLayout.json. A lazily created
 * shared instance serves reads and writes. It also runs a network refresh: it looks up the bound
 * device, asks the server for that device's layout, stores the whole response as JSON and posts a
 * LayoutRefreshEvent so listeners can reload.
 */
package com.dorlebex.code.layout;

import android.content.Context;

import com.google.gson.Gson;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.ble.manager.DeviceManager;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.service.msg.LayoutRefreshEvent;
import com.dorlebex.code.util.GetJsonDataUtils;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.layout.DeviceLayoutUtils;
import com.dorlebex.http.utils.layout.entity.GetMainDeviceLayout;

import org.greenrobot.eventbus.EventBus;

public class LayoutSaveManager {

    static LayoutSaveManager layoutManager;

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static LayoutSaveManager getInstance() {
        if (layoutManager == null) {
            layoutManager = new LayoutSaveManager();
        }

        return layoutManager;
    }


    public String getDefaultLayoutMessage(Context context) {
        // Loading the default also stores it under the same key, replacing whatever layout was
        // saved there.
        String baseLayout = new GetJsonDataUtils().getJson(context, "BaseLayout.json");

        SharedPreferencesHelper.putString(context, "SAVE_BASE_LAYOUT_MSG", baseLayout);

        return baseLayout;
    }

    public void saveLayoutMessage(Context context, String layout) {
        SharedPreferencesHelper.putString(context, "SAVE_BASE_LAYOUT_MSG", layout);
    }


    /**
     * 获取布局的配置信息
     * @param context 上下文对象
     * @return 配置信息
     */
    public String getLayoutMessage(Context context) {
        String baseLayout = SharedPreferencesHelper.getString(context, "SAVE_BASE_LAYOUT_MSG", null);

        // A null stored value and an empty one both fall back to the default, which is then
        // persisted. So the bundled file is read again only while nothing non-empty is stored.
        if (StringUtils.isEmpty(baseLayout)) {
            baseLayout = getDefaultLayoutMessage(context);
        }

        return baseLayout;
    }

    /**
     * Retry counter shared by every call of getLayoutByDeviceId, not kept per request.
     */
    static int count = 0;

    public void getLayoutByDeviceId() {
        Device device = DataManager.getInstance().getBindDevice();
        if (device == null) {
            return;
        }

        // The bound device's name is the lookup key for its server-side info. Without that info
        // there is no device id to query, so the refresh stops without a request.
        DeviceWebInfo deviceInfo = DeviceManager.getInstance().getDeviceInfoByBluetooth(BaseApplication.getInstance(), device.getDeviceName());
        if (deviceInfo == null) {
            return;
        }

        DeviceLayoutUtils layoutUtils = new DeviceLayoutUtils();
        layoutUtils.getLayoutByDeviceId(deviceInfo.getDevice_id(), new HttpBaseUtils.OnResponseListenerBase() {
            @Override
            public <T> void onSuccess(T obj) {
                if (obj != null) {
                    count = 0;
                    GetMainDeviceLayout getMainDeviceLayout = (GetMainDeviceLayout) obj;
                    // An empty layout list leaves the stored layout untouched and posts no event.
                    if (getMainDeviceLayout.getData() != null && getMainDeviceLayout.getData().size() > 0) {
                        saveLayoutMessage(BaseApplication.getInstance(), new Gson().toJson(getMainDeviceLayout));
                        EventBus.getDefault().post(new LayoutRefreshEvent());
                    }
                }
            }

            @Override
            public <T> void onFail(T obj) {
                // Each failure retries recursively until count reaches 3, so one refresh makes at
                // most four requests. count resets only on a non-null success, so after the
                // retries run out a later failing call gets no retry.
                if (count < 3) {
                    count++;
                    getLayoutByDeviceId();
                }
            }
        });
    }

}
