package com.dorlebex.ble.util;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorlebex.ble.manager.BLEManager;

import java.lang.reflect.Method;

public class TelephoneUtil {

    /**
     * 挂断电话 when the watch asks for it. From Android 9 on this goes through TelecomManager (needs
     * ANSWER_PHONE_CALLS); before that through the telephony service's endCall. A refused call is
     * logged and ignored.
     */
    public static void endCall() {
        Context context = BLEManager.getInstance().getContext();
        // There is no context before BLEManager.initManager has run, so nothing is ended.
        if (context == null) return;
        try {
            // TelecomManager.endCall exists only from Android 9 (API 28) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (telecomManager != null) {
                    telecomManager.endCall();
                }
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // This hidden method is reached by reflection; if it is missing or access is
                // refused, the catch below handles it.
                Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                getITelephony.setAccessible(true);
                Object telephony = getITelephony.invoke(telephonyManager);
                // If telephony is null this throws, and the catch handles that too.
                telephony.getClass().getMethod("endCall").invoke(telephony);
            }
        } catch (Exception e) {
            Log.e("TelephoneUtil", "endCall: " + e);
        }
    }
}
