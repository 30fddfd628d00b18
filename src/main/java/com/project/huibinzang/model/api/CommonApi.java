/*
 * Declares the shared Retrofit endpoints: account registration, login and password reset with
 * captchas, profile edits and authentication uploads, praise, collection, comments and replies,
 * messages, sharing, master data and regions, account pages under account/thrid, complaints,
 * startup data and splash-ad tracking. Each method returns an RxJava Observable whose body Gson
 * maps to the declared bean, and the call runs only when subscribed. Multipart methods take
 * prebuilt RequestBody parts, form methods take plain fields and reads pass query parameters.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.AccountBaseBean;
import com.project.huibinzang.model.bean.common.AdmireListResp;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ConcernListResp;
import com.project.huibinzang.model.bean.common.ContentDetailResp;
import com.project.huibinzang.model.bean.common.HomePageArticleBean;
import com.project.huibinzang.model.bean.common.HomePageMainBean;
import com.project.huibinzang.model.bean.common.HomePageTopicBean;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.LoginBean;
import com.project.huibinzang.model.bean.common.MessageListResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ProvinceBean;
import com.project.huibinzang.model.bean.common.ReplyDetailResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 公共接口
 */

public interface CommonApi {

    @Multipart
    @POST("account/auth/submit")
    Observable<ObjectResp<Object>> submitAuth(@Part("accountId") RequestBody accountId, @Part MultipartBody.Part file);

    /**
     * Nine parts go into one multipart body. The caller must wrap each text field in a
     * RequestBody. Retrofit skips any part passed as null, so a field can be left out by passing
     * null for it.
     */
    @Multipart
    @POST("account/edit")
    Observable<ObjectResp<Object>> editAccount(@Part("accountId") RequestBody accountId,
                                        @Part("userName") RequestBody userName, @Part("gender") RequestBody gender,
                                        @Part("companyName") RequestBody companyName, @Part("positionName") RequestBody positionName,
                                        @Part("domain") RequestBody domain, @Part("city") RequestBody city,
                                        @Part("introduce") RequestBody introduce, @Part MultipartBody.Part file);


    /**
     * Registration sends the captcha code and its id, together with the mobile number and
     * password, as form fields. The field names go out exactly as spelled in the annotations.
     */
    @FormUrlEncoded
    @POST("account/register")
    Observable<ObjectResp<String>> registerAccount(@Field("capatchCode") String code, @Field("capatchCodeId") String codeId,
                                                            @Field("mobile") String mobile, @Field("password") String password);

    /**
     * Login returns LoginBean directly rather than an ObjectResp wrapper, so its response shape
     * differs from most calls here.
     */
    @FormUrlEncoded
    @POST("auth/check/login")
    Observable<LoginBean> login(@Field("username") String username, @Field("password") String password);

    /**
     * There are four captcha requests: two account captchas and two under find/pwd, each with a
     * fastoo path and a plain path. Each takes only the mobile number as a query value.
     */
    @GET("account/fastoo/captcha/get")
    Observable<ObjectResp<String>> getFastCaptcha(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("account/save/attention/fans")
    Observable<CelebrityFocusResp> followAccount(@Field("accountId") int accountId);

    @GET("account/fastoo/find/pwd/captcha/get")
    Observable<ObjectResp<String>> getFastPwdCaptcha(@Query("mobile") String mobile);

    @GET("account/captcha/get")
    Observable<ObjectResp<String>> getCaptcha(@Query("mobile") String mobile);

    @GET("account/find/pwd/captcha/get")
    Observable<ObjectResp<String>> getPwdCaptcha(@Query("mobile") String mobile);

    /**
     * The reset sends the code and its id with the new password twice, once as password and once
     * as confirmPassword.
     */
    @FormUrlEncoded
    @POST("account/mobile/reset/password")
    Observable<ObjectResp<String>> resetPassword(@Field("mobile") String mobile, @Field("authCode") String code,
                                                           @Field("authCodeId") String codeId, @Field("password") String password,
                                                           @Field("confirmPassword") String confirmPassword);

    @FormUrlEncoded
    @POST("content/praise")
    Observable<ObjectResp<Integer>> praiseContent(
            @Field("accountId") int accountId, @Field("contentId") String contentId,
            @Field("contentType") int contentType);

    @FormUrlEncoded
    @POST("content/collection")
    Observable<ObjectResp<Integer>> collectContent(
            @Field("accountId") int accountId, @Field("contentId") String contentId,
            @Field("contentType") int contentType);

    @FormUrlEncoded
    @POST("comment/save")
    Observable<ObjectResp<String>> saveComment(
            @Field("content") String content, @Field("contentId") String contentId, @Field("type") int type);

    /**
     * Because type is a boxed Integer it can be null, and a null value removes the type field from
     * the form body.
     */
    @FormUrlEncoded
    @POST("comment/reply/save")
    Observable<ObjectResp<String>> saveCommentReply(@Field("content") String content, @Field("commentId") String commentId,
                                                             @Field("commentReplyId") String replyId, @Field("type") Integer type);

    /**
     * Confirms a scanned QR code by its id with a GET. The reply is the base response bean with no
     * typed payload.
     */
    @GET("auth/unsecured/app/confirm/login")
    Observable<RespBaseBean> confirmQrLogin(@Query("qrCodeId") String codeId, @Query("source") int source);

    @GET("account/logout")
    Observable<ObjectResp<Object>> logout();

    @GET("account/get/account/detail")
    Observable<ObjectResp<UserInfoBean>> getAccountDetail(@Query("alias") String alias);

    /**
     * Share info comes from two calls: this GET keyed by account id, and the form POST below keyed
     * by content id and data type. Both are parsed into ShareInfoBean.
     */
    @GET("account/thrid/sharedown")
    Observable<ObjectResp<ShareInfoBean>> getShareDownload(@Query("accountId") Integer accountId);

    @FormUrlEncoded
    @POST("content/share/query/details")
    Observable<ObjectResp<ShareInfoBean>> getShareDetails(@Field("contentId") String contentId, @Field("dataType") Integer type);

    /**
     * All three query values are boxed, so any of them can be null and is then dropped from the
     * URL.
     */
    @GET("message/app/myMessageList")
    Observable<MessageListResp> getMessageList(@Query("start") Integer start, @Query("end") Integer end, @Query("type") Integer type);

    @GET("comment/find/comment/reply/query/list")
    Observable<ReplyDetailResp> getReplyDetail(
            @Query("accountId") int accountId, @Query("commentId") String commentId, @Query("start") int start,
            @Query("end") int end);

    @GET("content/app/content/details")
    Observable<ContentDetailResp> getContentDetail(
            @Query("contentId") String contentId, @Query("dataType") int type, @Query("start") int start,
            @Query("end") int end);

    /**
     * The content id passed in is sent under the query name dynamicId.
     */
    @GET("content/praise/content")
    Observable<AdmireListResp> getPraisedUsers(@Query("dynamicId") String contentId, @Query("start") int start, @Query("end") int end);

    /**
     * Uses the same master-data path as ClassRoomApi.getMasterDataList, but parses the body as a
     * counted array of code/value pairs.
     */
    @GET("system/masterData/list")
    Observable<ArrayCountResp<CodeValuePair>> getMasterDataCodes(@Query("type") int type);

    @GET("system/get/all/province/to/area/unified/structure")
    Observable<ArrayResp<ProvinceBean>> getProvinceAreas();

    @GET("account/thrid/base/info/query")
    Observable<ObjectResp<AccountBaseBean>> getBaseInfo(@Query("accountId") int accountId);

    @GET("account/thrid/query")
    Observable<ObjectResp<HomePageMainBean>> getThirdPartyHome(@Query("accountId") int accountId);

    /**
     * The report and dynamic lists for an account share the same start, end and accountId query
     * shape.
     */
    @GET("account/thrid/query/report")
    Observable<ObjectResp<HomePageArticleBean>> getThirdPartyReports(@Query("start") int start, @Query("end") int end, @Query("accountId") int accountId);

    @GET("account/thrid/query/dynamic")
    Observable<ObjectResp<HomePageTopicBean>> getThirdPartyDynamic(@Query("start") int start, @Query("end") int end, @Query("accountId") int accountId);

    @FormUrlEncoded
    @POST("system/complain/deliver")
    Observable<ObjectResp<Integer>> submitComplaint(@Field("complainContent") String content, @Field("complainType") int type);

    /**
     * Startup data is requested with the app version string and the machine type as query values.
     */
    @GET("system/unsecured/start/loading/data")
    Observable<ObjectResp<LoadingDataBean>> getStartupData(@Query("versionNumber") String version, @Query("machineType") String type);

    /**
     * The Java parameter is named hostId, but it is sent as accountId.
     */
    @GET("content/app/user/live")
    Observable<ArrayResp<LiveList.RespDataBean>> getUserLives(@Query("accountId") int hostId, @Query("start") int start, @Query("end") int end);

    /**
     * Reply praise and reply deletion send the same three form fields to different paths.
     */
    @FormUrlEncoded
    @POST("comment/reply/fabulous")
    Observable<ObjectResp<Integer>> fabulousReply(@Field("accountId") int accountId, @Field("commentReplyId") String replyId,
                                           @Field("dataType") int type);

    @FormUrlEncoded
    @POST("comment/reply/delete")
    Observable<ObjectResp<String>> deleteReply(@Field("accountId") int accountId, @Field("commentReplyId") String replyId,
                                                            @Field("dataType") int type);

    /**
     * The splash-ad click and show events both post only the ad id and expect a plain base
     * response.
     */
    @FormUrlEncoded
    @POST("content/splash/adv/click")
    Observable<RespBaseBean> clickSplashAd(@Field("advId") String advId);

    @FormUrlEncoded
    @POST("content/splash/adv/show")
    Observable<RespBaseBean> showSplashAd(@Field("advId") String advId);

    /**
     * 查询互关好友
     */
    @GET("/account/query/mutual/concern")
    Observable<ConcernListResp> getMutualConcerns();

    /**
     * 查询省份 地区
     */
    @GET("system/location/province/all/query")
    Observable<ArrayResp<MineProvinceBean>> getProvinceAll(@Query("type") int type);


}
