/*
 * Posts form-encoded requests through one shared OkHttpClient and delivers each outcome on the
 * main thread. postAsync builds the body from the parameter map and enqueues the call. OkHttp's
 * callback thread reads the whole body, then posts either onResponse with the bytes or onError
 * with the exception to the main-thread Handler. Non-success status codes become an IOException,
 * so callers see them through onError like network failures.
 */
package com.tw.brisarex.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc 向服务器提交表单，结果和错误都回调到主线程
 */
public class OkHttpUtil {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtil sInstance;
    private final OkHttpClient mClient;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtil() {
        // A 15 second connect timeout and a 30 second read timeout, shared by every request.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtil.class) {
                if (sInstance == null) sInstance = new OkHttpUtil();
            }
        }
        return sInstance;
    }

    public void postAsync(String url, final OkHttpResultCallback callback, HashMap<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field; for example, {q=null} posts q with no text.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    //服务器返回失败状态时走onError
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body is read fully here on the OkHttp thread, because finally closes the
                    // response before the posted Runnable runs.
                    final byte[] body = response.body().bytes();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (final IOException e) {
                    // Reuses onFailure, so read errors and non-success codes both reach the caller
                    // on the main thread.
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
