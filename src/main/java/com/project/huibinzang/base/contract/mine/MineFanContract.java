/*
 * Covers the fans list screen. The View gets lists of MineFanBean.ResultDataBean together with an
 * int follow code, and a follow state for one row addressed by its position.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineFanBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineFanContract {

    interface View extends BaseView {

        //显示当前用户关注列表
        void showMineFans(int followCode, List<MineFanBean.ResultDataBean> data);

        //显示粉丝关注状态
        void showFanFollowState(int position, boolean followOrUnfollow);

        //显示当前用户下拉获取关注列表
        void showMoreMineFans(int followCode, List<MineFanBean.ResultDataBean> data);

    }

    /**
     * Only the first load takes arguments, a style code and a follow code; refresh and load-more
     * take none.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载关注列表
        public abstract void loadMineFans(int styleCode, int followCode);

        //刷新当前用户关注列表
        public abstract void refreshMineFans();

        //加载当前用户下拉获取关注
        public abstract void loadMoreMineFans();
    }

}
