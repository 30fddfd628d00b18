/*
 * Defines the detail screen for one FindBean. The View receives the item with its AdmireBean list,
 * pages of comments, and the like, follow and collect states. The Presenter, bound to this View
 * through BasePresenter<View>, declares the matching actions. Comments arrive through two calls
 * over the same CommentBean list type, with a separate callback for an empty result.
 */
package com.project.huibinzang.base.contract.find;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.model.bean.find.FindBean;

import java.util.List;

@SuppressWarnings("all")
public interface FindDetailContract {

    /**
     * Like and collect states each arrive as one boolean, while the follow state and the like and
     * comment results are keyed by a String.
     */
    interface View extends BaseView {
        //显示发现详情
        void showFindDetail(FindBean data, List<AdmireBean> admireList);

        //显示点赞状态
        void showLikeState(boolean likeOrUnlike);

        //显示关注状态
        void showFollowState(String key, boolean likeOrUnlike);

        //显示点赞结果
        void showLikeResult(String key);

        //显示收藏状态
        void showCollectState(boolean likeOrUnlike);

        //显示评论
        void showComments(List<CommentBean> data);

        //显示下拉评论
        void showMoreComments(List<CommentBean> data);

        //显示评论结果
        void showCommentResult(String key);

        //隐藏点赞结果
        void hideLoading2();

        //显示评论加载为空
        void showCommentEmpty();

    }

    /**
     * The detail load takes an int user ID, but the item actions identify the find by a String
     * findID. Unliking also needs the like's own ID, and cancelling a collect takes only the
     * collect ID, not the findID.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载发现详情
        public abstract void loadFindDetail(int userID);

        //加载评论
        public abstract void loadComments(String findID);

        //点赞发现
        public abstract void likeFind(String findID);

        //取消点赞发现
        public abstract void unlikeFind(String findID, String likeID);

        //收藏发现
        public abstract void collectFind(String findID);

        //取消收藏发现
        public abstract void cancelCollectFind(String collectID);

        //关注作者
        public abstract void followAuthor(String userID);

        //加载更多评论
        public abstract void loadMoreComments(String findID);

        //评论发现
        public abstract void loadAdmires(String comment, String findID);
    }

}
