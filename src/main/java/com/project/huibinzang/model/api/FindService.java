/*
 * Declares the discover-feed and cooperation calls: paged feed, like and reply queries, report and
 * delete actions on a dynamic post, cooperation submissions and status changes, and a multipart
 * save of a new post. The methods hold no state and need no call order, and each only describes
 * one request. likeDynamic is sent as a GET with dynamicId in the query, while the other calls
 * that act on a post are POSTs.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.AdmireListResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.find.FindBean;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.model.bean.find.FindBusinessBean;
import com.project.huibinzang.model.bean.find.FindDetailResp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FindService {

    @GET("content/app/cooperation/banner")
    Observable<ArrayResp<FindBusinessBannerBean>> getBusinessBanners(@Query("type") int tableOperate);

    @GET("content/app/cooperation/mine")
    Observable<ArrayResp<FindBusinessBean>> getMyBusinesses(@Query("start") int start, @Query("end") int end);

    /**
     * MineService.getMyTopics declares the same request. The ttype value is passed straight
     * through, and the method chosen only decides whether the body is parsed into FindBean or
     * MineTopicBean.
     */
    @GET("discover/dynamic/query")
    Observable<ArrayResp<FindBean>> queryDynamics(@Query("start") int start, @Query("end") int end, @Query("ttype") int tabType);

    @POST("discover/dynamic/delete/by/id")
    @FormUrlEncoded
    Observable<ObjectResp<String>> deleteDynamic(@Field("dynamicId") String dynamicId);

    @POST("content/app/cooperation/status/change")
    @FormUrlEncoded
    Observable<ObjectResp> changeCooperationStatus(@Field("contentId") String contentId, @Field("status") int status);

    @GET("discover/dynamic/fabulous/query")
    Observable<AdmireListResp> getDynamicLikes(@Query("dynamicId") String dynamicId, @Query("start") int start, @Query("end") int end);

    @GET("discover/dynamic/reply/query")
    Observable<FindDetailResp> getDynamicReplies(@Query("dynamicId") String dynamicId, @Query("type") int type, @Query("start") int start,
                                          @Query("end") int end);

    @POST("discover/dynamic/report/save")
    @FormUrlEncoded
    Observable<ObjectResp<String>> reportDynamic(@Field("dynamicId") String dynamicId, @Field("reportCause") String reportCause, @Field("type") int type);

    /**
     * All six values are form fields. A null String field is left out of the body rather than sent
     * empty, and type is always sent.
     */
    @POST("content/app/cooperation/submit")
    @FormUrlEncoded
    Observable<ObjectResp> submitCooperation(@Field("projectName") String projectName, @Field("investmentAmount") String investmentAmount,
                                      @Field("description") String description, @Field("mobile") String mobile, @Field("email") String email,
                                      @Field("type") int type);

    /**
     * The five named parts are RequestBody objects that the caller builds, each with its own
     * content type, and a null one is skipped. The parts in the trailing list are appended without
     * a name, so each MultipartBody.Part must already include its form-data header.
     */
    @Multipart
    @POST("discover/dynamic/save")
    Observable<RespBaseBean> saveDynamic(@Part("content") RequestBody content, @Part("idsList") RequestBody labelList, @Part("nameList") RequestBody labelNameList,
                                 @Part("rangeList") RequestBody visibilityList, @Part("videoPath") RequestBody videoPath, @Part List<MultipartBody.Part> parts);

    /**
     * MineService.getDynamicLikeCount issues this same GET with dynamicId and reads the same
     * Integer result.
     */
    @GET("discover/dynamic/fabulous")
    Observable<ObjectResp<Integer>> likeDynamic(@Query("dynamicId") String dynamicId);
}
