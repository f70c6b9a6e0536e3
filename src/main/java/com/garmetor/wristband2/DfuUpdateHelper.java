/*
 * Checks whether the connected wristband has a firmware upgrade. It requires a connected device,
 * POSTs the device's stored hardware string to a version-check endpoint, and parses the JSON reply
 * into a WristbandUpgradeInfo. It returns null when there is no device, the stored string is too
 * short, the HTTP status is not 200, errorCode is non-zero, fields are missing, or I/O or JSON
 * parsing fails.
 */
package com.garmetor.wristband2;

import android.text.TextUtils;

import com.garmetor.wristband2.bean.WristbandUpgradeInfo;
import com.garmetor.wristband2.bean.WristbandVersion;
import com.garmetor.wristband2.utils.WristbandLog;
import com.garmetor.wristband2.utils.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DfuUpdateHelper {

    /**
     * This does blocking network I/O, so on Android it must run off the main thread.
     */
    public static WristbandUpgradeInfo checkUpgrade() {

        if (!WristbandApplication.getWristbandManager().isConnected()) {
            WristbandLog.e("check error:there is none connected device");
            return null;
        }

        // d() holds the last hardware version of the connected device
        a si = a.b();
        // The stored string must be at least 76 characters long, the same minimum later required
        // of the server's hardwareInfo.
        if (si == null || TextUtils.isEmpty(si.d())
                || si.d().length() < 76) {

            WristbandLog.e("check error:last hardware version is empty or format error");
            return null;
        }

        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            // The endpoint can be overridden with the system property http.firmware.check;
            // otherwise the built-in default is used.
            URL url = new URL(System.getProperty("http.firmware.check", "https://update.example/public/checkVersion"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // A timeout throws an IOException, which is caught below and ends in a null return.
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(5 * 1000);
            PrintWriter out = new PrintWriter(connection.getOutputStream());
            out.write("hardwareInfo=" + si.d());
            // flush pushes the buffered body to the connection's stream before getResponseCode
            // sends the request.
            out.flush();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                String line;
                // Lines are joined without separators, which still leaves valid JSON text.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                try {
                    JSONObject object = new JSONObject(sb.toString());
                    // optInt yields 0 when the key is absent, so a reply with no errorCode is
                    // treated as success.
                    int errorCode = object.optInt("errorCode");
                    if (errorCode != 0) {
                        WristbandLog.e("check error:connection errorCode->" + errorCode
                                + "  errorMsg->" + object.optString("errorMsg"));
                        return null;
                    }

                    JSONObject dataObj = object.optJSONObject("data");
                    if (dataObj == null) {
                        return null;
                    }
                    // optString yields "" for missing keys, so a missing URL or info string fails
                    // the emptiness check below.
                    String hardwareInfo = dataObj.optString("hardwareInfo");
                    String hardwareRemark = dataObj.optString("hardwareRemark");
                    String hardwareUrl = dataObj.optString("hardwareUrl");
                    if (TextUtils.isEmpty(hardwareUrl) || TextUtils.isEmpty(hardwareInfo)
                            || hardwareInfo.length() < 76) {
                        WristbandLog.e("check error:hardwareInfo->" + hardwareInfo
                                + "\nhardwareUrl->" + hardwareUrl + "\nhardwareRemark->" + hardwareRemark);
                        return null;
                    }

                    WristbandUpgradeInfo info = new WristbandUpgradeInfo();
                    info.hardwareInfo = hardwareInfo;
                    info.hardwareUrl = hardwareUrl;
                    info.hardwareRemark = hardwareRemark;
                    // needUpgrade is whatever is_version_update_enabled returns for the device
                    // string and the server string, in that order.
                    info.needUpgrade = WristbandVersion.is_version_update_enabled(si.d(), hardwareInfo);
                    return info;

                } catch (JSONException e) {
                    // Malformed JSON is only printed, and control falls through to the final null
                    // return.
                    e.printStackTrace();
                }

            } else {
                WristbandLog.e("check error:connection responseCode->" + responseCode);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
