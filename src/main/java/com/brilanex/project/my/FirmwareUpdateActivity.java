/*
 * Shows the firmware update screen, inflating its binding, setting the title from firmware_title
 * and wiring the top bar's back arrow to finish.
 */
package com.brilanex.project.my;

import android.os.Bundle;
import android.view.View;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityFirmwareUpdateBinding;

public class FirmwareUpdateActivity extends BaseActivity {
    ActivityFirmwareUpdateBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirmwareUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The back arrow closes this screen and returns to the previous activity.
        binding.layoutTop.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layoutTop.tvTitle.setText(R.string.firmware_title);

    }
}
