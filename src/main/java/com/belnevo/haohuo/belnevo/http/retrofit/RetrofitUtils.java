/*
 * Supplies a single Retrofit instance for the app. Both the holder and the Retrofit inside it are
 * created lazily on first call under synchronization, so concurrent callers share one instance.
 * The base URL is read from the base_url string resource through MyAppliccation, which must
 * already have its instance when retrofit() first runs.
 */
package com.belnevo.haohuo.belnevo.http.retrofit;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit, built on first use against the string resource base_url.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private Retrofit retrofit;

    /**
     * Synchronized so two threads racing on first use cannot create two holders.
     */
    public static synchronized RetrofitUtils get() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Also synchronized, so only one client and one Retrofit are ever built per holder; later
     * calls return the cached one.
     */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Connect timeout is 15 s and read timeout 30 s; other OkHttp settings keep their
            // defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The Gson converter turns JSON bodies into typed objects, and the RxJava2 adapter
            // lets service methods return Observables.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyAppliccation.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
