package com.dorlebex.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of HttpUtils: OkHttp with the given timeout for connect, read and
 * write, and the Gson converter. The user's web id, when given, goes with every request in the
 * WEB_ID_HEADER header.
 */
public class RetrofitUtils {

    public static final String WEB_ID_HEADER = "webId";

    public static Retrofit getRetrofit(String baseUrl, long second) {
        // No web id means no header is added.
        return getRetrofit(baseUrl, second, null);
    }

    public static Retrofit getRetrofit(String baseUrl, long second, final String webId) {
        // second is in seconds and is used for connect, read and write alike.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(second, TimeUnit.SECONDS)
                .readTimeout(second, TimeUnit.SECONDS)
                .writeTimeout(second, TimeUnit.SECONDS);
        // A null or empty webId adds no interceptor.
        if (webId != null && webId.length() > 0) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // header() replaces any webId header already on the request instead of adding
                    // a second one.
                    Request request = chain.request().newBuilder().header(WEB_ID_HEADER, webId).build();
                    return chain.proceed(request);
                }
            });
        }
        // Each call builds a new client and Retrofit; Retrofit requires baseUrl to end with '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit does by itself on Android (the screens touch
                // views in them); on other JVMs, such as the Robolectric host, it would use OkHttp's thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
