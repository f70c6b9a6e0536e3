package com.brilanex.project.start;

import android.content.Intent;
import android.os.Bundle;

import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityStartPageBinding;
import com.brilanex.project.login.LoginActivity;
import com.brilanex.project.main.MainActivity;
import com.dorlebex.code.common.manager.ControllerManager;

/**
 * The launcher: shows the logo, then routes to the main screen when a user is signed in and to the
 * login screen otherwise.
 */
public class StartPageActivity extends BaseActivity {
    /**
     * The logo stays for 1.5 s before routing.
     */
    static final long SHOW_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityStartPageBinding.inflate(getLayoutInflater()).getRoot());
        // The route is posted on the inherited handler, so login state is read only after the
        // delay.
        handler.postDelayed(this::route, SHOW_MILLIS);
    }

    private void route() {
        boolean signedIn = ControllerManager.getInstance().getLoginCtrl().isLogin();
        startActivity(new Intent(this, signedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending route, so an activity closed early, for example by back during the
        // logo, never starts the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
