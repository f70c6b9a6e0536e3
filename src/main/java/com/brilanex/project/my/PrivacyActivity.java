/*
 * Shows the privacy policy in a WebView, loaded from the "http.web.privacy" system property or a
 * built-in default, with the bound device id added when one exists. A non-zero "from" extra hides
 * the back icon and shows agree/disagree buttons. Agree stores the "Privacy" flag in shared
 * preferences before closing, and disagree closes without storing anything. Page script can reach
 * the activity through a bridge object registered as "goBack".
 */
package com.brilanex.project.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.code.util.ScreenUtil;
import com.dorlebex.code.util.ShapeUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityPrivacyBinding;

import skin.support.content.res.SkinCompatResources;

public class PrivacyActivity extends BaseActivity {
    ActivityPrivacyBinding binding;

    WebView webView;
    private String strBleId = "";
    private String strAppId = "";
    private final int LoginActType = 1;
    private final int NewFeedbackType = 2;
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //解决编辑框抬起软键盘时顶起整个布局的问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = binding.wbNewfaq;
        binding.layoutTop.ivBack.setOnClickListener(view -> finish());
        // Clears both memory and disk cache on every open, so the policy page is always fetched
        // again.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        //使能DOM storage API
        webSettings.setDomStorageEnabled(true);
        //开启缓存机制
        webSettings.setAppCacheEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        // Only methods of this object that carry @JavascriptInterface are reachable from the page,
        // as goBack.close(...) and goBack.unsolved(...).
        webView.addJavascriptInterface(new JavaScriptinterface(this), "goBack");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        from = getIntent().getIntExtra("from",0);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link the page follows is loaded inside this same WebView instead of
                // opening an external browser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        binding.tvAgree.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 22), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.tvDisagree.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 22), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this,R.color.home_main_line)));
        binding.layoutTop.tvTitle.setText(R.string.privacy_title);
        // In the non-zero flow the user must answer with agree or disagree, since the back icon is
        // hidden.
        if (from != 0){
            binding.layoutTop.ivBack.setVisibility(View.INVISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }else {
            binding.layoutTop.ivBack.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.GONE);
        }
        initWebView();
        binding.tvAgree.setOnClickListener(view -> {
            SharedPreferencesHelper.putBoolean(this,"Privacy",true);
            finish();
        });
        binding.tvDisagree.setOnClickListener(view -> {
            finish();
        });
    }


    /**
     * WebView calls these bridge methods on its own background thread, not the UI thread; the msg
     * argument is ignored by both.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }


        @JavascriptInterface
        public void close(String msg) {
            Log.d(TAG, "close: ");
            finish();
        }


        /**
         * Called from page script. showFeedBack opens the web feedback screen.
         */
        @JavascriptInterface
        public void unsolved(String msg) {
            Log.d(TAG, "unsolved: ");
            showFeedBack();
        }
    }

    public void close(String msg) {
        Log.d(TAG, "close:1 ");
        finish();
    }


    public void unsolved(String msg) {
        Log.d(TAG, "close:2 ");
        finish();
    }

    public void showFeedBack() {
        startActivity(new Intent(this, NewFeedBackActivity.class));
    }

    /**
     * Installing this client replaces the one set in onCreate. SSL errors are cancelled, so a page
     * with a bad certificate does not load. Only bluetoothID affects the URL, e.g. device id 42
     * appends "?deviceId=42".
     */
    private void setWebView2(String appID, String languageID, String bluetoothID) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        //加载 HTTPS 和 HTTP 混合模式 的 WebView
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        String url = System.getProperty("http.web.privacy", "https://vendor.example/privacy/policy.html");
        if (bluetoothID != null) {
            url += "?deviceId=" + bluetoothID;
        }
        Log.v("YHF_TEST_1", url);
        webView.loadUrl(url);
    }

    private void initWebView() {
        // Device web info decides whether a device id is sent with the policy URL; the app id is
        // always 1, and the language id comes from LanguageUtil.
        DeviceWebInfo mDeviceWebInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();

        if (mDeviceWebInfo != null) {
            setWebView2(String.valueOf(1), getLangId(), String.valueOf(mDeviceWebInfo.getDevice_id()));
        } else {
            setWebView2(String.valueOf(1), getLangId(), null);
        }
    }

    private String getLangId() {
        return String.valueOf(LanguageUtil.getLanguage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
