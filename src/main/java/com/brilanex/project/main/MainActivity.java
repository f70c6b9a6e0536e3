/*
 * Hosts the app's three main tabs: a bottom bar of icon and label pairs switches between lazily
 * created fragments in one container. The field select holds the current tab; each click sets it,
 * then initUI recolours the bar and initFragment swaps the visible fragment. The activity also
 * handles pull-to-refresh: it starts a device sync over the BLE controller and stops the spinner
 * either when an SDK callback of type 1 arrives or after a timeout. It also asks for fine location
 * permission when the screen comes back to the foreground.
 */
package com.brilanex.project.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.OnDataCallBackListener;
import com.dorlebex.code.util.TimeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.brilanex.project.databinding.ActivityMainBinding;

import skin.support.content.res.SkinCompatResources;

public class MainActivity extends BaseActivity implements View.OnClickListener, OnDataCallBackListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated in onCreate, before any listener is attached; every other method reaches the views
     * through it.
     */
    ActivityMainBinding activityMainBinding;


    DeviceFragment deviceFragment;
    HomeFragment homeFragment;
    MyFragment myFragment;
    /**
     * Current tab: 0 is home and 1 is device. initUI and initFragment send any other value,
     * normally 2, to the "my" tab. It is not saved with the instance state, so a recreated
     * activity starts on tab 0 again.
     */
    int select = 0;
    /**
     * Stays true until onStop, so resumes without a stop in between do not request the permission
     * again.
     */
    boolean permissionAsked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(activityMainBinding.getRoot());
        activityMainBinding.idMainBottomLayout.tvHome.setOnClickListener(this);
        activityMainBinding.idMainBottomLayout.tvDevice.setOnClickListener(this);
        activityMainBinding.idMainBottomLayout.tvMy.setOnClickListener(this);
        activityMainBinding.idMainBottomLayout.ivMy.setOnClickListener(this);
        activityMainBinding.idMainBottomLayout.ivHome.setOnClickListener(this);
        activityMainBinding.idMainBottomLayout.ivDevice.setOnClickListener(this);
        activityMainBinding.layoutRefresh.setOnRefreshListener(this);
        // After recreation the FragmentManager has already restored the earlier fragments. Taking
        // them back into the fields stops initFragment from adding a second copy of each one.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
                else if (f instanceof DeviceFragment) deviceFragment = (DeviceFragment) f;
                else if (f instanceof MyFragment) myFragment = (MyFragment) f;
            }
        }
        initUI();
        initFragment();
        // The key "MainActivity" must match the one passed to removeSdkListener in onDestroy, or
        // the listener stays registered.
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("MainActivity", this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so that a denied location permission is asked
        // for again each time the screen returns to the foreground, at most once per visit.
        boolean check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!check && !permissionAsked) {
            permissionAsked = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            LogcatHelper.getInstance().d("action_ScanActivity", "initPermission() ");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here allows the next resume after the screen was stopped to ask once
        // more.
        permissionAsked = false;
    }

    /**
     * Paints the selected tab's icon and text in the highlight colour and the other two in grey.
     * Colours come from SkinCompatResources, so they follow the active skin.
     */
    private void initUI() {
        if (select == 0) {
            activityMainBinding.idMainBottomLayout.ivHome.setImageResource(R.drawable.icon_selected_home);
            activityMainBinding.idMainBottomLayout.ivMy.setImageResource(R.drawable.icon_default_my);
            activityMainBinding.idMainBottomLayout.ivDevice.setImageResource(R.drawable.icon_default_equipment);
            activityMainBinding.idMainBottomLayout.tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color));
            activityMainBinding.idMainBottomLayout.tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));
            activityMainBinding.idMainBottomLayout.tvDevice.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));
        } else if (select == 1) {
            activityMainBinding.idMainBottomLayout.ivHome.setImageResource(R.drawable.icon_default_home);
            activityMainBinding.idMainBottomLayout.ivMy.setImageResource(R.drawable.icon_default_my);
            activityMainBinding.idMainBottomLayout.ivDevice.setImageResource(R.drawable.icon_selected_equipment);
            activityMainBinding.idMainBottomLayout.tvDevice.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color));
            activityMainBinding.idMainBottomLayout.tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));
            activityMainBinding.idMainBottomLayout.tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));
        } else {
            activityMainBinding.idMainBottomLayout.ivHome.setImageResource(R.drawable.icon_default_home);
            activityMainBinding.idMainBottomLayout.ivMy.setImageResource(R.drawable.icon_selected_my);
            activityMainBinding.idMainBottomLayout.ivDevice.setImageResource(R.drawable.icon_default_equipment);
            activityMainBinding.idMainBottomLayout.tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color));
            activityMainBinding.idMainBottomLayout.tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));
            activityMainBinding.idMainBottomLayout.tvDevice.setTextColor(SkinCompatResources.getColor(this, R.color.main_bottom_text_color_gray));

        }

    }

    @Override
    public void onClick(View view) {
        // The icon and the label of a tab share one case, so tapping either has the same effect.
        switch (view.getId()) {
            case R.id.tv_home:
            case R.id.iv_home:
                select = 0;
                initUI();
                initFragment();
                break;
            case R.id.tv_device:
            case R.id.iv_device:
                select = 1;
                initUI();
                initFragment();
                break;
            case R.id.tv_my:
            case R.id.iv_my:
                select = 2;
                initUI();
                initFragment();
                break;
        }
    }

    /**
     * Builds a single transaction. It hides whichever fragments are visible, adds the chosen one
     * the first time it is needed, then shows it. The other fragments are hidden rather than
     * removed, so they keep their state between tab switches.
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (deviceFragment != null && !deviceFragment.isHidden())
            fragmentTransaction.hide(deviceFragment);

        if (homeFragment != null && !homeFragment.isHidden())
            fragmentTransaction.hide(homeFragment);

        if (myFragment != null && !myFragment.isHidden())
            fragmentTransaction.hide(myFragment);

        if (select == 0) {
            // Created on first use only. Later switches reuse the same instance, which onCreate
            // also restores after recreation.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.fragment_content, homeFragment);
            }
            fragmentTransaction.show(homeFragment);
        } else if (select == 1) {
            if (deviceFragment == null) {
                deviceFragment = new DeviceFragment();
                fragmentTransaction.add(R.id.fragment_content, deviceFragment);
            }
            fragmentTransaction.show(deviceFragment);
        } else {
            if (myFragment == null) {
                myFragment = new MyFragment();
                fragmentTransaction.add(R.id.fragment_content, myFragment);
            }
            fragmentTransaction.show(myFragment);
        }
        // Does not throw if the state has already been saved, for example when a click arrives
        // late. The cost is that this change can be lost if the activity is then recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only type 1 is handled. It stores the current time under "last_sync", stops the refresh
     * spinner and asks the home fragment to reload its data. Other types are only logged.
     */
    @Override
    public void onCallBack(int type, Object data) {
        Log.d(TAG, "onCallBack: " + type);
        if (type == 1) {
            SharedPreferencesUtils.putLong(this, "last_sync", System.currentTimeMillis());
            if (activityMainBinding.layoutRefresh != null)
                activityMainBinding.layoutRefresh.setRefreshing(false);
            if (homeFragment != null)
                homeFragment.reFreshData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending spinner timeout so it cannot run against this destroyed activity's
        // views.
        handler.removeCallbacks(runnable);
        BaseApplication.getInstance().removeSdkListener("MainActivity");
    }

    /**
     * Without a BLE connection the spinner is stopped at once and no sync starts. Otherwise a
     * device sync starts, and a 35000 ms (35 s) timeout is armed in case no type 1 callback
     * arrives.
     */
    @Override
    public void onRefresh() {
        boolean connect = ControllerManager.getInstance().getBLECtrl().isBLEConnected();
        if (!connect) {
            activityMainBinding.layoutRefresh.setRefreshing(false);
        } else {
            ControllerManager.getInstance().getBLECtrl().startSyncDevice();
            // Removing first means repeated pulls leave only one timeout pending, counted from the
            // latest pull.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 35000);
        }
    }

    /**
     * Refresh timeout. If onCallBack has already stopped the spinner, running this again has no
     * visible effect.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            activityMainBinding.layoutRefresh.setRefreshing(false);
        }
    };

    /**
     * A back press does not finish this activity. When TimeUtil.isTimeIntervalValid() returns
     * true, a toast shows the double-tap-to-exit hint; otherwise the launcher is brought forward
     * and the activity stays in its task.
     */
    @Override
    public void onBackPressed() {
        if (TimeUtil.isTimeIntervalValid()) {
            Toast.makeText(BaseApplication.getInstance(), getString(R.string.home_doubleClickExit), Toast.LENGTH_SHORT).show();
        } else {
            if (TimeUtil.isTimeIntervalValid()) {
                Toast.makeText(BaseApplication.getInstance(), getString(R.string.home_doubleClickExit), Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_MAIN with CATEGORY_HOME opens the home screen. NEW_TASK is set so the
                // launcher opens in its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
    }


}
