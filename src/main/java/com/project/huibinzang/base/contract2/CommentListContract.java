/*
 * Pairs an article comment list view with its presenter through BasePresenter's type argument. The
 * presenter loads comments by id or by id plus page number, admires and cancels admiring, deletes,
 * and posts. The view gets list, share info, admire, post and delete callbacks, plus a separate
 * no-more-comments signal.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.model.bean.common.ShareInfoBean;

import java.util.List;

/**
 * 文章的评论列表
 */
public interface CommentListContract {

    interface CommentListView extends BaseView{
        void showComments(List<CommentBean> list);
        void showShareInfo(ShareInfoBean bean);
        void onAdmireResult(String id, boolean status);
        void onCommentPosted(String contents, int celebrityId, int bigShotId);
        void onPostResult(boolean status);
        void appendComments(List<CommentBean> list);
        void onCommentDeleted(String id);
        void onNoMoreComments();
    }

    abstract class CommentListPresenter extends BasePresenter<CommentListView> {
        public abstract void admireComment(String id);
        /**
         * Unlike admireComment, cancelling also takes an extra int, named i.
         */
        public abstract void cancelAdmireComment(String id, int i);
        public abstract void loadComments(String id);
        public abstract void loadCommentPage(String id, int pageNum);
        public abstract void deleteComment(String id, int position);
        /**
         * Posting takes the reply target as a String id. onCommentPosted instead hands back
         * contents with two int ids, so that String id does not come back through it.
         */
        public abstract void postComment(String articleId, String contents, int celebrityId, String beReplyCommentId);
    }
}
