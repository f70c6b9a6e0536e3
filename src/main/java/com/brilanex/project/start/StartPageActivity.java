package com.brilanex.project.start;

import android.os.Bundle;

import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityStartPageBinding;

/**
 * The launcher: shows the logo, then routes to the main screen when a user is signed in and to the
 * login screen otherwise.
 */
public class StartPageActivity extends BaseActivity {
    static final long SHOW_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityStartPageBinding.inflate(getLayoutInflater()).getRoot());
    }
}
