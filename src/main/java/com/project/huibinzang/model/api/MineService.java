/*
 * Declares the personal-profile calls: the user's replies, praises, fans, followed accounts,
 * collections, enrolled activities, reports and posts, plus a collection check, a product upload
 * and a contact match by phone numbers. Paged calls pass start and end through unchanged. Several
 * methods share one path and differ only in the bean the response is parsed into. The caller must
 * therefore pick the method that matches the contentType or ttype it sends.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.CollectionCheckBean;
import com.project.huibinzang.model.bean.mine.MineActionBean;
import com.project.huibinzang.model.bean.mine.MineCollectionChildBean;
import com.project.huibinzang.model.bean.mine.MineCollectionPositionBean;
import com.project.huibinzang.model.bean.mine.MineCommentBean;
import com.project.huibinzang.model.bean.mine.MineFanBean;
import com.project.huibinzang.model.bean.mine.MineFollowBean;
import com.project.huibinzang.model.bean.mine.MineFriendWrapBean;
import com.project.huibinzang.model.bean.mine.MinePraiseBean;
import com.project.huibinzang.model.bean.mine.MineReportBean;
import com.project.huibinzang.model.bean.mine.MineTopicBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MineService {

    @GET("content/my/reply/batch")
    Observable<ObjectResp<MineCommentBean>> getMyReplies(@Query("start") int start, @Query("end") int end);

    @GET("content/bigshot/myfabulous")
    Observable<ObjectResp<MinePraiseBean>> getMyPraises(@Query("start") int start, @Query("end") int end);

    /**
     * Declares the same request and result type as FindService.likeDynamic.
     */
    @GET("discover/dynamic/fabulous")
    Observable<ObjectResp<Integer>> getDynamicLikeCount(@Query("dynamicId") String dynamicId);

    /**
     * The only argument is the part list, with no named fields or query map. All form data and
     * files must therefore be packed into those parts, each carrying its own form-data header.
     */
    @Multipart
    @POST("content/company/product/add")
    Observable<RespBaseBean> addCompanyProduct(@Part List<MultipartBody.Part> file);

    @GET("account/query/mine/fans")
    Observable<ObjectResp<MineFanBean>> getMyFans(@Query("start") int start, @Query("end") int end);

    @GET("account/query/mine/attention")
    Observable<ObjectResp<MineFollowBean>> getMyAttention(@Query("start") int start, @Query("end") int end);

    /**
     * This path is declared three times with the same parameters. contentType is sent unchanged,
     * and the method chosen only sets which bean the body is read into. Pairing a contentType with
     * the wrong one of the three yields a bean that does not match the returned data.
     */
    @GET("content/bigshot/myCollectionList")
    Observable<ObjectResp<ClassRoomVideoMoreBean>> getMyCollectionVideos(@Query("start") int start, @Query("end") int end, @Query("contentType") int contentType);

    @GET("content/bigshot/myCollectionList")
    Observable<ObjectResp<MineCollectionPositionBean>> getMyCollectionPositions(@Query("start") int start, @Query("end") int end, @Query("contentType") int contentType);

    @GET("content/bigshot/myCollectionList")
    Observable<ObjectResp<MineCollectionChildBean>> getMyCollectionChildren(@Query("start") int start, @Query("end") int end, @Query("contentType") int contentType);

    @GET("content/industry/enroll/activity")
    Observable<ArrayCountResp<MineActionBean>> getEnrolledActivities(@Query("start") int start, @Query("end") int end);

    @POST("content/verify/collection")
    @FormUrlEncoded
    Observable<ObjectResp<CollectionCheckBean>> verifyCollection(@Field("collectionId") String collectionId);

    /**
     * The request is the same as FindService.queryDynamics, but the body is read into
     * MineTopicBean instead of FindBean.
     */
    @GET("discover/dynamic/query")
    Observable<ArrayResp<MineTopicBean>> getMyTopics(@Query("start") int start, @Query("end") int end, @Query("ttype") int tabType);

    @GET("content/bigShotReport/getMyList")
    Observable<ObjectResp<MineReportBean>> getMyReports(@Query("start") int start, @Query("end") int end);

    /**
     * Retrofit sends each list element as its own mobiles field, so a list [x, y] becomes
     * mobiles=x&mobiles=y. Null elements are skipped, and an empty list sends no mobiles field at
     * all.
     */
    @POST("account/query/friends/check")
    @FormUrlEncoded
    Observable<ObjectResp<MineFriendWrapBean>> checkFriendsByMobiles(@Field("mobiles") List<String> mobileList);

}
