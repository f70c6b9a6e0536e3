/*
 * Builds a shareable image of the home screen and hands it to the system share sheet, and also
 * sends a standalone HTTP POST. mainShare stacks a supplied header bitmap above a full-content
 * capture from getBitmapByView and adds a gradient footer with an image and a caption. shareBitmap
 * then writes the result to a fixed cache file through saveBitmapFile, recycles it and opens a
 * chooser. test posts a fixed JSON body through getHttpConnection and reads any 200 response.
 */
package com.brilanex.project.main.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.brilanex.project.R;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.util.ScreenUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import skin.support.content.res.SkinCompatResources;

public class MainActivityHelper {

    public void mainShare(NestedScrollView layout, Bitmap topBitmap, Activity context) {

        Bitmap shotBitmap = getBitmapByView(layout);

        // The height is header plus capture plus an 86dp footer: a 600px header and a 2000px
        // capture give 2686px when dp2px(86) is 86. The width comes from the header alone.
        int height = topBitmap.getHeight() + shotBitmap.getHeight() + ScreenUtil.dp2px(context, 86);

        Bitmap resultBitmap = Bitmap.createBitmap(topBitmap.getWidth(), height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        // Filling first gives the footer, and any area the two bitmaps leave uncovered, a solid
        // background.
        canvas.drawColor(Color.parseColor("#EDF3FE"));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.drawBitmap(shotBitmap, 0, topBitmap.getHeight(), paint);

        int startColor = SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color);
        int endColor = SkinCompatResources.getColor(context, R.color.home_daily_chart_value_color_light);

        // Vertical gradient from startColor at the bottom edge to endColor 174dp above it, so it
        // spans the 86dp footer and the lowest 88dp of the capture.
        Shader shader = new LinearGradient(topBitmap.getWidth(), resultBitmap.getHeight(), topBitmap.getWidth(), resultBitmap.getHeight() - ScreenUtil.dp2px(context, 174), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(new RectF(0, resultBitmap.getHeight() - ScreenUtil.dp2px(context, 174), resultBitmap.getWidth(), resultBitmap.getHeight()), paint);
        paint.setShader(null);

        paint.setColor(SkinCompatResources.getColor(context, R.color.home_main_btn_text_color));
        paint.setTextSize(ScreenUtil.dp2px(context, 17));
        Bitmap qc = BitmapFactory.decodeResource(context.getResources(), R.drawable.qc_img);

        canvas.drawBitmap(qc, resultBitmap.getWidth() - ScreenUtil.dp2px(context, 15) - qc.getWidth(), resultBitmap.getHeight() - ScreenUtil.dp2px(context, 20) - qc.getHeight(), paint);

        String shapText = context.getString(R.string.shap_text);
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/SF-PRO-TEXT-SEMIBOLD.OTF");

        paint.setTypeface(type);

        // The baseline sits 58dp above the bottom and 31dp from the left, inside the 86dp footer
        // band.
        canvas.drawText(shapText, ScreenUtil.dp2px(context, 31), resultBitmap.getHeight() - ScreenUtil.dp2px(context, 58), paint);

        canvas.save();
        canvas.restore();
        Log.d("", "mainShare: " + resultBitmap.getWidth());
        // Sharing uses up resultBitmap: it is recycled after saving, so it cannot be drawn again.
        shareBitmap(context, resultBitmap);
    }

    /**
     * Captures the scroll view's whole content, not just the visible part: the summed child
     * heights set the bitmap height. As a side effect every child keeps a transparent background
     * afterwards, which lets the filled color show in the capture. RGB_565 has no alpha channel.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#00ffffff"));
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);

        final Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.parseColor("#EDF3FE"));

        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Writes a JPEG at quality 100 to the same cache path on every call, overwriting the previous
     * share. Returns the absolute path, or an empty string when an IOException occurs.
     */
    public String saveBitmapFile(Bitmap bitmap) {
        File file = new File(BaseApplication.getInstance().getCacheDir() + "/share/main1.jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void shareBitmap(Activity context, Bitmap bitmap) {
        // Saving must come before recycling, because compress reads the bitmap's pixels and a
        // recycled bitmap has none.
        String path = saveBitmapFile(bitmap);

        try {
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri uri;
        // From Android N on, an app targeting N or later cannot pass file URIs to other apps, so a
        // content URI is built through a FileProvider. Its authority must match the provider
        // declared by the app, and its paths must cover the cache share folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.brilanex.project.fileprovider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public void test() {
        try {
            // The endpoint can be overridden through the http.dial.list system property; otherwise
            // the built-in default is used.
            String urlStr = System.getProperty("http.dial.list", "https://dial-service.example/public/dial/list");
            String params = "{\"hardwareInfo\":\"00000000078C000047D1000027F30000100049200000000000000103210824150000051013CF\",\"lcd\":0,\"toolVersion\":\"1.4\"}";
            HttpURLConnection connection = getHttpConnection(urlStr, params);
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            // Any failure, including a null connection from getHttpConnection, ends in the catch
            // below; codes other than 200 are ignored without notice.
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                String line;
                // the response body is read and discarded
                while ((line = reader.readLine()) != null) {
                }
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a POST connection and writes params as the request body before returning, so the
     * request is already under way when the caller receives it. Errors are only logged: the result
     * is null if building the URL or opening fails, and otherwise the connection is returned even
     * if writing failed.
     */
    private HttpURLConnection getHttpConnection(String urlStr, String params) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);

            PrintWriter out = new PrintWriter(connection.getOutputStream());
            out.print(params);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.d("dorlebex1106", "\tgetHttpConnection exception=" + e.toString());
        }
        return connection;
    }

}
