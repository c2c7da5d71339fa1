/*
 * Builds and caches one Retrofit service of the type a subclass names in its generic argument.
 * getService creates the OkHttp client, header interceptor, call adapter and converters on first
 * use, then reuses them until reset clears them. Subclasses supply the base URL and may add client
 * settings through configureClient, which runs before the client is built. Header values are fixed
 * when the interceptor is made, so a changed token only reaches requests after reset.
 */
package app.net.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melletro.wanzhi.MyApplication;

import java.lang.reflect.ParameterizedType;
import java.net.Proxy;

import app.net.header.HeaderInterceptor;

import http.factory.ApiCallAdapterFactory;
import http.factory.ApiConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitClient<T> {
    public OkHttpClient okHttpClient;

    public T service;

    public CallAdapter.Factory callAdapterFactory;

    public Converter.Factory converterFactory;

    public Class<T> serviceClass;

    // 获取当前类绑定的泛型
    public BaseRetrofitClient() {
        // Reads the type argument from the direct superclass, so a subclass must extend this class
        // with a concrete type, e.g. extends BaseRetrofitClient<Api>; a subclass declared without
        // one makes getGenericSuperclass return a plain Class and this cast throws.
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        serviceClass = (Class<T>) type.getActualTypeArguments()[0];
    }


    /**
     * 重置实例，再次请求service时，会重新初始化client
     */
    public void reset() {
        service = null;
        okHttpClient = null;
        // Also dropped so that the next getService reads the version, time and stored token again.
        headerInterceptor = null;
    }

    public HeaderInterceptor headerInterceptor;

    public abstract String getBaseUrl();

    public T getService() {
        if (service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            if (okHttpClient == null) {
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                // Reused when already set, keeping the header values captured when it was made.
                if (headerInterceptor == null) {
                    headerInterceptor = new HeaderInterceptor();
                    Context context = MyApplication.getInstance();
                    String versionName;
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionName = "";
                    }

                    headerInterceptor.extraHeaders.put("version", versionName);
                    headerInterceptor.extraHeaders.put("platform", "Android");
                    headerInterceptor.extraHeaders.put("device", Build.MODEL + "");
                    // This holds the moment the interceptor was made, not the moment of each
                    // request.
                    headerInterceptor.extraHeaders.put("time", System.currentTimeMillis() + "");
                    headerInterceptor.extraHeaders.put("oaid", MyApplication.oaid);
                    headerInterceptor.extraHeaders.put("packageName", MyApplication.getInstance().getPackageName());
                    headerInterceptor.extraHeaders.put("type", "2");
                    // The channel is fixed to the "xiaomi" code, which getChannelCode maps to 2.
                    headerInterceptor.extraHeaders.put("channel", AppUtils.getChannelCode("xiaomi") + "");
                    headerInterceptor.extraHeaders.put("androidVersionCode", AppUtils.getVersionCode(MyApplication.getInstance()) + "");
                    headerInterceptor.extraHeaders.put("androidSysVersion", Build.VERSION.RELEASE + "");
                    SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
                    String token = sp.getString("token", "");
                    // With no stored token the authorization header is left out instead of being
                    // sent empty.
                    if (!TextUtils.isEmpty(token)){
                        headerInterceptor.extraHeaders.put("authorization", token);
                    }

                }
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // keep the token out of the logs
                loggingInterceptor.redactHeader("authorization");
                // Application interceptors run in the order added, so the logger sees the headers
                // already added.
                httpClientBuilder.addInterceptor(headerInterceptor).addInterceptor(loggingInterceptor);
                this.configureClient(httpClientBuilder);
                // NO_PROXY sends requests straight to the server and ignores any proxy set on the
                // device.
                this.okHttpClient = httpClientBuilder.proxy(Proxy.NO_PROXY).build();
            }
            retrofitBuilder.client(okHttpClient).baseUrl(getBaseUrl());
            // Results reach the callbacks on the main thread, as Retrofit hands them on Android.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

            if (callAdapterFactory == null) {
                callAdapterFactory = new ApiCallAdapterFactory();
            }
            // Retrofit asks converter factories in the order added, so ApiConverterFactory gets
            // the first chance at each type and Gson handles the rest.
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory).addConverterFactory(new ApiConverterFactory());

            if (converterFactory == null) {
                converterFactory = GsonConverterFactory.create();
            }

            retrofitBuilder.addConverterFactory(converterFactory);
            service = retrofitBuilder.build().create(serviceClass);
        }

        return this.service;
    }

    public abstract void configureClient(OkHttpClient.Builder httpClientBuilder);

}
