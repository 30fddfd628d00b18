/*
 * Pairs a comment detail view with its presenter through BasePresenter's type argument. The
 * presenter covers four groups of requests: admiring comments or replies, sending and replying,
 * deleting, and loading comment pages. Most view callbacks report one of these outcomes, and
 * showCommentDetail carries a CommentBean with its AdmireBean list.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.model.bean.common.CommentBean;

import java.util.List;

/**
 * 评论详情
 */
public interface CommentContract {

    interface CommentView extends BaseView{
        void showComments(List<CommentBean> list);
        void onAdmireResult(String admired, boolean status);
        /**
         * Carries an int position alongside the CommentBean and its admirers.
         */
        void showCommentDetail(int position, CommentBean commentBean, List<AdmireBean> admires);
        void appendComments(List<CommentBean> list);
        void onReplyDeleted(String msg);
        void onCommentAdmireResult(String type, boolean status);
        void onCommentDeleted(String type);
        void onCommentSent();
    }

    abstract class CommentPresenter extends BasePresenter<CommentView> {
        public abstract void admireComment(String commentsId);
        public abstract void admireReply(String commentsId);
        /**
         * Its single String parameter is named reason, not an id, unlike deleteComment's
         * commentId.
         */
        public abstract void deleteReply(String reason);
        public abstract void sendComment(String commentBeanId, String content);
        /**
         * commentsId, userId and message are all Strings, so a swap still compiles.
         */
        public abstract void replyComment(String commentsId, String userId, String message);
        public abstract void loadComments(String Id);
        public abstract void loadMoreComments(String Id);
        public abstract void deleteComment(String commentId);
    }
}
