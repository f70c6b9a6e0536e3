/*
 * Acts as a process-wide registry that creates each feature controller on first request and
 * returns the same instance afterwards. It caches the scan manager, service manager and data
 * callback listener in the same way. It also forwards BLE initialisation and the SDK type to
 * BaseApplication and BLEManager, and caches an app id that falls back to shared preferences.
 * getServiceManager returns null until initService has been called once.
 */
package com.dorlebex.code.common.manager;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.scan.ScanManager;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.dorlebex.code.common.ctrl.ble.IBleCtrl;
import com.dorlebex.code.common.ctrl.bloodoxygen.IBloodOxygenCtrl;
import com.dorlebex.code.common.ctrl.bloodpressure.IBloodPressureCtrl;
import com.dorlebex.code.common.ctrl.daily.IDailyCtrl;
import com.dorlebex.code.common.ctrl.dial.IWatchFaceCtrl;
import com.dorlebex.code.common.ctrl.family.IFamilyCtrl;
import com.dorlebex.code.common.ctrl.game.IGameCtrl;
import com.dorlebex.code.common.ctrl.gps.IGpsSportCtrl;
import com.dorlebex.code.common.ctrl.heart.IHeartRateCtrl;
import com.dorlebex.code.common.ctrl.login.ILoginCtrl;
import com.dorlebex.code.common.ctrl.other.IOtherCtrl;
import com.dorlebex.code.common.ctrl.rank.IRankCtrl;
import com.dorlebex.code.common.ctrl.sleep.ISleepCtrl;
import com.dorlebex.code.common.ctrl.sport.ISportCtrl;
import com.dorlebex.code.common.ctrl.temp.ITempCtrl;
import com.dorlebex.code.common.ctrl.userinfo.IUserInfoCtrl;
import com.dorlebex.code.common.ctrl.womenhealth.IWHealthCtrl;
import com.dorlebex.code.common.data.IDataController;
import com.dorlebex.code.common.http.IHttpController;
import com.dorlebex.code.common.manager.base.BaseApplication;

import java.io.Serializable;

public class ControllerManager implements Serializable {

    /**
     * The single shared instance that getInstance creates on first use.
     */
    static ControllerManager controllerManager;
    IBleCtrl bleController;
    IDataController dataController;
    IHttpController httpController;
    private IBloodOxygenCtrl oxygenCtrl;
    private IWatchFaceCtrl iWatchFaceCtrl;
    private IFamilyCtrl iFamilyCtrl;
    private IGameCtrl iGameCtrl;
    private IHeartRateCtrl iHeartRateCtrl;
    private ILoginCtrl iLoginCtrl;
    private IOtherCtrl iOtherCtrl;
    private IRankCtrl iRankCtrl;
    private ISleepCtrl iSleepCtrl;
    private ISportCtrl iSportCtrl;
    private IUserInfoCtrl iUserInfoCtrl;
    private IWHealthCtrl iwHealthCtrl;
    private IDailyCtrl iDailyCtrl;
    private IBloodPressureCtrl pressureCtrl;
    private ITempCtrl iTempCtrl;
    private IGpsSportCtrl iGpsSportCtrl;
    private ServiceManager serviceManager;
    private ScanManager scanManager;
    private OnDataCallBackListener listener;
    /**
     * -1 means the app id is not yet known and should be looked up in preferences.
     */
    int appId = -1;

    /**
     * The context is used only on the first call; later calls return the cached manager whatever
     * context is passed.
     */
    public ScanManager getScanManager(Context context) {
        if (scanManager == null) {
            scanManager = BLEManager.getInstance().getScanManager(context);
        }
        return scanManager;
    }

    public void initBLE(Application application) {
        BaseApplication.init(application);
    }

    public void setSDKType(int sdkType) {
        BLEManager.getInstance().setSDK_TYPE(sdkType);
    }

    public void setAppId(int appId){
        this.appId = appId;
    }

    /**
     * If the APP_ID preference is missing, the value stays -1 and the preference is read again on
     * each call. setAppId changes only the in-memory value.
     */
    public int getAppId() {
        if (appId == -1){
            appId = SharedPreferencesUtils.getInt(BaseApplication.getInstance(), "APP_ID", -1);
        }
        return appId;
    }

    public static ControllerManager getInstance() {
        if (controllerManager == null)
            controllerManager = new ControllerManager();
        return controllerManager;
    }

    /**
     * Each controller getter below follows the same pattern: it constructs the controller on the
     * first call and returns that cached object on every later call.
     */
    public IBleCtrl getBLECtrl() {
        if (bleController == null) {
            bleController = new BLEController();
        }
        return bleController;
    }

    public IBloodOxygenCtrl getOxygenCtrl() {
        if (oxygenCtrl == null) {
            oxygenCtrl = new BloodOxygenController();
        }
        return oxygenCtrl;
    }

    public IWHealthCtrl getWHealthCtrl() {
        if (iwHealthCtrl == null) {
            iwHealthCtrl = new WomenHealthController();
        }
        return iwHealthCtrl;
    }

    public IBloodPressureCtrl getPressureCtrl() {
        if (pressureCtrl == null) {
            pressureCtrl = new BloodPressureController();
        }
        return pressureCtrl;
    }

    public ITempCtrl getTempCtrl() {
        if (iTempCtrl == null) {
            iTempCtrl = new TempController();
        }
        return iTempCtrl;
    }

    public IDailyCtrl getDailyCtrl() {
        if (iDailyCtrl == null) {
            iDailyCtrl = new DailyController();
        }
        return iDailyCtrl;
    }

    public IWatchFaceCtrl getWatchFaceCtrl() {
        if (iWatchFaceCtrl == null) {
            iWatchFaceCtrl = new WatchFaceController();
        }
        return iWatchFaceCtrl;
    }

    public IFamilyCtrl getFamilyCtrl() {
        if (iFamilyCtrl == null) {
            iFamilyCtrl = new FamilyController();
        }
        return iFamilyCtrl;
    }

    public IGameCtrl getGameCtrl() {
        if (iGameCtrl == null) {
            iGameCtrl = new GameController();
        }
        return iGameCtrl;
    }

    public IHeartRateCtrl getHeartRateCtrl() {
        if (iHeartRateCtrl == null) {
            iHeartRateCtrl = new HeartRateController();
        }
        return iHeartRateCtrl;
    }

    public ILoginCtrl getLoginCtrl() {
        if (iLoginCtrl == null) {
            iLoginCtrl = new LoginController();
        }
        return iLoginCtrl;
    }

    public IRankCtrl getRankCtrl() {
        if (iRankCtrl == null) {
            iRankCtrl = new RankController();
        }
        return iRankCtrl;
    }

    public IOtherCtrl getOtherCtrl() {
        if (iOtherCtrl == null) {
            iOtherCtrl = new OtherController();
        }
        return iOtherCtrl;
    }

    public ISleepCtrl getSleepCtrl() {
        if (iSleepCtrl == null) {
            iSleepCtrl = new SleepController();
        }
        return iSleepCtrl;
    }

    public ISportCtrl getSportCtrl() {
        if (iSportCtrl == null) {
            iSportCtrl = new SportController();
        }
        return iSportCtrl;
    }

    public IUserInfoCtrl getUserInfoCtrl() {
        if (iUserInfoCtrl == null) {
            iUserInfoCtrl = new UserInfoController();
        }
        return iUserInfoCtrl;
    }

    public IGpsSportCtrl getGpsSportCtrl() {
        if (iGpsSportCtrl == null) {
            iGpsSportCtrl = new GpsSportController();
        }
        return iGpsSportCtrl;
    }

    /**
     * Safe to call repeatedly; it creates the ServiceManager only once and returns it.
     */
    public ServiceManager initService() {
        if (serviceManager == null) {
            serviceManager = new ServiceManager();
        }
        return serviceManager;
    }

    /**
     * Unlike initService, this does not create the manager, so it returns null before initService
     * has run.
     */
    public ServiceManager getServiceManager() {
        return serviceManager;
    }

    /**
     * When no listener has been set, a fallback that only logs is installed and cached, so this
     * never returns null. After setDataCallBackListener(null), the next call installs the fallback
     * again.
     */
    public OnDataCallBackListener getListener() {
        if (listener == null) {
            listener = new OnDataCallBackListener() {
                @Override
                public void onCallBack(int watchFaceType, Object t) {
                    Log.d("dorlebex_sdk","listener is null");
                }
            };
        }
        return listener;
    }

    public void setDataCallBackListener(OnDataCallBackListener dataCallBackListener) {
        this.listener = dataCallBackListener;
    }
}
