/*
 * Builds and caches Retrofit proxies of ColorRelaxNetApi for three base URLs, and every proxy
 * shares one OkHttpClient, one Gson converter factory and one RxJava2 call adapter factory. The
 * client's interceptor passes each outgoing URL through apiUrl, so the system property
 * colorelax.api can send all three services to another scheme, host and port while the path and
 * query stay the same. Callers take the single instance from getInstance and then call one of the
 * three getters. Each getter builds its proxy on the first call and returns that same proxy on
 * later calls.
 */
package com.telnodex.colorelax.network;

import com.telnodex.colorelax.network.api.ColorRelaxNetApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    public static final String COLORRELAX_URL_JAVA = "https://www.api-host.example:9001/ZYPushServer/app/sc/v1/";
    public static final String COLORRELAX_URL_PHP = "https://sc.api-host.example/apiex/";
    public static final String COLORRELAX_URL_PHP_NEW = "https://sc.api-host.example/api/";
    /**
     * Single instance, created on the first getInstance call.
     */
    private static NetWorkManager netWorkManager;
    //系统属性colorelax.api(如http://127.0.0.1:8080)设置时,请求改用它的scheme/host/port
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(apiUrl(chain.request().url().toString())).build()))
            .build();
    /**
     * These are static but are assigned in the constructor, and the getters are instance methods,
     * so the constructor has always run before the getters read these.
     */
    private static CallAdapter.Factory mAdapterFactory;
    private static Converter.Factory mConverterFactory;
    /**
     * The three proxies stay null until their getter is first called.
     */
    private ColorRelaxNetApi colorRelaxNetApi;
    private ColorRelaxNetApi colorRelaxPhpNetApi;
    private ColorRelaxNetApi colorRelaxPhpNewNetApi;

    /**
     * The url with scheme, host and port of system property colorelax.api when it is set (read at
     * each call), else the url itself.
     */
    public static String apiUrl(String url) {
        String api = System.getProperty("colorelax.api");
        if (api == null || api.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(api);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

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
            // Every base URL ends with "/", which Retrofit requires. Relative paths such as
            // GetBannerInfo are resolved against it.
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
