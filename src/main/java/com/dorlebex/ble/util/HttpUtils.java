/*
 * Networking helpers for the SDK. sendGet and sendPost queue OkHttp requests that deliver results
 * to the caller's Callback asynchronously, with posts sending JSON. A second path builds an
 * MD5-signed form body with getParams, writes it through getHttpConnection and reads the reply in
 * the private sendPost, which returns the text or null. Downloads stream a URL into a local file
 * and report the outcome to a Handler as a DOWNLOAD_PROGRESS message, and Md5 turns a string into
 * lowercase hex.
 */
package com.dorlebex.ble.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {

    /**
     * Content type for the JSON bodies sent by the static sendPost.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used as Message.what for both success and failure of a file copy, with arg1 telling them
     * apart.
     */
    public static final int DOWNLOAD_PROGRESS = 0x101101;
    /**
     * Both URLs can be overridden by system properties; the given defaults apply otherwise.
     */
    private String strFaqUrl = System.getProperty("http.ble.faq", "https://service.example/faq/app.html");
    public static String URL = System.getProperty("http.ble.api", "https://service.example/app_v2/index.php/Api/api");
    private final String AUTH_KEY = "YOUR_AUTH_KEY";

    /**
     * Each call builds a new OkHttpClient; the request runs asynchronously and the callback
     * receives the response or the failure.
     */
    public static void sendGet(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    public static void sendPost(String url, String json, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * The auth value is MD5 applied twice to "time|method|temp_key", with time in epoch
     * milliseconds, and the same time value is sent in the body.
     */
    private String getParams(String method, String content, String temp_key) {
        Long time = System.currentTimeMillis();
        String input = time + "|" + method + "|" + temp_key;
        String md5_temp = Md5(input);
        String md5_auth = Md5(md5_temp);
        // The fields are joined in form order with content last, and content is form-encoded as
        // UTF-8.
        String strParams = "method=" + method + "&time=" + time + "&auth=" + md5_auth + "&content=" + encodeParam(String.valueOf(content));
        return strParams;
    }

    /**
     * Every Java platform must support UTF-8, so the fallback of returning the raw value is not
     * expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Returns the body only for status 200, each line followed by "\n"; any other status or any
     * exception yields null, and the exception is only logged.
     */
    private String sendPost(String url, String params) {
        int resultCode = 0;
        String jsonStr = null;
        try {
            Log.d("netlog1106", "\t" + "url=" + url);
            Log.d("netlog110622", "\t" + "url=" + url);
            Log.d("3rd-login-google", "\t" + "url=" + url);
            HttpURLConnection connection;
            connection = getHttpConnection(url, params);
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            Log.d("netlog1106", "\t" + "connection url=" + connection.getURL());
            Log.d("3rd-login-google", "\t" + "connection url=" + connection.getURL());
            // The body was already written by getHttpConnection, so this call completes the
            // request and reads the status.
            resultCode = connection.getResponseCode();

            Log.d("netlog1106", "\t" + "resultCode=" + resultCode);
            Log.d("3rd-login-google", "\t" + "resultCode=" + resultCode);
            if (resultCode == 200) {
                StringBuffer sb = new StringBuffer();
                String readerLine;
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                while ((readerLine = in.readLine()) != null) {
                    sb.append(readerLine).append("\n");
                }
                in.close();
                jsonStr = sb.toString();
            }
        } catch (Exception e) {
            Log.d("3rd-login-google", "\t" + "sendPost exception =" + e.toString());
        }
        return jsonStr;
    }

    /**
     * Writes the parameters as the POST body before returning, so callers only read the response.
     * If anything throws, the error is logged and the connection is still returned, possibly null
     * or with nothing sent.
     */
    private HttpURLConnection getHttpConnection(String url, String params) {
        HttpURLConnection connection = null;
        try {
            URL urlRequest = new URL(url);
            connection = (HttpURLConnection) urlRequest.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setConnectTimeout(4000); // 设置连接主机超时（单位：毫秒）
            connection.setReadTimeout(4000); // 设置从主机读取数据超时（单位：毫秒）
            PrintWriter out = new PrintWriter(connection.getOutputStream());
            out.print(params);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.d("netlog1106", "\t" + "getHttpConnection exception=" + e.toString());
        }
        return connection;
    }

    /**
     * True only when an active network exists, reports isConnected and is in state CONNECTED;
     * false when the connectivity service is unavailable or any check fails.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return isConnected;
    }

    public static void downloadGPSData(final Context context, final Handler handler) {
        if (!isNetworkAvailable(context)) {
            return;
        }
    }

    /**
     * 根据url将文件下载到设备中
     *
     * @param fileURL 文件地址
     * @param fileDir 文件下载到设备中的本地全路径
     * @throws Exception 下载失败抛出异常
     */
    public static void download(String fileURL, String fileDir, Handler handler) throws Exception {
        // Runs on the calling thread and blocks until the copy ends. Errors opening the URL or the
        // connection are thrown to the caller, while copy errors are reported through the handler
        // instead.
        URL url = new URL(fileURL);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        InputStream is = urlConnection.getInputStream();
        // copyFileToSdCard also closes this stream in its finally block.
        copyFileToSdCard(is, fileDir, handler);
        is.close();
    }

    /**
     * 将输入流写入指定文件
     *
     * @param is        输入流
     * @param storePath 写入文件的路径
     */
    public static void copyFileToSdCard(InputStream is, String storePath, Handler handler) {
        FileOutputStream fos = null;
        // One Message is taken before the try, so the same object carries either result.
        Message message = Message.obtain();
        try {
            File file = new File(storePath);

            // Missing parent directories are created first; a path with no parent makes
            // getParentFile return null, which lands in the catch.
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len = -1;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();

            // Success sets arg1 to 1 and obj to the stored path.
            message.arg1 = 1;
            message.what = DOWNLOAD_PROGRESS;
            message.obj = storePath;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();

            // Failure sets arg1 to -1 and leaves obj unset.
            message.arg1 = -1;
            message.what = DOWNLOAD_PROGRESS;
            handler.sendMessage(message);

        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces a 32-character lowercase hex digest, or null if hashing throws; the input bytes
     * come from the platform default charset.
     */
    public static String Md5(String str) {

        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = str.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str1[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // Masking with 0xf after the shift drops sign extension: byte 0xff is -1, shifts
                // to -1 and masks to 15, giving 'f'. The high nibble is written first.
                str1[k++] = hexDigits[byte0 >> 4 & 0xf];
                str1[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str1);
        } catch (Exception e) {
            return null;
        }
    }
}
