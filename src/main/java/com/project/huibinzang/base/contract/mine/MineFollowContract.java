/*
 * Covers the follows list screen. Unlike the fans contract, its more-items callback carries no
 * follow code, and its follow-state callback is keyed by a follow code instead of a row position.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineFollowBean;

import java.util.List;

@SuppressWarnings("unused")
public interface MineFollowContract {

    interface View extends BaseView {

        //显示当前用户关注列表
        void showMineFollows(int followCode, List<MineFollowBean.ResultDataBean> data);

        //显示下拉获取关注列表
        void showMoreMineFollows(List<MineFollowBean.ResultDataBean> data);

        //显示关注状态
        void showFollowState(int followCode, boolean followOrUnfollow);

    }

    /**
     * Only loadMineFollows takes arguments, a style code and a follow code; refresh and load-more
     * take none.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载当前用户关注列表
        public abstract void loadMineFollows(int styleCode, int followCode);

        //刷新当前用户关注列表
        public abstract void refreshMineFollows();

        //加载当前用户下拉获取关注
        public abstract void loadMoreMineFollows();
    }

}
