/*
 * Lays out the user's praise-list screen, whose View takes first and further lists of
 * MinePraiseBean.ResultDataBean.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MinePraiseBean;

import java.util.List;

@SuppressWarnings("all")
public interface MinePraiseContract {

    interface View extends BaseView {

        //显示点赞列表
        void showMinePraises(List<MinePraiseBean.ResultDataBean> data);

        //显示更多点赞列表
        void showMoreMinePraises(List<MinePraiseBean.ResultDataBean> data);

    }

    /**
     * Neither loadMinePraises nor refreshMinePraises takes an argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新点赞列表
        public abstract void loadMinePraises();

        //刷新点赞列表
        public abstract void refreshMinePraises();

    }

}
