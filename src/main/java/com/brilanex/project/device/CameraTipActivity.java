/*
 * Explains the remote camera. On confirm it starts MirrorActivity and finishes itself, so going
 * back from the camera skips this tip.
 */
package com.brilanex.project.device;

import android.content.Intent;
import android.os.Bundle;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityCameraTipBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * Tells how the remote camera works; confirm opens the camera (MirrorActivity) in its place.
 */
public class CameraTipActivity extends BaseActivity {

    ActivityCameraTipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTop.tvTitle.setText(R.string.label_camera);
        binding.layoutTop.ivBack.setOnClickListener(v -> finish());
        // The confirm button's background comes from ShapeUtil with a 22dp value and the current
        // skin's home_progress_value color.
        binding.tvConfirm.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(this, 22), 0, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, MirrorActivity.class));
            finish();
        });
    }
}
