/*
 * Shows a scrollable list of sport records and opens the detail screen for a tapped one. The list
 * is loaded once, during view setup, from the sport controller for the span from time 0 to the
 * current time. The adapter reads the same list instance it was given, so a refresh means changing
 * that list in place and notifying the adapter.
 */
package com.brilanex.project.sport;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySportDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class SportListActivity extends com.brilanex.project.base.BaseActivity implements SportItemAdapter.ItemClickListener {
    ActivitySportDetailBinding binding;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<Sport> sportList = new ArrayList<>();
    SportItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.layoutTop.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.layoutTop.tvTitle.setText(R.string.sport_record);
        adapter = new SportItemAdapter(this, sportList, this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        List<Sport> list = ControllerManager.getInstance().getSportCtrl().getSportListByTimeDesc(0, System.currentTimeMillis(), 2);
        // Clearing before adding keeps a repeated load from duplicating records.
        sportList.clear();
        sportList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void itemClick(int position, int type) {
        // Guards against a position past the end of the list; the record id, not a sport type,
        // travels under the "SportType" key.
        if (sportList.size() > position) {
            Intent intent = new Intent(SportListActivity.this, SportDetailActivity.class);
            intent.putExtra("SportType", sportList.get(position).getId().intValue());
            startActivity(intent);
        }
    }

    @Override
    public void delete(int position) {
    }
}
