/*
 * Builds Retrofit on a copy of the given OkHttpClient with this object added as an interceptor,
 * then hands out API proxies through create. Every request passes through intercept, which adds
 * fixed headers, the device id, the current token and a timestamp. Calls become RxJava observables
 * that run on the IO scheduler and deliver on the Android main thread.
 */
package com.data.http.data.http;

import android.util.Log;

import com.data.core.utils.DeviceHelp;
import com.data.http.data.http.json.LoganSquareConverterFactory;
import com.data.http.data.http.rx.RxJavaCallAdapterFactory;
import com.data.http.data.user.UserService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpApiService implements Interceptor {

    private Retrofit mRetrofit;
    private UserService mUserService;


    public HttpApiService(OkHttpClient client,
                               ApiConfig apiConfig,
                               UserService userService)
    {
        final RxJavaCallAdapterFactory callAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(
                Schedulers.io(),
                AndroidSchedulers.mainThread());
        // newBuilder copies the caller's configuration and adds the interceptor only to the new
        // client, so the original client is left unchanged.
        OkHttpClient mClient = client.newBuilder().addInterceptor(this).build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .addConverterFactory(createConverterFactory())
                .addCallAdapterFactory(callAdapterFactory)
                .client(mClient)
                .build();
        mUserService = userService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The headers are rebuilt for each request and the token is fetched each time, so a new
        // token applies to later requests without rebuilding the client. header() replaces any
        // header with the same name.
        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header("channel", "0000")
                .header("imei", DeviceHelp.getIMEI())
                .header("token", mUserService.getToken())
                .header("platform", "1")
                .header("requestTime", String.valueOf(System.currentTimeMillis()))
                .header("version", "1.0.0")
                .header("txversion","0")
                .method(original.method(), original.body());

        Request request = requestBuilder.build();
        Log.i("resultValue", System.currentTimeMillis()+" ==== "+"》"+original.url()+" == " +original.body().toString());
        return chain.proceed(request);
    }

    /**
     * This is protected so a subclass can swap the body converter. The default is LoganSquare.
     */
    protected Converter.Factory createConverterFactory() {
        return LoganSquareConverterFactory.create();
    }

    public <T> T create(Class<T> api) {
        return mRetrofit.create(api);
    }
}
