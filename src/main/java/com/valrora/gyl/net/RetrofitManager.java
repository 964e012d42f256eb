/*
 * Builds one Retrofit client on first use and hands out the single RetrofitInterface it creates.
 * The client has 30-second connect, read and write timeouts, RxJava 2 call adapters and the custom
 * Gson converter. getInstance creates the manager lazily with double-checked locking. getService
 * returns that same service object on every call.
 */
package com.valrora.gyl.net;

import com.valrora.gyl.constants.ApiConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the one Retrofit service of the app. Requests go out as the models build them: no headers
 * or parameters are added here.
 */
public class RetrofitManager {
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * volatile, so a thread that finds instance non-null outside the lock also sees the fully
     * built service field.
     */
    private static volatile RetrofitManager instance;
    private final RetrofitInterface service;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build();
        service = retrofit.create(RetrofitInterface.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // Checked again inside the lock: two threads can both pass the first check, and
                // only the first to enter builds the manager.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public RetrofitInterface getService() {
        return service;
    }
}
