/*
 * Looks up per-device settings from a JSON configuration cached in SharedPreferences under
 * SAVE_BLE_MSG and parsed with Gson into GetAppInfo. Each reader takes the cached string first.
 * When that string is empty it loads the bundled BlueMessage.json through getDefaultBleMessage,
 * which also writes it to the cache so later reads skip the asset. saveAppInfoBleMessage replaces
 * the cache, and every reader sees the new content on its next call. Device lookup walks each
 * device and its Bluetooth name list, and falls back to fixed defaults when nothing matches.
 */
package com.dorlebex.code.common.ble.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.GetJsonDataUtils;
import com.dorlebex.http.utils.ble.entity.AppInfo;
import com.dorlebex.http.utils.ble.entity.BLEInfo;
import com.dorlebex.http.utils.ble.entity.DeviceInfo;
import com.dorlebex.http.utils.ble.entity.GetAppInfo;

import java.util.List;

public class DeviceManager {

    /**
     * Shared instance made on the first getInstance call; it holds no other state, so each method
     * rereads the preference entry.
     */
    static DeviceManager manager;

    public static DeviceManager getInstance() {
        if (manager == null) {
            manager = new DeviceManager();
        }
        return manager;
    }

    /**
     * Stores the asset text as the cache before returning it, overwriting SAVE_BLE_MSG; the
     * readers below call it only when that entry is empty.
     */
    public String getDefaultBleMessage(Context mContext) {
        GetJsonDataUtils getJsonDataUtils = new GetJsonDataUtils();
        String json = getJsonDataUtils.getJson(mContext, "BlueMessage.json");
        SharedPreferencesHelper.putString(mContext, "SAVE_BLE_MSG", json);
        return json;
    }

    /**
     * Serializes the whole GetAppInfo wrapper, the same shape the readers parse back with
     * fromJson, so a saved value takes effect on the next lookup.
     */
    public void saveAppInfoBleMessage(Context mContext, GetAppInfo getAppInfo) {
        SharedPreferencesHelper.putString(mContext, "SAVE_BLE_MSG", new Gson().toJson(getAppInfo));
    }

    /**
     * Returns data.minVerAndroid from the cached configuration, or an empty string when the parsed
     * wrapper or its data is null.
     */
    public String getMiniVersion(Context mContext) {
        Gson gson = new Gson();
        String address = SharedPreferencesHelper.getString(mContext, "SAVE_BLE_MSG", "");
        if (TextUtils.isEmpty(address)) {
            address = getDefaultBleMessage(mContext);
        }
        GetAppInfo getAppInfo = gson.fromJson(address, GetAppInfo.class);
        if (getAppInfo != null) {
            AppInfo appInfo = getAppInfo.getData();
            if (appInfo != null) {
                return appInfo.getMinVerAndroid();
            }
        }
        return "";
    }

    /**
     * Joins every Bluetooth name of every device, each followed by two dashes. For device A with
     * names X and Y and device B with Z, the result is X--Y--Z--. With no data or no devices it is
     * empty.
     */
    public String getDeviceMap(Context mContext) {
        StringBuffer allDeviceName = new StringBuffer();
        String address = SharedPreferencesHelper.getString(mContext, "SAVE_BLE_MSG", "");
        if (TextUtils.isEmpty(address)) {
            address = getDefaultBleMessage(mContext);
        }
        Gson gson = new Gson();
        GetAppInfo getAppInfo = gson.fromJson(address, GetAppInfo.class);
        if (getAppInfo != null && getAppInfo.getData() != null) {
            List<DeviceInfo> deviceList = getAppInfo.getData().getDevices();
            if (deviceList != null && deviceList.size() != 0) {
                for (DeviceInfo deviceInfo : deviceList) {
                    List<BLEInfo> bleInfoList = deviceInfo.getBluetooths();
                    for (BLEInfo bleInfo : bleInfoList) {
                        allDeviceName.append(bleInfo.getName() + "--");
                    }
                }
            }
        }
        return allDeviceName.toString();
    }

    /**
     * Returns the entry whose configured name is a substring of btName, preferring the longest
     * such name. Because the length test uses <=, a later name of equal length replaces an earlier
     * one. A null btName never matches and goes straight to the defaults.
     */
    public DeviceWebInfo getDeviceInfoByBluetooth(Context context, String btName) {
        Gson gson = new Gson();
        String address = SharedPreferencesHelper.getString(context, "SAVE_BLE_MSG", "");
        if (TextUtils.isEmpty(address)) {
            address = getDefaultBleMessage(context);
        }
        GetAppInfo getAppInfo = gson.fromJson(address, GetAppInfo.class);
        boolean isfind = false;
        DeviceWebInfo deviceWebInfo = new DeviceWebInfo();
        if (getAppInfo != null && getAppInfo.getData() != null) {
            List<DeviceInfo> deviceList = getAppInfo.getData().getDevices();
            // Starts at 0, so the first contained name always qualifies and later ones must be at
            // least as long.
            int maxName = 0;
            if (deviceList != null && deviceList.size() != 0) {
                for (DeviceInfo deviceInfo : deviceList) {
                    List<BLEInfo> bleInfoList = deviceInfo.getBluetooths();
                    for (BLEInfo bleInfo : bleInfoList) {
                        // keep the longest configured name contained in the device name
                        if (btName != null && btName.contains(bleInfo.getName())
                                && maxName <= bleInfo.getName().length()) {
                            // Example: with btName "W12 Pro" and configured names "W12" then "W12
                            // Pro", the first match sets maxName to 3 and the second overwrites
                            // every field with length 7.
                            isfind = true;
                            maxName = bleInfo.getName().length();
                            // App_id and model are not set on a matched result, unlike in
                            // defaultInfo.
                            deviceWebInfo.setId(String.valueOf(bleInfo.getId()));
                            deviceWebInfo.setBluetooth(bleInfo.getName());
                            deviceWebInfo.setDevice_id(deviceInfo.getId());
                            deviceWebInfo.setModule(deviceInfo.getFeatures());
                            deviceWebInfo.setSdkId(deviceInfo.getSdkId());
                            deviceWebInfo.setScreenId(deviceInfo.getScreenId());
                            Log.v("YHF_TEST", "deviceWebInfo = " + deviceWebInfo.toString());
                        }
                    }
                }
            }
            // When nothing matched, the object filled in above is dropped and the defaults are
            // returned instead.
            if (isfind) {
                return deviceWebInfo;
            }
        }
        return defaultInfo(btName);
    }

    /**
     * Used when no configured name matches or the cache has no data. It keeps the caller's btName
     * and fills fixed ids, an empty model and zero module and screen values.
     */
    DeviceWebInfo defaultInfo(String btName) {
        DeviceWebInfo deviceWebInfo = new DeviceWebInfo();
        deviceWebInfo.setApp_id("1");
        deviceWebInfo.setBluetooth(btName);
        deviceWebInfo.setDevice_id(1);
        deviceWebInfo.setModel("");
        deviceWebInfo.setModule(0L);
        deviceWebInfo.setScreenId(0);
        deviceWebInfo.setSdkId(4);
        deviceWebInfo.setId("0");
        return deviceWebInfo;
    }

    public void getAppInfoByWeb(Context context) {
    }
}
