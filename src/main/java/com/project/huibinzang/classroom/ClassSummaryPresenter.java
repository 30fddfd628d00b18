/*
 * Drives the classroom summary screen from getClassHomePage on ClassRoomApi and handles likes for
 * classroom items. loadMoreClassroom fetches page 1 and fills seven view sections from one
 * response: the category menu, the classroom list, the industry specials, the recommendations, the
 * reports, the videos and the user list. refreshClassroom fetches the next page and appends only
 * its classroom list. loadClassroom gets the account id through the Fragment view's Activity,
 * calls praiseClassroom, and reports the resulting state for the given id. Requests run on the io
 * scheduler and results come back on the Android main thread.
 */
package com.project.huibinzang.classroom;

import android.support.v4.app.Fragment;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassroomContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassSummaryResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassSummaryPresenter extends ClassroomContract.Presenter {
    /**
     * Last page whose classroom list has been shown; it starts at 1, so refreshClassroom asks for
     * page 2 even before the first load finishes.
     */
    private int pageIndex = 1;

    @Override
    public void loadMoreClassroom() {
        // Page 1 with ten items carries every home-page section, not only the classroom list.
        RetrofitClient.createService(ClassRoomApi.class)
                .getClassHomePage(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ClassSummaryResp) resp);
                    }

                    public void handleResult(ClassSummaryResp resp) {
                        // The counter resets before the view updates, so after a full reload the
                        // next refresh asks for page 2.
                        pageIndex = 1;

                        //顶部导航
                        view.showCategoryMenu(resp.getRespData().getFunctionalClassification());
                        //学堂
                        view.showClassroom(resp.getRespData().getSchoolroomList());
                        //产业专题
                        view.showBanners(resp.getRespData().getIndustrySpecialList());
                        //精品推荐
                        view.showMoreBanners(resp.getRespData().getRecommendedList());
                        //大咖报告
                        view.showReports(resp.getRespData().getBigShotReportList());
                        //视频课程
                        view.showVideos(resp.getRespData().getVideoList());
                        //他们也在用
                        view.showCelebrities(resp.getRespData().getTheyAlsoInUseList());
                    }
                });
    }

    /**
     * 刷新学堂
     */
    @Override
    public void refreshClassroom() {
        // The whole home page is requested again for page pageIndex + 1, but only the classroom
        // list from that response is used.
        RetrofitClient.createService(ClassRoomApi.class)
                .getClassHomePage(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ClassSummaryResp) resp);
                    }

                    public void handleResult(ClassSummaryResp resp) {
                        // Moved forward only after a successful response, so a failed refresh
                        // retries the same page.
                        pageIndex += 1;
                        //学堂
                        view.showMoreClassroom(resp.getRespData().getSchoolroomList());
                    }
                });
    }

    /**
     * 点赞功能
     */
    @Override
    public void loadClassroom(final String id) {
        // The view must be a Fragment attached to an Activity whose Application is App, otherwise
        // this line throws before the request is sent.
        int accountId = ((App) ((Fragment) view).getActivity().getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(ClassRoomApi.class)
                .praiseClassroom(accountId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<Integer>) resp);
                    }

                    public void handleResult(ObjectResp<Integer> resp) {
                        Integer respData = resp.getRespData();
                        // Only a returned value of 1 gives true; the id captured by this method is
                        // passed back so the view can find which item to update.
                        boolean isClick = respData == 1;
                        view.showClassroomState(id, isClick);
                    }
                });
    }
}
