/*
 * Lays out the user's interaction-list screen, whose View takes a first list and a further list of
 * MineActionBean.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineActionBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineActionContract {

    interface View extends BaseView {

        //显示互动列表
        void showMineActions(List<MineActionBean> data);

        //显示加载更多互动列表
        void showMoreMineActions(List<MineActionBean> data);

    }

    /**
     * Neither refreshMineActions nor loadMineActions takes an argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新互动列表
        public abstract void refreshMineActions();

        //加载互动列表
        public abstract void loadMineActions();

    }

}
