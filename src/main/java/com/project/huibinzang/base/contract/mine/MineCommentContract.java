/*
 * Lays out the user's comment-list screen, whose View takes first and further lists of
 * MineCommentBean.ResultDataBean.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineCommentBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineCommentContract {

    interface View extends BaseView {

        //显示评论列表
        void showMineComments(List<MineCommentBean.ResultDataBean> data);

        //显示下拉评论列表
        void showMoreMineComments(List<MineCommentBean.ResultDataBean> data);

    }

    /**
     * Neither loadMineComments nor refreshMineComments takes a user or page argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新评论列表
        public abstract void loadMineComments();

        //刷新评论列表
        public abstract void refreshMineComments();

    }

}
