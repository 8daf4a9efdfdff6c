/*
 * Declares Retrofit calls for many POST endpoints, each returning an RxJava Observable of
 * HttpResponse that runs its request when subscribed. Most take a map sent as URL-encoded form
 * fields; getCateOne and getVoteDown send no parameters, getCateTwo puts its id in the query
 * string, and getRegister posts a caller-built RequestBody as is. Nothing here orders the calls;
 * any sequence the server expects is left to the callers.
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
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * The params map becomes the form body; Retrofit throws IllegalArgumentException if any key or
     * value in it is null, so callers must drop or fill such entries before calling.
     */
    @FormUrlEncoded
    @POST("baoliao/getCommentTwoPage")
    Observable<HttpResponse> getCommentTwoPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/getComment")
    Observable<HttpResponse> getCommentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/addlabel_my")
    Observable<HttpResponse> saveLable(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/getlbbykey")
    Observable<HttpResponse> getLables(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/getlbbykeyone")
    Observable<HttpResponse> getlbbykeyone(@FieldMap Map<String, String> params);

    /**
     * Lists carrying the label named key (key, uid, page, page_size).
     */
    @FormUrlEncoded
    @POST("bang/getbangbylabelkey")
    Observable<HttpResponse> getLableList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/saveComment")
    Observable<HttpResponse> saveComment(@FieldMap Map<String, String> params);

    @POST("baoliao/getCateOne")
    Observable<HttpResponse> getCateOne();

    /**
     * The id goes into the URL as the one_id query parameter, not into the body; a null id makes
     * Retrofit leave the parameter out.
     */
    @POST("baoliao/getCateTwo")
    Observable<HttpResponse> getCateTwo(@Query("one_id") String id);

    @FormUrlEncoded
    @POST("baoliao/getAdBanner")
    Observable<HttpResponse> getHomeBanner(@FieldMap Map<String, String> params);

    /**
     * The method name and the path differ: calling getSearchList posts to baoliao/savaSearchnew,
     * not to baoliao/getSearchList.
     */
    @FormUrlEncoded
    @POST("baoliao/savaSearchnew")
    Observable<HttpResponse> getSearchList(@FieldMap Map<String, String> params);

    /**
     * This is the method that posts to baoliao/getSearchList, the path whose name matches
     * getSearchList above.
     */
    @FormUrlEncoded
    @POST("baoliao/getSearchList")
    Observable<HttpResponse> getHisSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/deleteSearch")
    Observable<HttpResponse> deletHis(@FieldMap Map<String, String> params);

    /**
     * Another parameterless POST, sent with an empty body.
     */
    @POST("baoliao/getVoteDown")
    Observable<HttpResponse> getVoteDown();

    /**
     * The request goes out only after subscription; an Observable that is never subscribed sends
     * nothing, so callers that ignore the reply must still subscribe.
     */
    @FormUrlEncoded
    @POST("baoliao/saveFen")
    Observable<HttpResponse> saveFen(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/saveZan")
    Observable<HttpResponse> saveZan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/savaFoot")
    Observable<HttpResponse> savaFoot(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("bang/getgidinfo")
    Observable<HttpResponse> getOption(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getbanggidlist")
    Observable<HttpResponse> getBangDanList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getbangdetail")
    Observable<HttpResponse> getOptionDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getbangtypebyid")
    Observable<HttpResponse> getXXInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getbanginfo")
    Observable<HttpResponse> getBangDan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/selectcitylist")
    Observable<HttpResponse> getCityList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/selectcity")
    Observable<HttpResponse> getSearchCity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/saveselectcity")
    Observable<HttpResponse> saveCity(@FieldMap Map<String, String> params);

    /**
     * Same path, annotations and parameter type as getBangDan, so both methods send identical
     * requests for the same map.
     */
    @FormUrlEncoded
    @POST("bang/getbanginfo")
    Observable<HttpResponse> getBangInfo(@FieldMap Map<String, String> params);

    /**
     * Posts to the same path as LoginApi.getRegister; the content type and bytes come from the
     * RequestBody the caller builds, since Retrofit adds no form encoding here.
     */
    @POST("processMobile")
    Observable<HttpResponse> getRegister(@Body RequestBody file);

    /**
     * Each subscription to the returned Observable issues its own request, so subscribing twice to
     * one result sends the post twice.
     */
    @FormUrlEncoded
    @POST("bang/addbangnew")
    Observable<HttpResponse> releaseBang(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/pushbangquan")
    Observable<HttpResponse> getBangPushList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getpushbangtui")
    Observable<HttpResponse> getPushList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getPingdaocate")
    Observable<HttpResponse> getPingType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baoliao/getJubaoType")
    Observable<HttpResponse> getBaoReportType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bang/getbangbycidone")
    Observable<HttpResponse> getCateInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("bang/getbangbycidtwo")
    Observable<HttpResponse> getTypeBangDan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/shareJiang")
    Observable<HttpResponse> shareJiang(@FieldMap Map<String, String> params);

    /**
     * 举报表
     */
    @FormUrlEncoded
    @POST("public/getJubaoBiao")
    Observable<HttpResponse> getReport(@FieldMap Map<String, String> params);

    /**
     * 提交举报
     */
    @FormUrlEncoded
    @POST("user/saveJubao")
    Observable<HttpResponse> saveReport(@FieldMap Map<String, String> params);

    /**
     * 限时秒杀
     */
    @FormUrlEncoded
    @POST("bang/timeaddbanglist")
    Observable<HttpResponse> getTimeList(@FieldMap Map<String, String> params);

    /**
     * 个人中心 收货地址保存 初始化
     */
    @FormUrlEncoded
    @POST("user/baoaddressList")
    Observable<HttpResponse> getAddressList(@FieldMap Map<String, String> params);

    /**
     * 个人中心 收货地址添加
     */
    @FormUrlEncoded
    @POST("user/addBaoAddress")
    Observable<HttpResponse> addAddressInfo(@FieldMap Map<String, String> params);

    /**
     * 个人中心 添加推广
     */
    @FormUrlEncoded
    @POST("user/addXuanNew")
    Observable<HttpResponse> addXuanNew(@FieldMap Map<String, String> params);

    /**
     * 个人中心 添加权益卡信息
     */
    @FormUrlEncoded
    @POST("user/addGoodsInfo")
    Observable<HttpResponse> getCardInfo(@FieldMap Map<String, String> params);

    /**
     * 个人中心 直接绑定发布
     */
    @FormUrlEncoded
    @POST("user/addbangtrue")
    Observable<HttpResponse> releaseBangDan(@FieldMap Map<String, String> params);

    /**
     * 获取上级信息
     */
    @FormUrlEncoded
    @POST("user/baoYouList")
    Observable<HttpResponse> getYouList(@FieldMap Map<String, String> params);

    /**
     * 保存上级邀请码
     */
    @FormUrlEncoded
    @POST("user/updatesort")
    Observable<HttpResponse> updateSort(@FieldMap Map<String, String> params);

    /**
     * 添加保有信息
     */
    @FormUrlEncoded
    @POST("user/addBaoYou")
    Observable<HttpResponse> addYHInfo(@FieldMap Map<String, String> params);

    /**
     * 交换信息
     */
    @FormUrlEncoded
    @POST("user/duiqian")
    Observable<HttpResponse> getExchangInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/savepinbi")
    Observable<HttpResponse> savePinBi(@FieldMap Map<String, String> params);

    /**
     * Linked to getExchangInfo only by name: it posts to user/adddui, a different path from the
     * user/duiqian read above.
     */
    @FormUrlEncoded
    @POST("user/adddui")
    Observable<HttpResponse> setExchangInfo(@FieldMap Map<String, String> params);

}
