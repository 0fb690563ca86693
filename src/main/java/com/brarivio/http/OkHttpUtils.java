/*
 * Lazily creates a single client with 15-second connect and read limits and one interceptor, and
 * ApiManager hands that client to Retrofit.
 */
package com.brarivio.http;

import android.content.Context;

import com.brarivio.Application;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client. Every request carries the token that login stored in "guoerInfo", in the
 * header "token", so the server knows the user.
 */
public class OkHttpUtils {

    private static OkHttpClient mClient;

    public static OkHttpClient getInstance() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Read on every request rather than once, so a new login or
                            // MyReceiver's clear takes effect without rebuilding the client; with
                            // no stored token the header is sent as an empty string.
                            String token = Application.getAppContext()
                                    .getSharedPreferences("guoerInfo", Context.MODE_PRIVATE).getString("token", "");
                            // header() replaces any token header the request already has instead
                            // of adding a second one.
                            return chain.proceed(request.newBuilder().header("token", token).build());
                        }
                    })
                    .build();
        }
        return mClient;
    }
}
