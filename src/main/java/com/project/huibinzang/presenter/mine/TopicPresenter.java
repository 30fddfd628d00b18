/*
 * Works on the user's topic list. refreshMineTopics loads page 1 and deleteMineTopic loads the
 * page after pageIndex, both with ten items and the fixed 4 as the third argument to getMyTopics.
 * loadMineTopics asks getDynamicLikeCount about one item, and loadMoreMineTopics deletes an item
 * through FindService. The last two take the list position only to pass it back to the view with
 * the result.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineTopicContract;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.MineTopicBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class TopicPresenter extends MineTopicContract.Presenter {

    /**
     * Holds the last page shown: 1 after refreshMineTopics succeeds, plus one after each
     * successful deleteMineTopic. A failure leaves it unchanged.
     */
    private int pageIndex;

    @Override
    public void refreshMineTopics() {
        RetrofitClient.createService(MineService.class)
                .getMyTopics(1, 10, 4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<MineTopicBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<MineTopicBean> resp) {
                        pageIndex = 1;
                        view.showMineTopics(resp.getRespData());
                    }
                });
    }

    @Override
    public void deleteMineTopic() {
        // After a refresh, the next call asks for page 2 and the one after that for page 3.
        RetrofitClient.createService(MineService.class)
                .getMyTopics(pageIndex + 1, 10, 4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<MineTopicBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<MineTopicBean> resp) {
                        pageIndex += 1;
                        view.showMoreMineTopics(resp.getRespData());
                    }
                });
    }

    @Override
    public void loadMineTopics(String dynamicId, final int position) {
        RetrofitClient.createService(MineService.class)
                .getDynamicLikeCount(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<Integer>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<Integer> resp) {
                        // True only when the returned Integer equals 1; the unboxing means a null
                        // value would throw.
                        boolean result = resp.getRespData() == 1;
                        view.showTopicState(result, position);
                    }
                });
    }

    @Override
    public void loadMoreMineTopics(String dynamicId, final int position) {
        RetrofitClient.createService(FindService.class)
                .deleteDynamic(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())// 在子线程中进行Http访问
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())// 回到主线程去处理请求结果
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        // Called only on success, with the position the caller gave; the response
                        // body is not read.
                        view.showTopicDeleted(position);
                    }
                });
    }
}
