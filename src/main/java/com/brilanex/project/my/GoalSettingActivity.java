/*
 * Shows the user's daily step, distance, calorie and sleep goals and lets each one be changed
 * through a picker dialog. initView loads the goal from the daily controller, or builds a fallback
 * when none is stored, and fills the four rows from it. Tapping a row opens a wheel dialog through
 * the shared DialogUtil instance. Scrolling writes the picked value into the in-memory goal and
 * the row text at once, and only OK stores the goal through setDailyGoal. The "from" extra decides
 * whether a confirm button is shown and whether leaving the screen opens MainActivity.
 */
package com.brilanex.project.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.StringUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityGoalSettingBinding;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GoalSettingActivity extends BaseActivity implements View.OnClickListener {
    ActivityGoalSettingBinding binding;
    /**
     * Edited in place by each dialog's onScroll; this same object is handed to setDailyGoal on OK.
     */
    Goal goal;
    /**
     * Intent extra "from", 0 when absent; any non-zero value shows the confirm button and makes
     * leaving go to MainActivity.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoalSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        from = getIntent().getIntExtra("from",0);
        initView();
    }

    private void initView() {
        if(from != 0){
            binding.btnSkip.setText(getString(R.string.dialog_confirm));
        }
        binding.btnSkip.setBackground(ShapeUtil.createShape(0,ScreenUtil.dp2px(this,22),0,0,SkinCompatResources.getColor(this,R.color.home_progress_value)));
        // onBackPressed ignores the back key, so this icon and the confirm button are the only
        // ways off the screen; for from != 0 both open MainActivity first.
        binding.layoutTop.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(from == 0){
                    finish();
                }else {
                    startActivity(new Intent(GoalSettingActivity.this,MainActivity.class));
                    finish();
                }
            }
        });
        binding.layoutTop.tvTitle.setText(getString(R.string.goal));
        binding.layoutContent.setBackground(ShapeUtil.createShape(0,ScreenUtil.dp2px(this,10),0,0,SkinCompatResources.getColor(this,R.color.home_main_card_color)));
        binding.layoutStep.setOnClickListener(this);
        binding.layoutDistance.setOnClickListener(this);
        binding.layoutKcal.setOnClickListener(this);
        binding.layoutSleep.setOnClickListener(this);
        // When this is null, the fallback goal built below is not stored until OK is pressed in
        // one of the dialogs.
        goal = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();

        if (null == goal) {
            goal = new Goal(ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo().getUserId(), null, 1, 8000, 21 * 60, 9 * 60, 0, 0, 0f, 0, 500000, 250000, 480);
        }
        binding.tvStep.setText(String.valueOf(goal.getDayStep()));
        // Distance is stored scaled: dividing by 100 gives metres and by 1000 gives km, so a
        // stored 500000 gives 5.0 before formatting.
        binding.tvDis.setText(String.valueOf(StringUtils.formatDoubleNumber((double) goal.getDayDistance() / 1000 / 100, 1, 0)));
        // Calories are stored ×1000, so 250000 shows as 250.
        binding.tvCal.setText(String.valueOf(goal.getDayKcals() / 1000));
        // Minutes are split into hours and remainder, so 450 gives "7 h 30 m".
        binding.tvSleep.setText(goal.getDaySleepMin() / 60 + " h " + goal.getDaySleepMin() % 60 + " m");
        binding.btnSkip.setVisibility(from == 0? View.GONE:View.VISIBLE);
        binding.btnSkip.setOnClickListener( (v)-> {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        // Routes each of the four row taps to its dialog; the back icon and confirm button have
        // their own listeners and never reach here.
        switch (v.getId()) {
            case R.id.layout_distance:
                showDisDialog();
                break;
            case R.id.layout_kcal:
                showKcalDialog();
                break;
            case R.id.layout_sleep:
                showSleepDialog();
                break;
            case R.id.layout_step:
                showStepDialog();
                break;
        }
    }

    /**
     * Sleep length is picked in half-hour steps: hours 0 to 23 on the first wheel, and 0 or 30
     * minutes on the second.
     */
    private void showSleepDialog() {
        List<String> listShow1 = new ArrayList<>();
        List<String> listShow2 = new ArrayList<>();
        int minute = goal.getDaySleepMin();

        for (int i = 0; i <= 23; i++) {
            listShow1.add(String.valueOf(i)+"h");
        }
        listShow2.add(String.valueOf(00)+"m");
        listShow2.add(String.valueOf(30)+"m");
        int clock = minute / 60;
        // Any non-zero remainder selects the 30-minute row, so 455 minutes opens at 7 h and 30 m.
        int clock2 = minute % 60 == 0 ? 0 : 1;
        if (clock <= 0) {
            clock = 0;
        }
        // Hours past the end of the list clamp to the last row, so 1500 minutes gives 25, which is
        // shown as 23.
        if (clock >= listShow1.size()) {
            clock = listShow1.size()-1;
        }
        DialogUtil.getInstance().showDialogDoubleUnit(this, listShow1, listShow2, clock, clock2);

        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int position1, int position2) {
                // Sleep duration is kept as a window from 0 to the chosen minute count, and as
                // the sleep goal in minutes that getDaySleepMin reads.
                goal.setDayStartSleep(0);
                // Wheel rows map straight to minutes, so (7, 1) gives 7*60 + 30 = 450.
                goal.setDayEndSleep(position1 *60 +position2*30);
                goal.setDaySleepMin(goal.getDayEndSleep());
                binding.tvSleep.setText(goal.getDaySleepMin() / 60 + " h " + goal.getDaySleepMin() % 60 + " m");
            }

            @Override
            public void onOk() {
                // Stores the whole goal, including values changed in other dialogs since the last
                // save, then closes the dialog.
                ControllerManager.getInstance().getDailyCtrl().setDailyGoal(goal);
                DialogUtil.getInstance().dismissAllDialog();
            }

            // Cancel only closes the dialog. Values that onScroll already wrote stay in goal and
            // on screen, and the next OK in any dialog stores them.
            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    private void showStepDialog() {
        List<String> listShow = new ArrayList<>();
        int dayStep = goal.getDayStep();
        for (int i = 1000; i <= 50000; i += 1000) {
            listShow.add(String.valueOf(i));
        }
        // Row = steps / 1000 - 1 with integer division, floored at 0. So 8000 and 8500 both give
        // row 7, and 500 gives row 0. 60000 clamps to row 49, the last of the 50 entries.
        int position = (dayStep / 1000 - 1) > 0 ? (dayStep / 1000 - 1) : 0;
        if (position >= listShow.size()) {
            position = listShow.size()-1;
        }
        DialogUtil.getInstance().showDialogSingleUnit(this, listShow, position, "steps");
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int position) {
                // Inverse of the row formula: row 7 gives 8000.
                goal.setDayStep((position + 1) * 1000);
                binding.tvStep.setText(String.valueOf(goal.getDayStep()));
            }

            @Override
            public void onOk() {
                ControllerManager.getInstance().getDailyCtrl().setDailyGoal(goal);
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    private void showDisDialog() {
        List<String> listShow = new ArrayList<>();
        // Converts the stored value to metres, the unit the row formula below works in.
        int dayDistance = goal.getDayDistance() / 100;
        // 79 labels from 1.0 to 40.0 km in 0.5 steps.
        for (float i = 1; i <= 40; i += 0.5) {
            listShow.add(String.valueOf(i));
        }
        // Row index = metres / 500 - 2, so 5000 m gives row 8. The result is clamped into range
        // below.
        int position = (int) (dayDistance / 500f - 2);
        // 500 m gives -1 and is raised to row 0, and anything over 40 km clamps to row 78.
        if (position < 0) {
            position = 0;
        }
        if (position >= listShow.size()) {
            position = listShow.size()-1;
        }
        DialogUtil.getInstance().showDialogSingleUnit(this, listShow, position, "km");
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int position) {
                // Row 8 gives (1 + 4) * 1000 = 5000 m, stored × 100 in the scaled unit.
                goal.setDayDistance((int) ((1 + position * 0.5) * 1000) * 100);
                binding.tvDis.setText(String.valueOf(StringUtils.formatDoubleNumber((double) goal.getDayDistance() / 1000 / 100, 1, 0)));
            }

            @Override
            public void onOk() {
                ControllerManager.getInstance().getDailyCtrl().setDailyGoal(goal);
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    private void showKcalDialog() {
        List<String> listShow = new ArrayList<>();
        int dayKcals = goal.getDayKcals() / 1000;
        // 30 entries, from 50 to 1500 kcal in steps of 50.
        for (int i = 50; i <= 1500; i += 50) {
            listShow.add(String.valueOf(i));
        }
        // Row = kcal / 50 - 1, floored at 0, so 250 kcal gives row 4 and 20 kcal gives row 0.
        int position = (dayKcals / 50 - 1) > 0 ? dayKcals / 50 - 1 : 0;
        if (position >= listShow.size()) {
            position = listShow.size()-1;
        }
        DialogUtil.getInstance().showDialogSingleUnit(this, listShow, position, "kcal");
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int position) {
                // Row 4 gives (4 + 1) * 1000 * 50 = 250000, the ×1000 stored form of 250 kcal.
                goal.setDayKcals((position + 1) * 1000 * 50);
                binding.tvCal.setText(String.valueOf(goal.getDayKcals() / 1000));
            }

            @Override
            public void onOk() {
                ControllerManager.getInstance().getDailyCtrl().setDailyGoal(goal);
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back key is ignored on this screen
    }
}
