/*
 * Describes the collected-positions screen. Lists of MineCollectionPositionBean.ResultDataBean
 * arrive through a first callback and a more callback, and the outcome of an update comes back as
 * a pair of collect code and collect text strings.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineCollectionPositionBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineCollectionPositionContract {

    interface View extends BaseView {

        /**
         * 显示职位更新结果
         * @param collectCode 收藏码
         * @param collectText 收藏文字
         */
        void showPositionResult(String collectCode, String collectText);

        //显示收藏职位
        void showCollectionPositions(List<MineCollectionPositionBean.ResultDataBean> data);

        //显示下拉收藏职位
        void showMoreCollectionPositions(List<MineCollectionPositionBean.ResultDataBean> data);

    }

    /**
     * The loads take an int type, but the update takes its type as a String, together with
     * toolCodeID and parentCodeID.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新收藏职位
        public abstract void loadCollectionPositions(int type);

        //加载下拉收藏
        public abstract void loadMoreCollectionPositions(int type);

        //更新收藏状态
        public abstract void updateCollectionPosition(String type, String toolCodeID, String parentCodeID);
    }

}
