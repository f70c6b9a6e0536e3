/*
 * Shows the watch's alarms of one type in a swipeable list and routes add, edit, toggle and delete
 * actions to the BLE controller. The alarm type is read from the controller at creation and sets
 * the list limit. onResume reloads the shared arrayList through getAlarm, so returning from the
 * setting screen or confirming a delete refreshes the rows. The adapter is built over that same
 * list, so filling it and notifying the adapter is all a refresh needs. Row taps arrive through
 * itemClick; swipe deletes arrive through delete, which records positionFlag for the confirmation
 * dialog.
 */
package com.brilanex.project.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityScheduleBinding;
import com.brilanex.project.device.callback.DeleteScheduleCallBack;
import com.brilanex.project.device.view.DeleteRecyclerView;
import com.brilanex.project.device.view.WatchScheduleLiteXAdapter;
import com.brilanex.project.util.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchScheduleListActivity extends BaseActivity implements WatchScheduleLiteXAdapter.ItemClickListener, DeleteScheduleCallBack, View.OnClickListener {
    /**
     * Upper bound on stored alarms before the add button shows a limit tip instead of opening the
     * setting screen; overwritten in onCreate.
     */
    private int max = 10;
    DeleteRecyclerView srlvSchedule;
    WatchScheduleLiteXAdapter mAdapter;
    List<Alarm> arrayList=new ArrayList<>();
    ActivityScheduleBinding binding;
    int alarmType;
    /**
     * Row index chosen for deletion; -1 until delete is called, then read by the dialog's onOk.
     */
    private int positionFlag = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.ivBack.setOnClickListener(view ->  finish());
        srlvSchedule=binding.srlvSchedule;
        // The controller's boolean alarm type becomes 1 or 0; type 1 allows 10 alarms and type 0
        // allows 5.
        alarmType=ControllerManager.getInstance().getBLECtrl().getAlarmType()?1:0;
        max=alarmType==1?10:5;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Cleared first so each resume does not append the device's alarms a second time; the
        // adapter keeps pointing at this same list object.
        arrayList.clear();
        showLoadingDialog();
        ControllerManager.getInstance().getBLECtrl().getAlarm(alarmType, new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T t) {
                dismissLoadDialog();
                List<Alarm> alarmList = (List<Alarm>) t;
                arrayList.addAll(alarmList);
                // The adapter refresh is posted through handler rather than run directly inside
                // the controller callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Any row left with its swipe menu open is closed whenever the list reloads.
        if (srlvSchedule != null) {
            srlvSchedule.closeMenu();
        }

    }

    /**
     * Keeps the first character, appends the rest in reverse order, then parses the result as
     * binary. For "1100000" this builds "1" + "000001" = "1000001", which is 65. Seven digits give
     * at most 127, inside byte range; Byte.parseByte throws NumberFormatException on text that is
     * not binary.
     */
    public byte getRepeat(String string) {
        char [] char_array = string.toCharArray();
        StringBuilder code = new StringBuilder();
        for(int i = 0; i < char_array.length;i++) {
            if(i != 0) {
                //由于生成的实体中第一位才是主要位，所以要倒过来
                code.append(char_array[char_array.length - i]);
            }else {
                code.append(char_array[0]);
            }
        }
        //再进行二进制的解析转换成byte值
        Byte byte1 = Byte.parseByte(code.toString(),2);
        return byte1;
    }

    private void initViews() {
        binding.layoutTop.tvTitle.setText(getString(R.string.alarm_clock));
        binding.layoutTop.ivBack.setOnClickListener(view ->  finish());
        // The adapter shares arrayList, which is why initData mutates it in place instead of
        // replacing it.
        mAdapter = new WatchScheduleLiteXAdapter(this, arrayList, this);
        srlvSchedule.setAdapter(mAdapter);
        srlvSchedule.setItemSwipe(false);
        srlvSchedule.setViewIndexWidth(1);
        srlvSchedule.setLayoutManager(new LinearLayoutManager(this));
        srlvSchedule.setItemAnimator(new DefaultItemAnimator());
        binding.layoutTop.ivRight.setImageResource(R.drawable.img_alarm_add);
        binding.layoutTop.ivRight.setVisibility(View.VISIBLE);
        binding.layoutTop.ivRight.setOnClickListener(this);
    }

    private void showAddImg() {
    }

    @Override
    public void itemClick(int pos, int functionPos) {
        // Positions past the end of the list are ignored, as is any functionPos other than 0 and
        // 2.
        if(arrayList.size()>pos) {
            Alarm entity = arrayList.get(pos);
            switch (functionPos) {
                // Editing needs a connected watch; the alarm goes along as "data", so the setting
                // screen opens in edit mode with its delete row shown.
                case 0:
                    if (!ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
                        Toast.makeText(WatchScheduleListActivity.this, getString(R.string.toast_connectWatch), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(WatchScheduleListActivity.this, WatchScheduleSettingActivity.class);
                    intent.putExtra("data", entity);
                    intent.putExtra("type", alarmType);
                    startActivity(intent);
                    break;
                // Flips the enabled state, stamps the update time, writes the alarm, then syncs
                // the list and device settings; the success toast follows without waiting for any
                // result.
                case 2:
                    //更改闹钟状态
                    entity.setStatus(!entity.getStatus());
                    entity.setUpdateTime(System.currentTimeMillis());
                    // Removing and re-inserting at pos keeps the row in its place in the list.
                    arrayList.remove(pos);
                    arrayList.add(pos, entity);
                    ControllerManager.getInstance().getBLECtrl().setAlarm(alarmType, entity);
                    ControllerManager.getInstance().getBLECtrl().syncAlarmList(alarmType);

                    //是否同步到设备
                    ControllerManager.getInstance().getBLECtrl().syncDeviceSetting(false);
                    Log.v("YHF_TEST", "System currentTimeMillis = " + System.currentTimeMillis());
                    Toast.makeText(this,(getString(R.string.toast_success)),Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    }

    @Override
    public void delete(int pos) {
        // Remembers which row was swiped, for the delete dialog's answer.
        positionFlag = pos;
        showDeleteDialog();
    }

    /**
     * Orders alarms by ascending reminder time. The difference is cast to int, which holds for
     * second-of-day values such as the setting screen stores (at most 86340).
     */
    private void sortArrayList() {
        Collections.sort(arrayList, new Comparator<Alarm>() {
            @Override
            public int compare(Alarm o1, Alarm o2) {
                return (int) (o1.getReminderTime() - o2.getReminderTime());
            }
        });
    }

    /**
     * DialogUtil is a shared instance holding one listener, so this listener replaces any earlier
     * one.
     */
    public void showDeleteDialog() {
        DialogUtil.getInstance().showTextTipDialog(WatchScheduleListActivity.this, getString(R.string.dialog_deleteAlarm), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onOk() {
                // Deletes the row recorded by delete(), syncs the list, closes the dialog, then
                // reloads through initData.
                ControllerManager.getInstance().getBLECtrl().deleteAlarm(alarmType, arrayList.get(positionFlag));
                ControllerManager.getInstance().getBLECtrl().syncAlarmList(alarmType);
                DialogUtil.getInstance().dismissAllDialog();
                initData();
            }
        });
    }

    @Override
    public void deleteType(int type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (!ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
                    Toast.makeText(WatchScheduleListActivity.this, getString(R.string.toast_connectWatch), Toast.LENGTH_SHORT).show();
                    return;
                }
                // At the limit the listener is cleared first, so a delete listener left on the
                // shared DialogUtil cannot run for this tip.
                if(arrayList.size()>=max) {
                    DialogUtil.getInstance().setOnClickListener(null);
                    DialogUtil.getInstance().showTextTipDialog(this, getString(R.string.deviceFunc_alarm_alarmMaxTip),(getString(R.string.dialog_cancel)));
                    return;
                }
                // No "data" extra is sent, so the setting screen builds a new alarm.
                Intent intent = new Intent(WatchScheduleListActivity.this, WatchScheduleSettingActivity.class);
                intent.putExtra("type", alarmType);
                startActivity(intent);
                break;
        }
    }
}
