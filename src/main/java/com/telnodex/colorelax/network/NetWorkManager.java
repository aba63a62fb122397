package com.telnodex.colorelax.network;

import com.telnodex.colorelax.network.api.ColorRelaxNetApi;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    public static final String COLORRELAX_URL_JAVA = "http://www.api-host.example:9001/ZYPushServer/app/sc/v1/";
    public static final String COLORRELAX_URL_PHP = "http://sc.api-host.example/apiex/";
    public static final String COLORRELAX_URL_PHP_NEW = "http://sc.api-host.example/api/";
    private static NetWorkManager netWorkManager;
    private OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
    private static CallAdapter.Factory mAdapterFactory;
    private static Converter.Factory mConverterFactory;
    private ColorRelaxNetApi colorRelaxNetApi;
    private ColorRelaxNetApi colorRelaxPhpNetApi;
    private ColorRelaxNetApi colorRelaxPhpNewNetApi;

    public static NetWorkManager getInstance() {
        if (NetWorkManager.netWorkManager == null) {
            NetWorkManager.netWorkManager = new NetWorkManager();
        }
        return NetWorkManager.netWorkManager;
    }

    private NetWorkManager() {
        mConverterFactory = GsonConverterFactory.create();
        mAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    public ColorRelaxNetApi getColorRelaxJavaNetApi() {
        if (colorRelaxNetApi == null) {
            colorRelaxNetApi = new Retrofit.Builder()
                    .client(okHttpClient)//设置网络请求框架OKhhtp
                    .baseUrl(COLORRELAX_URL_JAVA)// 设置网络请求baseUrl
                    .addConverterFactory(mConverterFactory)//设置使用Gson解析
                    .addCallAdapterFactory(mAdapterFactory)//rxjava2
                    .build()
                    .create(ColorRelaxNetApi.class);
        }
        return colorRelaxNetApi;
    }
    public ColorRelaxNetApi getColorRelaxPhpNetApi() {
        if (colorRelaxPhpNetApi == null) {
            colorRelaxPhpNetApi = new Retrofit.Builder()
                    .client(okHttpClient)//设置网络请求框架OKhhtp
                    .baseUrl(COLORRELAX_URL_PHP)// 设置网络请求baseUrl
                    .addConverterFactory(mConverterFactory)//设置使用Gson解析
                    .addCallAdapterFactory(mAdapterFactory)//rxjava2
                    .build()
                    .create(ColorRelaxNetApi.class);
        }
        return colorRelaxPhpNetApi;
    }

    public ColorRelaxNetApi getColorRelaxPhpNewNetApi() {
        if (colorRelaxPhpNewNetApi == null) {
            colorRelaxPhpNewNetApi = new Retrofit.Builder()
                    .client(okHttpClient)//设置网络请求框架OKhhtp
                    .baseUrl(COLORRELAX_URL_PHP_NEW)// 设置网络请求baseUrl
                    .addConverterFactory(mConverterFactory)//设置使用Gson解析
                    .addCallAdapterFactory(mAdapterFactory)//rxjava2
                    .build()
                    .create(ColorRelaxNetApi.class);
        }
        return colorRelaxPhpNewNetApi;
    }
}
