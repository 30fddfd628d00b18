/*
 * Loads the paged feed of dynamic posts for a given id through FindService.queryDynamics in pages
 * of ten, and toggles a post's like. loadFindList replaces the list and resets the page counter;
 * loadMoreFind appends the next page and advances the counter only on success, on the main thread.
 * loadFindListByType sends a like toggle and echoes the caller's type back with the result, so the
 * view can tell which item changed.
 */
package com.project.huibinzang.presenter.find;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.find.FindListContract;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.find.FindBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class FindPresenter extends FindListContract.Presenter {

    /**
     * Starts at 0, so a load-more called before any successful first load asks for page 1; after
     * loadFindList it is 1 and the next load-more asks for page 2.
     */
    private int pageNum;

    @Override
    public void loadFindList(int id) {
        // Page and size come before the id in this call.
        RetrofitClient.createService(FindService.class).queryDynamics(1, 10,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<FindBean> resp = (ArrayResp<FindBean>) baseBean;
                        pageNum = 1;
                        view.showFindList(resp.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreFind(int id) {
        RetrofitClient.createService(FindService.class).queryDynamics(pageNum + 1, 10,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<FindBean> resp = (ArrayResp<FindBean>) baseBean;
                        pageNum = pageNum + 1;
                        view.showMoreFind(resp.getRespData());
                    }
                });
    }

    @Override
    public void loadFindListByType(String id, int type) {
        // Calls likeDynamic on the post id; type is not sent and is only handed back to
        // showFindState.
        RetrofitClient.createService(FindService.class)
                .likeDynamic(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<Integer> resp = (ObjectResp<Integer>) baseBean;
                        // 1 means liked, so 1 gives true and any other value gives false.
                        view.showFindState(resp.getRespData() == 1, type);
                    }
                });
    }
}
