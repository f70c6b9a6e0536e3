/*
 * Drives GPS sport sessions by posting GpsSportStateMessage events on the default EventBus, with
 * each method sending one fixed state code. It also relays sport figures to the watch. The sport
 * type chosen in startGpsSport is turned into the watch's sport code and kept in a lazily created
 * WatchSportEntity. The watchSendData callback updates that same entity with time, distance and
 * calories, then sends it to the watch while the BLE link is connected. callBack is only stored
 * and handed back.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.ble.config.BLEConfig;
import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ctrl.gps.IGpsSportCtrl;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.bean.WatchSportEntity;
import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;
import com.dorlebex.code.sport.gpssport.entity.GpsSportStateMessage;

import org.greenrobot.eventbus.EventBus;

public class GpsSportController implements IGpsSportCtrl {
    OnBaseDataCallBack callBack;


    /**
     * 手表传数据使用
     */
    WatchSportEntity entity;
    /**
     * A payload that is not a GpsSportDataEntity fails the cast. A null payload leaves the stored
     * figures unchanged, and the last values are sent again.
     */
    OnBaseDataCallBack watchSendData = new OnBaseDataCallBack() {
        @Override
        public <T> void onDataCallBack(int type, T bean) {
            GpsSportDataEntity data = (GpsSportDataEntity) bean;
            if (data != null) {
                checkEntity();
                entity.setTime(data.getTime());
                entity.setDistance(data.getDistance());
                // Calories are scaled by 1000 and truncated to int, so 0.25 becomes 250.
                entity.setCal((int) (data.getCal() * 1000));
            }
            if (BLEManager.getInstance().getWatchIOInstance().connectState() == BLEConfig.STATE_BLE_CONNECTED) {
                checkEntity();
                BLEManager.getInstance().getWatchIOInstance().sendSportData2Watch(
                        entity.getSportId(),
                        entity.getDistance(),
                        entity.getCal(),
                        entity.getTime()
                );

            }
        }
    };

    int SPORT_RIDE_APP_DEVICE = 0x04;//骑行 -- 2
    int SPORT_OD_APP_DEVICE = 0x08; //户外跑步-- 1
    int SPORT_WALK_APP_DEVICE = 0x10;//徒步 -- 0
    int SPORT_CLIMB_APP_DEVICE = 0x14;//爬山 --3

    @Override
    public OnBaseDataCallBack getCallBack() {
        return callBack;
    }

    @Override
    public OnBaseDataCallBack getWatchDataCallBack() {
        return watchSendData;
    }

    @Override
    public void setCallBack(OnBaseDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void startGps() {
        EventBus.getDefault().post(new GpsSportStateMessage(0));
    }

    /**
     * Creates the shared entity on first use, so both startGpsSport and the watch callback can
     * write to it in either order.
     */
    private void checkEntity() {
        if (entity == null) {
            entity = new WatchSportEntity();
        }
    }

    /*
        将运动类型 改为 手表类型
     */
    private int changeSport(int type) {

        // Maps app types 0 to 3 to the watch codes in the constants above, so 2 gives
        // SPORT_RIDE_APP_DEVICE; any other type falls back to walking.
        switch (type) {
            case 0://步行
                return SPORT_WALK_APP_DEVICE;
            case 1://跑步
                return SPORT_OD_APP_DEVICE;
            case 2://骑行
                return SPORT_RIDE_APP_DEVICE;
            case 3://爬山
                return SPORT_CLIMB_APP_DEVICE;

            default:
                return SPORT_WALK_APP_DEVICE;
        }
    }

    @Override
    public void startGpsSport(int id, int type) {
        checkEntity();
        entity.setSportId(changeSport(type));
        // The event carries the app type, not the watch code.
        EventBus.getDefault().post(new GpsSportStateMessage(1, type));
    }

    @Override
    public void getGpsData() {
        EventBus.getDefault().post(new GpsSportStateMessage(4));
    }

    /**
     * 手环获取gps数据
     */
    @Override
    public void getGpsData2Watch() {
        EventBus.getDefault().post(new GpsSportStateMessage(7));
    }

    @Override
    public void stopGps() {
        EventBus.getDefault().post(new GpsSportStateMessage(2));
    }

    @Override
    public void stopGpsSport() {
        EventBus.getDefault().post(new GpsSportStateMessage(3));
    }

    @Override
    public void pauseGpsSport() {
        EventBus.getDefault().post(new GpsSportStateMessage(5));
    }

    @Override
    public void RestartPauseGpsSport() {
        EventBus.getDefault().post(new GpsSportStateMessage(6));

    }

    /**
     * 发送消息 到 手表
     */
    @Override
    public void sendData2Watch() {
        // Posts the same state 7 event as getGpsData2Watch.
        getGpsData2Watch();
    }

    @Override
    public int getSportId() {
        // The stored id is a long and is narrowed to int.
        return (int) DataManager.getInstance().getLastSportId();
    }
}
