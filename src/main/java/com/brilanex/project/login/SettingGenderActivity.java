/*
 * Shows a two-option gender picker, preset from the current user's stored gender, and returns the
 * choice to the caller. onCreate binds the views, makes both text rows clickable, then calls
 * initData to pick which of the two check images is visible. A tap in onClick sets isMale, updates
 * both images, and save returns the value and closes the screen.
 */
package com.brilanex.project.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivitySettingGenderBinding;

public class SettingGenderActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_left;
    private TextView tv_right;
    private ImageView iv_select_Male;
    private ImageView iv_select_Female;

    /**
     * Stays false when there is no current user, so the second option starts selected.
     */
    boolean isMale;


    ActivitySettingGenderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingGenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tv_left = binding.tvTop;
        tv_right = binding.tvBottom;
        iv_select_Male = binding.ivSelectTop;
        iv_select_Female = binding.ivSelectBottom;
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        initData();
    }

    private void initData() {
        User info = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
        if (info != null) {
            isMale = info.getGender();
        }
        //男为true，女为false
        iv_select_Male.setVisibility(isMale?View.VISIBLE: View.INVISIBLE);
        iv_select_Female.setVisibility(isMale?View.INVISIBLE: View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_top:
                isMale = true;
                iv_select_Male.setVisibility(View.VISIBLE);
                // isMale was just set to true, so this always hides the second image.
                iv_select_Female.setVisibility(!isMale?View.VISIBLE: View.INVISIBLE);
                save();
                break;
            case R.id.tv_bottom:
                isMale = false;
                iv_select_Male.setVisibility(View.INVISIBLE);
                // isMale was just set to false, so this always shows the second image.
                iv_select_Female.setVisibility(!isMale?View.VISIBLE: View.INVISIBLE);
                save();
                break;
        }
    }

    private void save() {
        Intent intent = new Intent();
        intent.putExtra("data",isMale);
        // Uses result code 1 rather than Activity.RESULT_OK (-1), so the caller has to match 1
        // before it reads the boolean under the "data" extra.
        setResult(1,intent);
        finish();
    }
}
