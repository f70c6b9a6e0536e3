/*
 * Holds the application context in a static field and runs one-time startup. init stores the
 * context first, because the first-use check reads preferences through it. It then configures the
 * weather SDK and switches it to its dev service, runs the first-use check and initializes the BLE
 * manager.
 */
package com.dorlebex.code.common.manager.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.db.GreenDaoUpGradeHelper;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.qweather.sdk.view.HeConfig;

public class BaseApplication {
    private static Context mInstance;
    private static GreenDaoUpGradeHelper mHelper;
    private static SQLiteDatabase db;

    public static Context getInstance() {
        return mInstance;
    }

    public static GreenDaoUpGradeHelper getHelper() {
        return mHelper;
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    public static void init(Application application) {

        mInstance = application;
        HeConfig.init("YOUR_PUBLIC_ID", "YOUR_API_KEY");
        HeConfig.switchToDevService();
        firstUse();


        BLEManager.getInstance().initManager(application);

    }


    /**
     * 判断是否首次启动
     */
    public static boolean firstUse() {
        // The flag defaults to true when absent, so only the first run clears CURRENT_USER_ID,
        // clears the flag and returns true. init ignores the result.
        if (!SharedPreferencesHelper.getBoolean(mInstance, "FIRST_USE_NEW", true))
            return false;
        SharedPreferencesHelper.putString(mInstance, "CURRENT_USER_ID", "");
        SharedPreferencesHelper.putBoolean(mInstance, "FIRST_USE_NEW", false);
        return true;
    }

}
