/*
 * Shows a FAQ web page in a WebView and lets the page's script close the screen or open the
 * feedback screen through a bridge object named goBack. onCreate sets up the WebView and then
 * calls initWebView. initWebView reads device info from the BLE controller and hands it to
 * setWebView2, which replaces the WebView client and loads the URL. A deviceId query parameter is
 * added only when device info exists.
 */
package com.brilanex.project.my;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.LanguageUtil;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;

public class NewFaqActivity extends BaseActivity {
    WebView webView;
    private ImageView iv_back;
    private String strBleId = "";
    private String strAppId = "";

    private final int LoginActType = 1;
    private final int NewFeedbackType = 2;

    int webType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        //此函数必须在setContentView()前面调用，此函数可使键盘弹出时把布局改变而不是遮盖。
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_web_view);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener((v) -> {
            finish();
        });
        webView = (WebView) findViewById(R.id.wb_newfaq);
        // Clears cached resources, disk files included, so each opening fetches the page again.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Page script reaches JavaScriptinterface as window.goBack, and only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new JavaScriptinterface(this), "goBack");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //获取传过来的值进行判断是哪一处进入的
        webType = getIntent().getIntExtra("ActivityType", 0);

        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        initWebView();


    }

    /**
     * Both methods finish the activity and ignore the value argument; the page's own calls go
     * through JavaScriptinterface.
     */
    public void close(String value) {
        Log.d(TAG, "close:1 ");
        finish();
    }

    public void unsolved(String value) {
        Log.d(TAG, "close:2 ");
        finish();
    }

    private void setWebView2(String app_id, String lang_id, String bluetooth_id) {
        // Replaces the client set in onCreate. This runs before loadUrl below, so this client is
        // the one in force for the page, and each SSL error cancels that load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式
            }
        });


        webView.getSettings().setJavaScriptEnabled(true);
        // Overrides, for this page, the NEVER_ALLOW mode set in onCreate.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The base URL comes from the system property, or from the built-in default when the
        // property is unset.
        String FlyfitWebActivity = System.getProperty("http.web.faq.index", "https://faq.vendor.example/faq/index.html");
        String strFlyfitWebActivity = "";
        // A device id of 1234 gives base + "?deviceId=1234"; with no device info the bare base URL
        // is loaded.
        if (bluetooth_id != null) {
            strFlyfitWebActivity = FlyfitWebActivity + "?deviceId=" + bluetooth_id;
        } else {
            strFlyfitWebActivity = FlyfitWebActivity;
        }


        String faqUrl = strFlyfitWebActivity;
        Log.v("WEB_TEST_1", faqUrl);
        webView.loadUrl(faqUrl);
    }

    private void initWebView() {
        DeviceWebInfo deviceInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        // Without device info the page opens with no device parameter; the app id is fixed at "1".
        if (deviceInfo != null) {
            setWebView2(String.valueOf(1), getLangId(), String.valueOf(deviceInfo.getDevice_id()));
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

    /**
     * Starts the feedback screen without finishing this one, so closing feedback returns to the
     * FAQ page.
     */
    public void showFeedBack() {
        startActivity(new Intent(this, NewFeedBackActivity.class));
    }

    /**
     * Inner rather than static, so its methods call finish and showFeedBack on the enclosing
     * activity.
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        /**
         * Called by page script to leave the FAQ screen; the value is ignored.
         */
        @JavascriptInterface
        public void close(String value) {
            Log.d(TAG, "close: ");
            finish();
        }

        /**
         * Page script reports "unsolved" here; showFeedBack opens the web feedback screen.
         */
        @JavascriptInterface
        public void unsolved(String value) {
            Log.d(TAG, "unsolved: ");
            showFeedBack();

        }

    }


}
