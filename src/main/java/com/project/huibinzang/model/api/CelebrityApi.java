/*
 * Declares Retrofit endpoints under content/bigshot plus a few related paths. Each returns an
 * RxJava Observable whose JSON body Gson maps to the named response bean. The RxJava2 call adapter
 * defers the call, so no request is sent until a caller subscribes. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates the service. Every endpoint except
 * the abutment submission is a GET with query parameters, and list calls are paged by start and
 * end values.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.celebrity.CelebrityDetailResp;
import com.project.huibinzang.model.bean.celebrity.CelebrityFreshResp;
import com.project.huibinzang.model.bean.celebrity.CelebrityIsReadBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportTabBean;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchConditionBean;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchResp;
import com.project.huibinzang.model.bean.celebrity.CelebritySummaryResp;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CelebrityApi {

    @GET("content/bigshot/aggreg")
    Observable<CelebritySummaryResp> getBigshotSummary();

    @GET("content/get/competence")
    Observable<ArrayResp<CelebritySearchConditionBean>> getCompetenceConditions(@Query(value = "type") int type);

    @GET("content/bigshot/newBigShot")
    Observable<CelebrityFreshResp> getNewBigShots(@Query(value = "start") int start, @Query(value = "end") int end);

    @GET("content/bigshot/typeQuery")
    Observable<ArrayResp<CelebrityReportTabBean>> getBigShotsByType(@Query(value = "start") int start, @Query(value = "end") int end, @Query(value = "type") int type);

    /**
     * Retrofit leaves out any query parameter whose value is null. Passing null for the name, the
     * secondary type or the boxed stair type therefore searches without that filter. The primitive
     * start and end are always sent.
     */
    @GET("content/bigshot/query")
    Observable<CelebritySearchResp> searchBigShots(@Query(value = "start") int start, @Query(value = "end") int end,
                                                                        @Query(value = "bigShotName") String search,
                                                                        @Query(value = "secondaryType") String essence,
                                                                        @Query(value = "stairType") Integer industry);

    /**
     * The id goes out as the bigShotId query parameter. A null id drops that parameter from the
     * URL.
     */
    @GET("content/bigshot/details")
    Observable<CelebrityDetailResp> getBigShotDetail(@Query(value = "bigShotId") String id);

    @FormUrlEncoded
    @POST("content/bigshot/abutment")
    Observable<ObjectResp<Integer>> submitBigShotAbutment(@Field(value = "bigShotId") String contentId, @Field(value = "mobile") String mobile,
                                                         @Field(value = "purpose") String purpose, @Field(value = "userName") String name);

    @GET("message/unsecured/app/myMessageRedDot")
    Observable<ObjectResp<CelebrityIsReadBean>> getUnreadMessageDot(@Query(value = "accountId") int accountId);

    @GET("content/bigshot/intense")
    Observable<CelebrityFreshResp> getIntenseBigShots(@Query(value = "start") int start, @Query(value = "end") int end);

    @GET("content/company/bigshot/abutment")
    Observable<CelebrityFreshResp> getCompanyBigShotAbutment(@Query(value = "start") int start, @Query(value = "end") int end);

    @GET("content/app/get/front/page/list")
    Observable<ArrayCountResp<CelebrityNewsBean>> getFrontPageNews(@Query(value = "start") int start, @Query(value = "end") int end);

}
