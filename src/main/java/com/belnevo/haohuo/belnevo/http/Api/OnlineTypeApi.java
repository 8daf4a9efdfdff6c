/*
 * Declares two Retrofit POST calls that send the given map as URL-encoded form fields and emit the
 * reply as an HttpResponse Observable once subscribed; they differ only in path.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OnlineTypeApi {

    /**
     * 一级标签
     */
    @FormUrlEncoded
    @POST("bang/getbangbylabel")
    Observable<HttpResponse> getbangbylabel(@FieldMap Map<String, String> map);

    /**
     * 二级标签
     */
    @FormUrlEncoded
    @POST("bang/getbangbytitle")
    Observable<HttpResponse> getbangbytitle(@FieldMap Map<String, String> map);


}
