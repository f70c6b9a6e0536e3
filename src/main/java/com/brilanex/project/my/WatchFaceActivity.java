/*
 * Lists the watch faces that fit the connected watch and pushes the one tapped to it. Loading runs
 * in two callback steps: the watch's own info comes first, then those values go into the server
 * request, and the parsed result is posted back into dialList for the grid's adapter. A tap opens
 * one push dialog and posts a send request over EventBus. Progress comes back as DFuSyncMessage
 * events, which only count while that dialog is showing. The end of a transfer posts a release
 * request and closes the dialog. The activity is registered on EventBus from onCreate until
 * onDestroy.
 */
package com.brilanex.project.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.bean.HTWatchBinInfo;
import com.dorlebex.code.common.service.WatchFaceSyncMessage;
import com.dorlebex.code.dial.DFuSyncMessage;
import com.dorlebex.http.utils.ble.entity.DialInfoBean;
import com.dorlebex.http.utils.ble.entity.WatchFaceStyleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityWatchFaceBinding;
import com.brilanex.project.databinding.AdapterDialBinding;
import com.brilanex.project.databinding.DialogDialPushBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch faces for the connected watch. The watch reports its firmware, screen type and dial tool
 * version (getDialInfo); with them the server lists the faces that fit (getDialList). Tapping a
 * face opens the push dialog and asks MainService to send its file (WatchFaceSyncMessage type 0);
 * the transfer reports back through DFuSyncMessage, shown in the dialog's progress bar.
 */
public class WatchFaceActivity extends BaseActivity {

    ActivityWatchFaceBinding binding;
    /**
     * Both the adapter and the item click listener read this list by position, so it must only
     * change inside one posted task that also calls notifyDataSetChanged.
     */
    List<WatchFaceStyleItem> dialList = new ArrayList<>();
    DialAdapter adapter;
    /**
     * Replaced on every push, so these two fields always point at the newest dialog and its views.
     */
    Dialog pushDialog;
    DialogDialPushBinding pushBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatchFaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.tvTitle.setText(R.string.label_watch_face);
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        adapter = new DialAdapter();
        binding.gvMyHistory.setAdapter(adapter);
        // The position indexes dialList directly, which is valid because getCount returns its
        // size.
        binding.gvMyHistory.setOnItemClickListener((parent, view, position, id) -> showPushDialog(dialList.get(position)));
        // Registration is what lets onEventMessage receive transfer progress. onDestroy undoes it.
        EventBus.getDefault().register(this);
        loadDialList();
    }

    /**
     * The list depends on the watch, so it is only asked for while one is connected. Both
     * callbacks may come from other threads.
     */
    private void loadDialList() {
        if (!ControllerManager.getInstance().getBLECtrl().isBLEConnected()) {
            Toast.makeText(this, getString(R.string.toast_connectWatch), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        ControllerManager.getInstance().getWatchFaceCtrl().getDialInfo(new OnBaseDataCallBack() {
            @Override
            public <T> void onDataCallBack(int code, T bean) {
                // Anything other than HTWatchBinInfo counts as failure, null included, so
                // getDialList is never called without watch info.
                if (!(bean instanceof HTWatchBinInfo)) {
                    dismissLoadDialog();
                    handler.post(() -> Toast.makeText(WatchFaceActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show());
                    return;
                }
                HTWatchBinInfo info = (HTWatchBinInfo) bean;
                // The firmware, screen and tool values go to the server request unchanged, in this
                // order.
                ControllerManager.getInstance().getWatchFaceCtrl().getDialList(info.getRawVersion(), info.getLcd(), info.getToolVersion(), new OnBaseDataCallBack() {
                    @Override
                    public <T> void onDataCallBack(int code, T result) {
                        dismissLoadDialog();
                        // 0 carries the server's reply, whose data is the list of faces.
                        if (code == 0 && result != null && ((DialInfoBean) result).getData() != null) {
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so Gson builds WatchFaceStyleItem objects instead of plain
                            // maps.
                            List<WatchFaceStyleItem> list = new Gson().fromJson(((DialInfoBean) result).getData(), new TypeToken<List<WatchFaceStyleItem>>() {
                            }.getType());
                            // Clearing, refilling and notifying run together in one posted task,
                            // so the adapter never sees the list half rebuilt.
                            handler.post(() -> {
                                dialList.clear();
                                dialList.addAll(list);
                                adapter.notifyDataSetChanged();
                            });
                        } else {
                            handler.post(() -> Toast.makeText(WatchFaceActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show());
                        }
                    }
                });
            }
        });
    }

    private void showPushDialog(WatchFaceStyleItem item) {
        // Only one push runs at a time. A tap while the dialog is showing is ignored, not queued.
        if (pushDialog != null && pushDialog.isShowing()) {
            return;
        }
        // A fresh binding each time means progress from an earlier push can never reach a
        // discarded view.
        pushBinding = DialogDialPushBinding.inflate(getLayoutInflater());
        pushDialog = new Dialog(this, R.style.Dialog);
        pushDialog.setContentView(pushBinding.getRoot());
        Glide.with(this).load(item.getPicUrl()).placeholder(R.drawable.ic_watch_face).into(pushBinding.ivWatchFace);
        pushBinding.tvContent.setText(item.getName());
        pushBinding.tvVolume.setText(item.getVolume());
        // Starts at zero because SENDING events only ever set the bar forward from here.
        pushBinding.pbWatch.setProgress(0);
        pushDialog.show();
        // The send request goes out only after show(), because onEventMessage drops every event
        // while no dialog is showing.
        EventBus.getDefault().post(new WatchFaceSyncMessage(0, item.getBinUrl()));
    }

    /**
     * Progress of the push, while its dialog is open. It ends on FINISH or on a failure; then the
     * DFU manager is released (WatchFaceSyncMessage type 1) and the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(DFuSyncMessage event) {
        // A switch on a null enum throws NullPointerException, so a null type has to be filtered
        // out before the switch.
        if (pushDialog == null || !pushDialog.isShowing() || event.getType() == null) {
            return;
        }
        switch (event.getType()) {
            case SENDING:
                pushBinding.pbWatch.setProgress(event.getProgress());
                break;
            case FINISH:
                // The bar jumps to full even if the last SENDING value was lower.
                pushBinding.pbWatch.setProgress(100);
                endPush(R.string.toast_success);
                break;
            case FAIL:
            case TIMEOUT:
            case DOWNLOAD_FAIL:
                endPush(R.string.toast_fail);
                break;
            // Other types leave the dialog open and the bar unchanged.
            default:
                break;
        }
    }

    /**
     * The release request goes out before the dialog closes, so a transfer that ends on success or
     * on failure both free the manager.
     */
    private void endPush(int tipRes) {
        EventBus.getDefault().post(new WatchFaceSyncMessage(1, null));
        pushDialog.dismiss();
        Toast.makeText(this, getString(tipRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // closed before super.onDestroy.
        if (pushDialog != null && pushDialog.isShowing()) {
            pushDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads dialList live rather than a copy, which is why every change to the list is followed by
     * notifyDataSetChanged.
     */
    class DialAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dialList.size();
        }

        @Override
        public Object getItem(int position) {
            return dialList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AdapterDialBinding itemBinding;
            // The item binding is kept in the root view's tag. A recycled view then reuses it
            // instead of inflating again.
            if (convertView == null) {
                itemBinding = AdapterDialBinding.inflate(getLayoutInflater(), parent, false);
                itemBinding.getRoot().setTag(itemBinding);
            } else {
                itemBinding = (AdapterDialBinding) convertView.getTag();
            }
            // Only the face's picture is bound per cell. The placeholder shows until Glide's load
            // finishes, and the load is tied to this activity's lifecycle.
            Glide.with(WatchFaceActivity.this).load(dialList.get(position).getPicUrl()).placeholder(R.drawable.ic_watch_face).into(itemBinding.ivDeviceIcon);
            return itemBinding.getRoot();
        }
    }
}
