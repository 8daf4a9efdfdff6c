/*
 * Declares Retrofit calls returning HttpResponse Observables in three body styles. Most send a map
 * as URL-encoded form fields; getType and getBanner post no parameters; subTask adds a list sent
 * as repeated img_path[] fields; submitTaskImg is multipart, sending each map entry as a named
 * part plus one file part.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * In subTask, a null or empty list adds no img_path[] field, and null elements are skipped, so
 * only the non-null paths reach the server.
 */
public interface TaskApi {

    /**
     * 任务首页
     */
    @FormUrlEncoded
    @POST("task/getTaskList")
    Observable<HttpResponse> getTaskList(@FieldMap Map<String, String> map);

    /**
     * 分类列表
     */
    @POST("public/getType")
    Observable<HttpResponse> getType();

    /**
     * 轮播图
     */
    @POST(" public/getBanner")
    Observable<HttpResponse> getBanner();

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("task/taskContent")
    Observable<HttpResponse> getTaskInfo(@FieldMap Map<String, String> map);

    /**
     * 任务关注
     */
    @FormUrlEncoded
    @POST("user/isCollTask")
    Observable<HttpResponse> isCollect(@FieldMap Map<String, String> map);

    /**
     * 任务关注
     */
    @FormUrlEncoded
    @POST("user/addDelCollTask")
    Observable<HttpResponse> addCollect(@FieldMap Map<String, String> map);

    /**
     * 任务提交
     */
    @FormUrlEncoded
    @POST("user/submitTask")
    Observable<HttpResponse> subTask(@FieldMap Map<String, String> map, @Field("img_path[]") List<String> img_path);

    /**
     * 进行中的任务
     */
    @FormUrlEncoded
    @POST("user/getTaskList")
    Observable<HttpResponse> getYjTask(@FieldMap Map<String, String> map);

    /**
     * 已完成
     */
    @FormUrlEncoded
    @POST("user/backupTaskList")
    Observable<HttpResponse> getYScTask(@FieldMap Map<String, String> map);

    /**
     * 待审核
     */
    @FormUrlEncoded
    @POST("user/checkTaskList")
    Observable<HttpResponse> getYtjTask(@FieldMap Map<String, String> map);

    /**
     * 提交任务
     */
    @Multipart
    @POST("user/submitTaskPic")
    Observable<HttpResponse> submitTaskImg(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part pic);

    /**
     * Map keys and values go out exactly as given, URL-encoded by Retrofit; nothing here fixes
     * which keys are present.
     */
    @FormUrlEncoded
    @POST("user/getTask")
    Observable<HttpResponse> getTask(@FieldMap Map<String, String> map);

    /**
     * Sends text fields only, while submitTaskImg sends pictures as multipart to another path; the
     * two are separate requests whose order is left to the caller.
     */
    @FormUrlEncoded
    @POST("user/submitTaskContent")
    Observable<HttpResponse> getSubTask(@FieldMap Map<String, String> map);
}
