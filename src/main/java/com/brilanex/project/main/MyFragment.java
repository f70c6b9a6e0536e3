/*
 * Profile tab: shows the current user's avatar and name, and a list of rows that each open a
 * settings or information activity. The avatar starts as a gender-based drawable and is replaced
 * by a circle-cropped image from the user's icon URL when there is one. A failed load puts the
 * gender drawable back.
 */
package com.brilanex.project.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.StringUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseFragment;
import com.brilanex.project.databinding.LayoutMyFragmentBinding;
import com.brilanex.project.my.AboutActivity;
import com.brilanex.project.my.FeedBackActivity;
import com.brilanex.project.my.FirmwareUpdateActivity;
import com.brilanex.project.my.NewFaqActivity;
import com.brilanex.project.my.PersonalInfoActivity;
import com.brilanex.project.my.SportSettingActivity;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import skin.support.content.res.SkinCompatResources;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound in onViewCreated; it is null before the view exists.
     */
    LayoutMyFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_my_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = LayoutMyFragmentBinding.bind(view);
        initView();
    }

    private void initView() {
        // Background from ShapeUtil with 10 dp converted to pixels and the skin's card colour, so
        // it follows skin changes.
        binding.layoutContent.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(getActivity(), 10.0F), 0, 0,
                SkinCompatResources.getColor(getActivity(), R.color.home_main_card_color)));

        User user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
        // With no current user, the avatar and name keep their layout defaults, but the click
        // listeners below are still attached.
        if (user != null) {
            if (user.getGender()) {
                binding.userIcon.setImageResource(R.drawable.man_icon);
            } else {
                binding.userIcon.setImageResource(R.drawable.female_icon);
            }

            binding.tvUserName.setText(user.getLastName());

            // CircleCrop applies only to images loaded by Glide; the gender drawables are shown as
            // they are.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            if (StringUtils.isEmpty(user.getIconUrl())) {
                if (user.getGender()) {
                    binding.userIcon.setImageResource(R.drawable.man_icon);
                } else {
                    binding.userIcon.setImageResource(R.drawable.female_icon);
                }
            } else {
                // Glide ties the request to this fragment's lifecycle, so the load is cancelled
                // when the fragment is destroyed.
                Glide.with(this)
                        .load(user.getIconUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (user.getGender()) {
                                    binding.userIcon.setImageResource(R.drawable.man_icon);
                                } else {
                                    binding.userIcon.setImageResource(R.drawable.female_icon);
                                }
                                // Returning true stops Glide from applying its own failure handling
                                // to the target, so the fallback image stays in place.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into the
                                // target itself.
                                return false;
                            }
                        })
                        .apply(options)
                        .into(binding.userIcon);
            }

        }


        // The avatar and the name both open the personal info screen.
        binding.userIcon.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.layoutSportsSettings.setOnClickListener(this);
        binding.layoutCheck.setOnClickListener(this);
        binding.layoutAbout.setOnClickListener(this);
        binding.layoutFaq.setOnClickListener(this);
        binding.layoutFeedback.setOnClickListener(this);


    }

    /**
     * The daily step goal from the daily controller, or 8000 when no goal is stored.
     */
    int getGoal() {
        Goal goal = ControllerManager.getInstance().getDailyCtrl().getDailyGoal();
        if (goal != null)
            return goal.getDayStep();
        return 8000;
    }

    @Override
    public void onClick(View view) {
        // Each case opens one activity with a plain intent; no extras are passed.
        switch (view.getId()) {
            case R.id.tv_user_name:
            case R.id.user_icon:
                Intent intent = new Intent(getActivity(),
                        PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_sports_settings:
                startActivity(new Intent(getActivity(),
                        SportSettingActivity.class));
                break;
            case R.id.layout_check:
                startActivity(new Intent(getActivity(),
                        FirmwareUpdateActivity.class));
                break;
            case R.id.layout_about:
                startActivity(new Intent(getActivity(),
                        AboutActivity.class));
                break;
            case R.id.layout_faq:
                startActivity(new Intent(getActivity(),
                        NewFaqActivity.class));
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(getActivity(),
                        FeedBackActivity.class));
                break;
        }
    }


}
