/*
 * Describes the user's collections screen, with first-page, more-items and error callbacks over
 * MineCollectionChildBean.ResultDataBean.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineCollectionChildBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineCollectionContract {

    interface View extends BaseView {

        //显示收藏列表
        void showCollections(List<MineCollectionChildBean.ResultDataBean> data);

        //显示下拉收藏列表
        void showMoreCollections(List<MineCollectionChildBean.ResultDataBean> data);

        //显示收藏错误
        void showCollectionError(String error);

    }

    /**
     * Both loads take an int collection type. Cancelling takes two String IDs, a collection ID and
     * a reward ID, and no type.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新收藏列表
        public abstract void loadMineCollections(int type);

        //下拉加载收藏列表
        public abstract void loadMoreCollections(int type);

        //取消收藏
        public abstract void cancelCollection(String collectionID, String rewardID);

    }

}
