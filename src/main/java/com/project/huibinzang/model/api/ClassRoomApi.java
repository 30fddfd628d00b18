/*
 * Declares Retrofit endpoints for the classroom screens: report lists and searches, design and
 * industry-trend pages, videos, hot searches and one praise action. Each returns an RxJava
 * Observable of a Gson-parsed bean. Paged lists take start and end query values. Several also take
 * an integer type, scope or sort code that the server interprets. Only praiseClassroom is a POST;
 * every other method is a GET.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.classroom.ClassNewestReportBean;
import com.project.huibinzang.model.bean.classroom.ClassOptimizeMoreBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignType;
import com.project.huibinzang.model.bean.classroom.ClassRoomSpecialDetailBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.model.bean.classroom.ClassSummaryResp;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.SearchItemBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClassRoomApi {

    /**
     * The wire names come from the annotations: type is sent as contentType and sort as
     * sortMethod. Renaming the Java parameters does not change the request.
     */
    @GET("content/classroom/getBigShotReportList")
    Observable<ObjectResp<ClassRoomCategoryChildBean>> getBigShotReports(
            @Query("start") int start,
            @Query("end") int end,
            @Query("contentType") int type,
            @Query("sortMethod") int sort
    );

    @GET("content/classroom/searchBigShotReport")
    Observable<ObjectResp<ClassRoomCategoryChildBean>> searchBigShotReports(
            @Query("start") int start,
            @Query("end") int end,
            @Query("searchKeyword") String filter
    );

    @GET("content/classroom/getHomePageData")
    Observable<ClassSummaryResp> getClassHomePage(@Query("start") int start, @Query("end") int end);

    @GET("content/classroom/design/getHomePageData")
    Observable<ObjectResp<ClassRoomCategoryDesignBean>> getHomePageDesign();

    @GET("content/classroom/design/getIndustryTrendList")
    Observable<ObjectResp<ClassRoomDesignTrendBean>> getIndustryTrends(@Query("start") int start, @Query("end") int end, @Query("scope") int type);

    /**
     * CommonApi declares the same system/masterData/list path with a counted-array response type.
     * Gson parses the body into whichever declared type is called, so each declaration must match
     * what the server returns for the type passed.
     */
    @GET("system/masterData/list")
    Observable<ObjectResp<ClassRoomCategoryBean>> getMasterDataList(@Query("type") int type);

    /**
     * This is a form-encoded POST, so accountId and contentId travel in the request body rather
     * than in the URL.
     */
    @FormUrlEncoded
    @POST("content/classroom/praiseSchoolroom")
    Observable<ObjectResp<Integer>> praiseClassroom(@Field("accountId") int accountId, @Field("contentId") String id);

    /**
     * The boxed Integer lets a caller pass null, in which case Retrofit omits searchType from the
     * query.
     */
    @GET("content/searchHistory/getHotSearchList")
    Observable<ArrayCountResp<SearchItemBean>> getHotSearchList(@Query("searchType") Integer type);


    /**
     * 查询行业干货详情
     *
     * @param id 详情id
     */
    @GET("content/classroom/industrySpeciaDetails")
    Observable<ObjectResp<ClassRoomSpecialDetailBean>> getIndustrySpecialDetail(@Query("id") String id);

    @GET("content/classroom/design/queryDesignBasic")
    Observable<ObjectResp<ClassRoomDesignType>> getDesignBasic();

    @GET("content/classroom/getVideoList")
    Observable<ObjectResp<ClassRoomVideoMoreBean>> getVideoList(@Query("start") int start, @Query("end") int end);

    @GET("content/classroom/design/queryDesignByType")
    Observable<ObjectResp<ClassRoomDesignTrendBean>> getDesignsByType(@Query("start") int start, @Query("end") int end, @Query("type") int type);

    @GET("content/classroom/getNewestReport")
    Observable<ArrayCountResp<ClassNewestReportBean>> getNewestReports(@Query("start") int start, @Query("end") int end);

    @GET("content/classroom/getMoreSubject")
    Observable<ArrayCountResp<ClassOptimizeMoreBean>> getOptimizeMoreSubjects(@Query("start") int start, @Query("end") int end);

}
