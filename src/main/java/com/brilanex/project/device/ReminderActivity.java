/*
 * Shows the reminders menu, a top bar with back and three rows that open the alarm schedule list,
 * the sedentary alert screen and the drinking water screen.
 */
package com.brilanex.project.device;

import android.content.Intent;
import android.os.Bundle;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityReminderBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class ReminderActivity extends BaseActivity {

    ActivityReminderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The rows only start other screens and pass no extras, so each target screen loads its own
     * settings.
     */
    private void initView() {
        binding.layoutTop.tvTitle.setText(getString(R.string.reminder));
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        // Gives the content card a ShapeUtil background built from a 10dp value converted to
        // pixels and the skin's card color.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 10), 0, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        binding.layoutAlarm.setOnClickListener(v -> {
            startActivity(new Intent(this, WatchScheduleListActivity.class));
        });
        binding.layoutSedentaryAlert.setOnClickListener(v -> {
            startActivity(new Intent(this, SedentaryAlertNoIntervalsActivity.class));
        });
        binding.layoutDrinkingWater.setOnClickListener(v -> {
            startActivity(new Intent(this, DrinkingWaterActivity.class));
        });
    }

}
