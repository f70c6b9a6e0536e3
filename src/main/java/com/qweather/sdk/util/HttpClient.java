/*
 * Sends GET requests through one shared OkHttp client. Each request overload passes its parameters
 * to send, which puts them in the URL's query. OkHttp then calls back on its own thread, and
 * readBody turns the response into UTF-8 text. The overload hands that text, or a list holding it,
 * to the caller's callback, and any URL, network or status error reaches onError as an
 * IOException.
 */
package com.qweather.sdk.util;

import com.qweather.sdk.api.ListCallback;
import com.qweather.sdk.api.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's HTTP: a GET with the parameters in the query. Answers come back on OkHttp's thread. A
 * status other than 2xx is an error; a gzip body (gzip=y) is unpacked.
 */
public class HttpClient {
    private static HttpClient instance;

    /**
     * Shared by every request so OkHttp can reuse its connections; connect and read each give up
     * after 15 s and then fail through onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void request(String url, Map<String, String> params, final StringCallback callback) {
        send(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // A read or status failure goes to onError and returns, so onSuccess is never also
                // called for that response.
                try {
                    body = readBody(response);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }
        });
    }

    /**
     * The list holds the body as one text; an empty body gives an empty list.
     */
    public void request(String url, Map<String, String> params, final ListCallback<String> callback) {
        send(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = readBody(response);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                }
                // A non-empty body becomes the one element; an empty body leaves the list empty
                // rather than holding an empty string.
                List<String> list = new ArrayList<>();
                if (!body.isEmpty()) {
                    list.add(body);
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    private void send(String url, Map<String, String> params, Callback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // An unparsable URL fails at once on the caller's thread, with a null Call, before any
            // request is queued.
            callback.onFailure(null, new IOException("bad url " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty parameter, e.g. city=null becomes city=; the
                // builder encodes names and values, in the map's iteration order.
                builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(callback);
    }

    private static String readBody(Response response) throws IOException {
        try {
            // Non-2xx becomes an IOException such as "HTTP 404 Not Found"; the finally below still
            // closes the response.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            // A missing body reads as zero bytes and gives an empty string.
            byte[] bytes = response.body() != null ? response.body().bytes() : new byte[0];
            // Gzip is recognised by the first two bytes 1f 8b, not by a header; any other body,
            // including a one-byte one, is decoded as it is.
            if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
                bytes = gunzip(bytes);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            // Closing here frees the connection in every path, including the status error thrown
            // above.
            response.close();
        }
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until end of stream; a corrupt gzip stream throws
            // IOException to readBody's caller.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
