/*
 * Pairs the callbacks of a banner screen's View with the abstract Presenter that drives it. The
 * Presenter is tied to this same View through BasePresenter's type argument.
 */
package com.project.huibinzang.base.contract.find;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;

import java.util.List;

@SuppressWarnings("unused")
public interface FindBannerContract {

    interface View extends BaseView {

        //显示banner
        void showBanners(List<FindBusinessBannerBean> data);

        //显示暂无投放界面
        void showEmpty();

    }

    /**
     * The banner call takes the business ID as an int, but the list call takes it as a String,
     * together with the sort, key, trade and town filters and an int page number.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载banner
        public abstract void loadBanner(int businessID);

        //加载业务列表
        public abstract void loadBusinessList(String sort, String businessID,
                                              String key, String tradeID, String townID, int pageNum);

    }

}
