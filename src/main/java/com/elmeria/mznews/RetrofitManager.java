/*
 * Lazily builds one Retrofit per host, each with RxJava call adapters and Gson conversion, both
 * sharing a single OkHttpClient with body logging, connection retry and six-second timeouts. Every
 * later call returns the cached instance.
 */
package com.elmeria.mznews;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit管理者 使用单例模式 管理retrofit 对象
 */

public class RetrofitManager {

    /**
     * Used for both connect and read timeouts, in seconds; a server silent for over 6 seconds
     * fails the call.
     */
    static final int TIME_OUT_SECONDS = 6;
    private static Retrofit saeRetrofit;
    private static Retrofit mzRetrofit;
    private static OkHttpClient currentOKHttpClient;

    public static Retrofit saeRetrofitInstance() {
        // The null check and build run under the lock, so concurrent first calls create only one
        // instance; getOkHttpClient then takes its own lock inside this one.
        synchronized (Retrofit.class) {
            if (saeRetrofit == null) {
                saeRetrofit = new Retrofit.Builder()
                        .baseUrl(MZNewsService.saeServiceUrl)
                        .client(getOkHttpClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        return saeRetrofit;
    }

    public static Retrofit mzRetrofitInstance() {
        synchronized (Retrofit.class) {
            if (mzRetrofit == null) {
                mzRetrofit = new Retrofit.Builder()
                        .baseUrl(MZOnlineService.serviceUrl)
                        .client(getOkHttpClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        return mzRetrofit;
    }

    /**
     * Both Retrofit instances call this, so they share one client with one connection pool and
     * configuration.
     */
    public static OkHttpClient getOkHttpClient() {
        synchronized (OkHttpClient.class) {
            if (currentOKHttpClient == null) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // BODY logs headers and full request and response bodies of every call.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                currentOKHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .retryOnConnectionFailure(true) // 设置出现错误进行重新连接。
                        .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                        .build();
            }

        }
        return currentOKHttpClient;
    }

}
