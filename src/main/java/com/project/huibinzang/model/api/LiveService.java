/*
 * Declares the live-room calls (create, start, privacy, like, close), viewer initialization,
 * recorded sessions and statistics, industry news listing and search, share details, demand search
 * by title, and two multipart uploads. The room-level calls identify the broadcast by the liveId
 * string the caller supplies. The uploads send their map entries in the URL query string and only
 * their file parts in the body. Most paths are relative to the base URL, with one exception noted
 * below.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.bean.homepage.LiveRoomType;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.model.bean.homepage.SearchLive;
import com.project.huibinzang.model.bean.mine.DataAnalysisBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LiveService {

    /**
     * The leading slash makes Retrofit resolve this path against the host root. Any path segment
     * of the base URL is discarded, unlike the relative paths used by every other method in this
     * interface.
     */
    @GET("/content/live/search")
    Observable<ArrayResp<SearchLive.RespDataBean>> searchLives(@Query("title") String msg, @Query("start") int start, @Query("end") int end);

    @GET("content/app/live/create/room")
    Observable<ObjectResp<LiveRoomType>> createLiveRoom();

    @POST("content/app/live/close")
    @FormUrlEncoded
    Observable<ObjectResp<String>> closeLive(@Field("liveId") String liveId);

    @GET("content/app/live/like")
    Observable<ObjectResp<String>> likeLive(@Query("liveId") String liveId, @Query("likeCount") int likeCount);

    @GET("content/industry/news/home/query")
    Observable<ObjectResp<NewsQuesry>> getNewsList(@Query("start") int start, @Query("end") int end);

    @GET("content/industry/news/home/search")
    Observable<ObjectResp<NewsQuesry>> searchNews(@Query("start") int start, @Query("end") int end, @Query("title") String title);

    /**
     * dataType is boxed, and a null value leaves that field out of the form body. accountId is a
     * primitive and is always sent.
     */
    @POST("content/share/query/details")
    @FormUrlEncoded
    Observable<ObjectResp<ShareInfoBean>> getShareInfo(@Field("contentId") String contentId, @Field("dataType") Integer dataType, @Field("accountId") int accountId);

    /**
     * viewerType is sent under the wire name type. recordedOrlive is a primitive and is always
     * included.
     */
    @GET("content/app/viewer/live/init")
    Observable<ObjectResp<LiveList>> initLiveViewer(@Query("liveId") String liveId, @Query("type") String viewerType, @Query("recordedOrlive") int recordedOrlive);

    /**
     * The wire names differ from the Java names: streamId is sent as roomId and eventInfo as
     * liveInfo, so callers must match arguments by position.
     */
    @FormUrlEncoded
    @POST("content/app/live/start")
    Observable<ObjectResp<LiveList>> startLive(@Field("liveId") String liveId, @Field("roomId") String streamId,
                                        @Field("liveInfo") String eventInfo);

    /**
     * The boolean is form-encoded as the text true or false.
     */
    @FormUrlEncoded
    @POST("content/app/live/private")
    Observable<ObjectResp<String>> setLivePrivate(@Field("liveId") String liveId, @Field("isPrivate") boolean status);

    /**
     * The map entries go into the URL query string, and only the file list forms the multipart
     * body. A null key or value in the map makes Retrofit fail the call before anything is sent.
     */
    @POST("account/app/advance/auth/submit")
    @Multipart
    Observable<ObjectResp<RespBaseBean>> submitAdvanceAuth(@QueryMap Map<String, Object> re,
                                                  @Part List<MultipartBody.Part> file);

    @GET("content/app/live/record/mine")
    Observable<ArrayResp<LiveList.RespDataBean>> getMyLiveRecords(@Query("start") int start, @Query("end") int end);

    /**
     * Shares its path with CompanyService.searchDemands but filters by title only. A null title
     * omits the parameter.
     */
    @GET("content/app/demand/search")
    Observable<ArrayResp<CompanyRequirementBean>> searchDemandsByTitle(@Query("start") int start, @Query("end") int end, @Query("title") String title);

    @POST("content/app/live/record/delete")
    @FormUrlEncoded
    Observable<ObjectResp<String>> deleteLiveRecord(@Field("liveId") String liveId);

    @GET("content/app/live/home/list")
    Observable<ArrayResp<LiveList.RespDataBean>> getLiveHomeList(@Query("channel") String channel, @Query("start") int start, @Query("end") int end);

    /**
     * Map entries become query parameters, and the file parts are appended unnamed. The same rules
     * apply as for submitAdvanceAuth.
     */
    @Multipart
    @POST("content/app/live/complete/room/info")
    Observable<ObjectResp<String>> completeRoomInfo(@QueryMap Map<String, Object> re, @Part List<MultipartBody.Part> file);

    @GET("content/app/live/statistics")
    Observable<ArrayResp<DataAnalysisBean>> getLiveStatistics(@Query("start") int start, @Query("end") int end);

}
