/*
 * Creates one shared Retrofit ApiService over an OkHttpClient that logs every request and response
 * body. The constructor builds the client and then Retrofit. getApiService creates the service on
 * first use, and clear drops all three objects so that the next getApiService call rebuilds them.
 */
package com.dorretro.vacation.dao.net;

import com.dorretro.vacation.util.LogUtil;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static final String TAG = "ApiManager";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ApiManager instance;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private ApiService apiService;

    private ApiManager() {


        // initRetrofit hands okHttpClient to the builder, so the client must exist before Retrofit
        // is built.
        initOkHttp();
        initRetrofit();

    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl("https://api.holiday.example/api/web/index.php/")
                .build();
    }

    private void initOkHttp() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.i(message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

    }


    public static ApiManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }


    public ApiService getApiService() {
        // After clear every field is null, so this rebuilds the client, then Retrofit, then the
        // service; if only apiService is null, the existing Retrofit is reused.
        if (apiService == null) {
            if (retrofit == null) {
                if (okHttpClient == null) {
                    initOkHttp();
                }
                initRetrofit();
            }
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }


    public void clear(){
        apiService = null;
        retrofit = null;
        okHttpClient = null;
        LogUtil.d("ApiManagerclearGameBoxService");
    }



}
