/*
 * Hands out one cached Retrofit proxy per service interface, seven in all. Each getter checks its
 * static field, builds the proxy from RetrofitUtils.get().retrofit() while that field is still
 * null, stores it, and returns the stored object afterwards, so later callers reuse it.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.RetrofitUtils;

public class ApiUtils {
    /**
     * Starts null; filled by getHomeApi on its first run and not reset anywhere in this class.
     */
    private static HomeApi homeApi;

    private static UserApi userApi;

    private static LoginApi loginApi;

    private static DiscoverApi discoverApi;

    private static TaskApi taskApi;

    private static CoinApi coinApi;

    private static OnlineTypeApi onlineTypeApi;

    public static TaskApi getTaskApi() {
        if (taskApi == null) {
            // The proxy binds to whatever Retrofit instance RetrofitUtils returns at this moment,
            // so a Retrofit instance returned later is not used by an already cached proxy.
            taskApi = RetrofitUtils.get().retrofit().create(TaskApi.class);
        }
        return taskApi;
    }

    public static CoinApi getCoinApi() {
        if (coinApi == null) {
            coinApi = RetrofitUtils.get().retrofit().create(CoinApi.class);
        }
        return coinApi;
    }

    public static DiscoverApi getDiscoverApi() {
        if (discoverApi == null) {
            discoverApi = RetrofitUtils.get().retrofit().create(DiscoverApi.class);
        }
        return discoverApi;
    }

    public static OnlineTypeApi getOnlineTypeApi() {
        if (onlineTypeApi == null) {
            onlineTypeApi = RetrofitUtils.get().retrofit().create(OnlineTypeApi.class);
        }
        return onlineTypeApi;
    }

    public static HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = RetrofitUtils.get().retrofit().create(HomeApi.class);
        }
        return homeApi;
    }

    public static UserApi getUserApi() {
        if (userApi == null) {
            userApi = RetrofitUtils.get().retrofit().create(UserApi.class);
        }
        return userApi;
    }

    public static LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = RetrofitUtils.get().retrofit().create(LoginApi.class);
        }
        return loginApi;
    }

}
