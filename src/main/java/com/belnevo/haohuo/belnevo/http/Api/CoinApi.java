/*
 * Declares four Retrofit POST calls; each sends the entries of the given map as URL-encoded form
 * fields to a path relative to the base URL and emits the reply as an HttpResponse through an
 * RxJava Observable, with the request made on subscription.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CoinApi {

    /**
     * 获取币种信息 总数量
     */
    @FormUrlEncoded
    @POST("user/getUserzhuaninfo")
    Observable<HttpResponse> getInfo(@FieldMap Map<String, String> map);

    /**
     * 我的任务
     */
    @FormUrlEncoded
    @POST("user/getUserQian")
    Observable<HttpResponse> getUserQian(@FieldMap Map<String, String> map);


    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST("user/getsharetasklist")
    Observable<HttpResponse> getShareTasklist(@FieldMap Map<String, String> map);

    /**
     * 添加任务接口
     */
    @FormUrlEncoded
    @POST("user/addgidlist")
    Observable<HttpResponse> getAddTask(@FieldMap Map<String, String> map);

}
