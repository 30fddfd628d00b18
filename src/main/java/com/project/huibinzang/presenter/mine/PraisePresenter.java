/*
 * Pages through the user's praises ten at a time. loadMinePraises requests page 1 and resets
 * pageIndex to 1, while refreshMinePraises requests pageIndex + 1 and passes the rows to the view
 * to append.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MinePraiseContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.MinePraiseBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class PraisePresenter extends MinePraiseContract.Presenter {

    /**
     * Holds the last page shown and changes only on success, so a failed request leaves it alone
     * and a retry asks for the same page. Before any load it is 0, so a first refresh asks for
     * page 1.
     */
    private int pageIndex;

    @Override
    public void loadMinePraises() {
        RetrofitClient.createService(MineService.class)
                .getMyPraises(1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<MinePraiseBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<MinePraiseBean> resp) {
                        MinePraiseBean bean = resp.getRespData();
                        pageIndex = 1;
                        view.showMinePraises(bean.getResultData());
                    }
                });
    }

    @Override
    public void refreshMinePraises() {
        RetrofitClient.createService(MineService.class)
                .getMyPraises(pageIndex + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<MinePraiseBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<MinePraiseBean> resp) {
                        MinePraiseBean bean = resp.getRespData();
                        // After a load, successive refreshes ask for pages 2 and then 3. Two
                        // refreshes started before either finishes both ask for page 2.
                        pageIndex += 1;
                        view.showMoreMinePraises(bean.getResultData());
                    }
                });
    }
}
