/*
 * Shows the about screen. onCreate inflates the view binding and configures the shared top bar,
 * setting the title, hiding the right icon and routing the back arrow to onClick. It also gives
 * the content card a rounded skin-colored background, opens PrivacyActivity from the privacy row
 * and shows a fixed version string.
 */
package com.brilanex.project.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityAboutBinding;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    ActivityAboutBinding binding;

    private View iv_back;
    private TextView tv_title;
    private View iv_right;
    private View iv_icon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        iv_back = binding.layoutTop.ivBack;
        tv_title = binding.layoutTop.tvTitle;
        iv_right = binding.layoutTop.ivRight;
        iv_icon = binding.ivIcon;

        iv_right.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.about));
        iv_back.setOnClickListener(this);


        // 10 dp is converted to pixels so the corner radius keeps its physical size on any screen
        // density.
        int radius = ScreenUtil.dp2px(this, 10);

        // The color is resolved through the skin library, so the card follows the active theme.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0,
                radius, 0, 0,
                SkinCompatResources.getColor(this, R.color.home_main_card_color)));

        binding.layoutPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this,PrivacyActivity.class);

            startActivity(intent);
        });

        binding.tvAppVersion.setText("1.0.0.18");


    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and tapping it closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

}
