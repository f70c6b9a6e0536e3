/*
 * Saves the menstrual-cycle reminder settings as JSON in preferences under "WH_INFO" and, when the
 * watch is connected over BLE, also sends them to the watch. getHealthConfig reads the same key
 * back, returning null if nothing was saved.
 */
package com.dorlebex.code.common.manager;

import com.google.gson.Gson;
import com.dorlebex.ble.entity.cmd.WomenHealth;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.dorlebex.code.common.ctrl.womenhealth.IWHealthCtrl;
import com.dorlebex.code.common.ctrl.womenhealth.WomenHealthConfig;
import com.dorlebex.code.common.manager.base.BaseApplication;

class WomenHealthController implements IWHealthCtrl {

    @Override
    public boolean setHealthInfo( WomenHealthConfig config ){
        // The JSON is built first so the config is stored even when the watch is not connected.
        String json = new Gson().toJson(config);
        if(ControllerManager.getInstance().bleController.isBLEConnected()) {
            WomenHealth womenHealth = new WomenHealth();
            womenHealth.setMenstrualLength(config.getMenstrualLength());
            womenHealth.setPeriodLength(config.getPeriodLength());
            womenHealth.setOpen(config.isRemind());
            womenHealth.setStrDate(config.getMenstrualLast());
            BLEManager.getInstance().getWatchIOInstance().
                    setMenstruationWithModel(womenHealth, null);
        }
        SharedPreferencesUtils.putString(BaseApplication.getInstance(),"WH_INFO",json);
        // Always returns true, whether or not the settings reached the watch.
        return true;
    }

    @Override
    public WomenHealthConfig getHealthConfig(){
        String json = SharedPreferencesUtils.getString(BaseApplication.getInstance(),"WH_INFO",null);
        if(json!=null) {
            return new Gson().fromJson(json, WomenHealthConfig.class);
        }
        return null;
    }


}
