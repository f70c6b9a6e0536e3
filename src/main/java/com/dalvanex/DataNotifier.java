package com.dalvanex;

import com.dalvanex.blesdk.encapsulation.ble.SNBLEManager;

/**
 * Hands data decoded inside the SDK (for example SportModeParser's list of sport records) to the
 * app's data listener, as if the watch had sent it under that data type.
 */
public class DataNotifier {

    public static void post(int dataType, Object data) {
        // The value goes through the same dispatch that delivers data from the watch.
        SNBLEManager.getInstance().dispatchData(dataType, data);
    }
}
