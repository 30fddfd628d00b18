/*
 * Pages through the user's collected items of a given type, ten per page, and runs a collection
 * check for a single item. The first-page load resets pageIndex to 1. Load-more asks for pageIndex
 * + 1 and increments pageIndex only after its response arrives. Requests subscribe on the io
 * scheduler, and results reach the view on the main thread through BaseObserver.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineCollectionContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.CollectionCheckBean;
import com.project.huibinzang.model.bean.mine.MineCollectionChildBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的收藏Activity中的Presenter
 */

public class CollectionChildPresenter extends MineCollectionContract.Presenter {

    /**
     * Starts at 0, so a load-more made before any first load asks for page 1.
     */
    private int pageIndex;

    @Override
    public void loadMineCollections(int type) {
        RetrofitClient.createService(MineService.class)
                .getMyCollectionChildren(1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCollectionChildBean> objectResp) {
                        MineCollectionChildBean mineCollectionChildBean = objectResp.getRespData();
                        // Set only after the response, so a failed reload leaves the earlier
                        // position in place.
                        pageIndex = 1;
                        view.showCollections(mineCollectionChildBean.getResultData());
                    }
                });
    }

    @Override
    public void loadMoreCollections(int type) {
        // Example: after a first load and two load-mores pageIndex is 3, so this asks for page 4
        // with ten items and then raises pageIndex to 4.
        RetrofitClient.createService(MineService.class)
                .getMyCollectionChildren(pageIndex + 1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCollectionChildBean> objectResp) {
                        MineCollectionChildBean mineCollectionChildBean = objectResp.getRespData();

                        pageIndex++;

                        view.showMoreCollections(mineCollectionChildBean.getResultData());
                    }
                });
    }

    /**
     * Only contentId is sent. eventId stays on the client and is handed to showCollectionError
     * when delStatus is 0; any other delStatus shows the server's respMsg as a toast.
     */
    @Override
    public void cancelCollection(final String eventId, String contentId) {
        RetrofitClient.createService(MineService.class)
                .verifyCollection(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<CollectionCheckBean> stringObjectResp) {
                        if (stringObjectResp.getRespData().getDelStatus() == 0)
                            view.showCollectionError(eventId);
                        else
                            view.showToast(stringObjectResp.getRespMsg());
                    }
                });
    }

}
