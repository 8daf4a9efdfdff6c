/*
 * Declares two Retrofit POST calls that encode the given map as form fields and deliver the reply
 * as an HttpResponse Observable; a null key or value in the map makes Retrofit throw.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DiscoverApi {

    /**
     * 发现消息个数
     */
    @FormUrlEncoded
    @POST("user/faxianCount")
    Observable<HttpResponse> getMsgInfo(@FieldMap Map<String, String> map);

    /**
     * 行业资讯
     */
    @FormUrlEncoded
    @POST("public/getMsgnew")
    Observable<HttpResponse> getProfit(@FieldMap Map<String, String> map);

}
