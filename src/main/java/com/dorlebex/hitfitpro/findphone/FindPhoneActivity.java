package com.dorlebex.hitfitpro.findphone;

import android.os.Bundle;

import com.dorlebex.code.util.PhoneFindUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;

/**
 * Shown when the watch looks for the phone (PhoneFindUtil starts it by this class name while the
 * alarm rings); the button stops the ringing and vibration and closes the screen.
 */
public class FindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_phone);
        // Stops the ringing through PhoneFindUtil's shared instance, the one whose alarm opened
        // this screen.
        findViewById(R.id.btn_stop).setOnClickListener(v -> {
            PhoneFindUtil.getInstance().stopPlay();
            finish();
        });
    }
}
