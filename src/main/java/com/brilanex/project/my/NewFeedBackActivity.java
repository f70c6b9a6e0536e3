/*
 * Shows a web feedback form in a WebView, passes app, language, device, user and log details in
 * the URL query, and lets the form attach images from the device. onCreate configures the WebView
 * and installs a chrome client whose file chooser stores the page's callback and launches an image
 * picker. It then calls initWebView, which gathers user and device data and passes it to
 * setWebView2 to build and load the URL. onActivityResult later answers the stored callback with
 * the chosen URIs. Page script reaches JavaScriptinterface as goBack to close the screen or report
 * the upload result.
 */
package com.brilanex.project.my;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorlebex.code.common.ble.entity.DeviceWebInfo;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.util.LanguageUtil;
import com.dorlebex.code.util.StringUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;

public class NewFeedBackActivity extends BaseActivity {
    WebView webView;

    private ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser; onActivityResultAboveL answers it and then clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private final static int FILE_SELECT_CODE = 17;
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

        webView = (WebView) findViewById(R.id.wb_newfaq);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Exposes the bridge under the same name, goBack, that the FAQ screen uses.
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


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Returning true tells the WebView the app handles the chooser, so the page waits
                // for the stored callback to be answered.
                uploadMessageAboveL = filePathCallback;
                NewFeedBackActivity.this.openImageChooserActivity();
                return true;
            }
        });


        initWebView();
    }

    public void close(String value) {
        finish();
    }

    /**
     * Status 0 shows the success toast and closes the screen; any other status only shows the
     * failure toast.
     */
    public void logStatus(String logName, int status) {
        if (status == 0) {
            Toast.makeText(this, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();

            this.finish();
        } else {
            Toast.makeText(this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();

        }
    }


    private void openImageChooserActivity() {
        // Asks for any openable image through the system chooser; the result comes back under
        // FILE_SELECT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_SELECT_CODE);
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Does nothing for other requests or when no callback is pending.
        if (requestCode != FILE_SELECT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries several picks when the picker allows multiple selection.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any ClipData list, so the page then
                // receives one file.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Cancelled or empty results deliver null. Clearing the field lets the next chooser store
        // a fresh callback.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_SELECT_CODE) {
            // Returns early when no callback is waiting; when the array callback is set, it takes
            // priority over the single-URI one.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Null when the picker was cancelled or returned no intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds the form URL by appending parameters to a base read from the system property, or from
     * its default. appId and lang are always added, then deviceId, userId, country, log, bleName,
     * name and email as the checks below allow.
     */
    private void setWebView2(String app_id, String lang_id, String userID, String logName, String bluetooth_id) {
        String user_name = "";
        String email = "";
        String bleName = "";

        // Any exception in these lookups is printed and leaves the later fields blank, but values
        // already read are kept: if getDeviceName throws, email and name are still sent.
        try {
            User user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
            if (user == null) {
                email = "";
                user_name = "";
            } else {
                email = user.getAccount();
                user_name = user.getLastName();
            }
            //设备名
            bleName = ControllerManager.getInstance().getBLECtrl().getDeviceName();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Replaces the client set in onCreate before loadUrl runs, so this client is the one in
        // force for the form, and each SSL error cancels that load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // Overrides the NEVER_ALLOW mode set in onCreate.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        String FlyfitWebActivity = System.getProperty("http.web.feedback.page", "https://feedback.vendor.example/feedback/feedback.html") + "?appId=" + app_id + "&lang=" + LanguageUtil.getLanguage();
        String strFlyfitWebActivity;
        if (bluetooth_id != null) {
            strFlyfitWebActivity = FlyfitWebActivity + "&deviceId=" + bluetooth_id;
        } else {
            strFlyfitWebActivity = FlyfitWebActivity;
        }
        if (!StringUtils.isEmpty(userID)) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&userId=" + userID;
        }
        // Country and log name are appended with no emptiness check.
        strFlyfitWebActivity = strFlyfitWebActivity + "&country=" + StringUtils.getCountry(this);
        strFlyfitWebActivity = strFlyfitWebActivity + "&log=" + logName;
        if (!StringUtils.isEmpty(bleName)) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&bleName=" + bleName;
        }
        if (!StringUtils.isEmpty("")) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&software=" + "";
        }
        if (!StringUtils.isEmpty("01-01")) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&ui=01-01";
        }
        if (!StringUtils.isEmpty(user_name)) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&name=" + user_name;
        }
        if (!StringUtils.isEmpty(email)) {
            strFlyfitWebActivity = strFlyfitWebActivity + "&email=" + email;
        }


        String faqUrl = strFlyfitWebActivity;
        Log.v("WEB_TEST_1", faqUrl);
        webView.loadUrl(faqUrl);
    }

    private void initWebView() {
        // With no current user, null goes in for userId and the log name has an empty user part,
        // e.g. log__<millis>.log.
        User userinfo = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
        // The log name is unique per user and millisecond, e.g. log_<userId>_<millis>.log.
        // getCurrentUserInfo may return null here, as in the guarded lookup in setWebView2.
        String logName = "log_" + (userinfo == null ? "" : userinfo.getUserId()) + "_" + System.currentTimeMillis() + ".log";
        DeviceWebInfo deviceInfo = ControllerManager.getInstance().getBLECtrl().getDeviceWebInfo();
        // The device id is passed only when the BLE controller has device info; the app id is
        // fixed at "1".
        if (deviceInfo != null) {
            setWebView2(String.valueOf(1), getLangId(), userinfo == null ? null : userinfo.getWebId(), logName, String.valueOf(deviceInfo.getDevice_id()));
        } else {
            setWebView2(String.valueOf(1), getLangId(), userinfo == null ? null : userinfo.getWebId(), logName, null);
        }

    }

    private String getLangId() {
        return String.valueOf(LanguageUtil.getLanguage());
    }

    /**
     * Inner rather than static, so close and logStatus can finish the enclosing activity.
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        /**
         * Called by the form script to leave the screen; the value is ignored.
         */
        @JavascriptInterface
        public void close(String value) {
            finish();
        }

        /**
         * The log argument is not read. Toasts use the context given at construction, this
         * activity. On failure the screen stays open and the form remains shown.
         */
        @JavascriptInterface
        public void logStatus(int log, int status) {
            // 0表示上传成功，其他表示上传失败
            if (status == 0) {
                Toast.makeText(context, getString(R.string.toast_success), Toast.LENGTH_SHORT).show();

                NewFeedBackActivity.this.finish();
            } else {
                Toast.makeText(context, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();

            }
        }


    }


}
