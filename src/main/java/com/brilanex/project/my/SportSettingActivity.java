package com.brilanex.project.my;

import android.content.Intent;
import android.os.Bundle;

import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySportSettingActityBinding;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * Sport settings: the daily goals (GoalSettingActivity opened from settings, from=0) and the
 * metric/imperial unit of the user. The WeChat sport row has nothing behind it.
 */
public class SportSettingActivity extends BaseActivity {

    ActivitySportSettingActityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportSettingActityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.tvTitle.setText(R.string.label_sports_settings);
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layoutGoal.setOnClickListener(v -> {
            Intent intent = new Intent(this, GoalSettingActivity.class);
            intent.putExtra("from", 0);
            startActivity(intent);
        });
        binding.layoutUnit.setOnClickListener(v -> showUnitDialog());
    }

    /**
     * The top choice is metric. The unit is kept as the user's metric unit (1 imperial, 0 metric,
     * as PersonalInfoActivity reads it), saved like the other profile fields and sent to the watch
     * with the device settings.
     */
    private void showUnitDialog() {
        // The top option is metric, and it arrives in onOk as isMetric == true.
        DialogUtil.getInstance().showDialogBottom(this, getString(R.string.txt_tv_metric), getString(R.string.txt_tv_imperial));
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onOk(boolean isMetric) {
                User user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
                // The stored code is the inverse of the flag: metric is 0 and imperial is 1.
                user.setMetricUnit(isMetric ? 0 : 1);
                // The profile is updated before the watch sync, which sends the unit along with
                // the device settings.
                ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user, null);
                ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
                // Both outcomes close every dialog that DialogUtil holds.
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }
}
