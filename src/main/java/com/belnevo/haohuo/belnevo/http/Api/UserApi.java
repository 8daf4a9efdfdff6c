/*
 * Declares the HTTP endpoints that Retrofit turns into a working client, and each method returns
 * an RxJava Observable that yields the parsed HttpResponse for one request. Most methods send a
 * caller-built Map as form fields. The label methods put their values in the URL query string
 * instead, and the upload methods send multipart bodies. Every path is relative, so it resolves
 * against the base URL of the Retrofit instance that creates this interface. No state is shared
 * between calls, and no call has to come before another.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit checks each method's annotations the first time that method is invoked, unless eager
 * validation is turned on. A mistake such as a form-encoded method with no field parameter
 * therefore shows up as an IllegalArgumentException at that first call, not when the client is
 * built. Calling a method only builds the Observable. With the RxJava call adapter the request
 * goes out on subscription, so subscribing twice sends it twice. Two methods reach
 * user/submitTaskPic: submitUserPhoto sends named text parts plus one file part, and submitImg
 * sends only a list of file parts, each carrying its own part name.
 */
public interface UserApi {
    /**
     * 获取我的通知
     */
    @FormUrlEncoded
    @POST("public/getMsgnew")
    Observable<HttpResponse> getSysMsg(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 查看用户信息
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<HttpResponse> getUserInfo(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("baoliao/getUserInfo")
    Observable<HttpResponse> getUser(@FieldMap(encoded = false) Map<String, String> data);

    @POST("baoliao/getUsInfo")
    Observable<HttpResponse> getUsInfo();

    /**
     * 获取用户钱包
     */
    @FormUrlEncoded
    @POST("user/myqianbao")
    Observable<HttpResponse> getUserWallet(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 转出
     */
    @FormUrlEncoded
    @POST("user/turnOut")
    Observable<HttpResponse> turnOut(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/doLoginnew")
    Observable<HttpResponse> getCodeLogin(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("baoliao/saveZan")
    Observable<HttpResponse> saveZan(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的关注列表
     */
    @FormUrlEncoded
    @POST("baoliao/getMyGuanDonglist")
    Observable<HttpResponse> getMyGuanDonglist(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 点收藏
     */
    @FormUrlEncoded
    @POST("baoliao/saveShoucang")
    Observable<HttpResponse> saveCollect(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 上传图片
     */
    @Multipart
    @POST("uploadImage")
    Observable<HttpResponse> upDateImg(@Part MultipartBody.Part file);

    /**
     * 保存用户图片
     */
    @Multipart
    @POST("user/savaPic")
    Observable<HttpResponse> updataUser(@PartMap Map<String, RequestBody> builder,
                                        @Part MultipartBody.Part file);

    /**
     * 获取我的粉丝列表
     */
    @FormUrlEncoded
    @POST("baoliao/getMyFenlist")
    Observable<HttpResponse> getMyFenList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取年龄标签
     */
    @POST("baoliao/getLaberYears")
    Observable<HttpResponse> getSeletInfo(@Query(value = "phonstr") String phonstr, @Query(
            value = "uid") String uid);

    /**
     * 获取兴趣标签
     */
    @POST("baoliao/getLaberInterest")
    Observable<HttpResponse> getInterest(@Query(value = "phonstr") String phonstr, @Query(value = "uid") String uid
            , @Query(value = "page") String page);

    /**
     * 保存性别和年龄标签
     */
    @POST("baoliao/saveLabelInfo")
    Observable<HttpResponse> getSaveInfo(
            @Query(value = "phonstr") String phonstr,
            @Query(value = "uid") String uid,
            @Query(value = "sex") String sex,
            @Query(value = "years") String years
    );

    /**
     * 保存兴趣标签
     */
    @POST("baoliao/saveLabelInterest")
    Observable<HttpResponse> getSaveInterest(
            @Query(value = "phonstr") String phonstr,
            @Query(value = "uid") String uid,
            @Query(value = "interest") String interest
    );

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @POST("baoliao/getFenMylist")
    Observable<HttpResponse> getFenlist(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取新增粉丝列表
     */
    @FormUrlEncoded
    @POST("baoliao/getAddFenlist")
    Observable<HttpResponse> getAddFenlist(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取用户动态列表
     */
    @FormUrlEncoded
    @POST("baoliao/getUserDongList")
    Observable<HttpResponse> getUserList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 投票
     */
    @FormUrlEncoded
    @POST("bang/savePiao")
    Observable<HttpResponse> setTouPiao(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取投票消息
     */
    @FormUrlEncoded
    @POST("user/getpiaoMsg")
    Observable<HttpResponse> getpiaoMsg(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取榜单消息
     */
    @FormUrlEncoded
    @POST("user/getbangMsg")
    Observable<HttpResponse> getbangMsg(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取红包金币数
     */
    @FormUrlEncoded
    @POST("user/getRedBagCoinNum")
    Observable<HttpResponse> getRedBagCoinNum(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取红包列表
     */
    @FormUrlEncoded
    @POST("user/openRedBagList")
    Observable<HttpResponse> openRedBagList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 拆红包
     */
    @FormUrlEncoded
    @POST("user/openRedBag")
    Observable<HttpResponse> openRedBag(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 上传图片
     */
    @Multipart
    @POST("user/submitTaskPic")
    Observable<HttpResponse> submitUserPhoto(@PartMap Map<String, RequestBody> builder, @Part MultipartBody.Part file);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("user/submitTaskPic")
    Observable<HttpResponse> submitImg(@Part List<MultipartBody.Part> file);


    /**
     * 发送短信（用户）
     */
    @FormUrlEncoded
    @POST("user/sendMsg")
    Observable<HttpResponse> sendUserMsg(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("public/sendMsg")
    Observable<HttpResponse> sendMsg(@FieldMap(encoded = false) Map<String, String> data);

    @FormUrlEncoded
    @POST("user/getQinglist")
    Observable<HttpResponse> getQinglist(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取收到的点赞
     */
    @FormUrlEncoded
    @POST("user/getTomyZan")
    Observable<HttpResponse> getPraiseList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取收到的评论
     */
    @FormUrlEncoded
    @POST("user/getTomyComment")
    Observable<HttpResponse> getCommentList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取消息
     */
    @FormUrlEncoded
    @POST("user/getMsg")
    Observable<HttpResponse> getMsgInfo(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("user/readMsg")
    Observable<HttpResponse> getReadMsg(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("user/addAddress")
    Observable<HttpResponse> addAddress(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("user/deleteAddress")
    Observable<HttpResponse> deleteAddress(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 设为默认地址
     */
    @FormUrlEncoded
    @POST("user/saveMoren")
    Observable<HttpResponse> saveMoren(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("user/savaAddress")
    Observable<HttpResponse> saveAddress(@FieldMap(encoded = false) Map<String, String> dataSign);

    /**
     * 获取钱包明细
     */
    @FormUrlEncoded
    @POST("user/qianList")
    Observable<HttpResponse> getMoneyList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的活动
     */
    @FormUrlEncoded
    @POST("user/getMyHuodong")
    Observable<HttpResponse> getMyHuodong(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 删除榜单
     */
    @FormUrlEncoded
    @POST("user/deletebang")
    Observable<HttpResponse> deletBang(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取等级列表
     */
    @FormUrlEncoded
    @POST("user/getGradelist")
    Observable<HttpResponse> getGradelist(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的爆料
     */
    @FormUrlEncoded
    @POST("user/getmybao")
    Observable<HttpResponse> getMyBaoList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 删除爆料
     */
    @FormUrlEncoded
    @POST("user/deletebao")
    Observable<HttpResponse> deletBaoLiao(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的银库
     */
    @FormUrlEncoded
    @POST("user/myyinku")
    Observable<HttpResponse> getYinKuList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("user/deleteShoucang")
    Observable<HttpResponse> deletCollect(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/doLogin")
    Observable<HttpResponse> getLogin(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 一键退出登录
     */
    @FormUrlEncoded
    @POST("user/deletegid")
    Observable<HttpResponse> deletOption(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的收藏
     */
    @FormUrlEncoded
    @POST("user/getMyShoucangBang")
    Observable<HttpResponse> getCollectList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取我的足迹
     */
    @FormUrlEncoded
    @POST("user/getUserFoot")
    Observable<HttpResponse> getFootList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 删除我的足迹
     */
    @FormUrlEncoded
    @POST("user/deleteFoot")
    Observable<HttpResponse> deletFoot(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取明细类型
     */
    @FormUrlEncoded
    @POST("user/getmingxitype")
    Observable<HttpResponse> getTypeInfo(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取用户统计
     */
    @FormUrlEncoded
    @POST("user/getUserTongji")
    Observable<HttpResponse> getUserTongji(@FieldMap(encoded = false) Map<String, String> data);


    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("user/userFeecback")
    Observable<HttpResponse> SubFeed(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("login/forgotPassword")
    Observable<HttpResponse> forGetPw(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("user/replacePhone")
    Observable<HttpResponse> replacePhone(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 绑定支付宝号
     */
    @FormUrlEncoded
    @POST("user/bindAlipay")
    Observable<HttpResponse> bindAlipay(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取银币明细
     */
    @FormUrlEncoded
    @POST("user/yinList")
    Observable<HttpResponse> getYinList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取地址列表
     */
    @FormUrlEncoded
    @POST("user/getAddressList")
    Observable<HttpResponse> getAddressList(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/editPWD")
    Observable<HttpResponse> resetPw(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 修改联系方式
     */
    @FormUrlEncoded
    @POST("user/editContactInfo")
    Observable<HttpResponse> resetWay(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<HttpResponse> submitUserInfo(@FieldMap(encoded = false) Map<String, String> data);

    /**
     * 获取反馈类型
     */
    @POST("public/getFeedbackType")
    Observable<HttpResponse> getFeedType();

    /**
     * 获取职业列表
     */
    @POST("public/getJob")
    Observable<HttpResponse> getJobs();

    /**
     * 获取分享样式
     */
    @POST("public/getShareStyle")
    Observable<HttpResponse> getShareStyle();
}
