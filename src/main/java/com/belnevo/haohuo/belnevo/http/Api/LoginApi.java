/*
 * Declares seven Retrofit POST calls returning HttpResponse Observables. Five post a caller-built
 * RequestBody unchanged, so its content type and encoding are set wherever it is built; saveInfo
 * and savePhoneInfo instead send a map as URL-encoded form fields, where a null key or value makes
 * Retrofit throw.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * 登录
     */
    @POST("loginByCode")
    Observable<HttpResponse> loginByCode(@Body RequestBody file);

    /**
     * 密码登录
     */
    @POST("loginByPass")
    Observable<HttpResponse> passWordLogin(@Body RequestBody file);

    /**
     * 获取短信验证码
     */
    @POST("sendCode")
    Observable<HttpResponse> sendCode(@Body RequestBody file);

    /**
     * 注册
     */
    @POST("processMobile")
    Observable<HttpResponse> getRegister(@Body RequestBody file);


    /**
     * 登录第二步
     */
    @POST("addUserDetail")
    Observable<HttpResponse> addUserDetail(@Body RequestBody file);

    /*注册第二步*/
    @FormUrlEncoded
    @POST("bang/saveinfo")
    Observable<HttpResponse> saveInfo(@FieldMap Map<String, String> params);

    /*注册第二步*/
    @FormUrlEncoded
    @POST("baoliao/savePhoneInfo")
    Observable<HttpResponse> savePhoneInfo(@FieldMap Map<String, String> params);

}
