/*
 * Wraps one comment thread: commentSubject is the comment itself as a CommentBean, commentReply
 * its replies of the same type, and fabulousList its likers as AdmireBeans.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

/**
 * 评论详情: 评论本身, 点赞的人和回复
 */
public class ReplyDetailResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    /**
     * RespData is an inner, non-static class, so it exists only inside a ReplyDetailResp instance.
     */
    public class RespData {
        private List<CommentBean> commentReply;
        private CommentBean commentSubject;
        private List<AdmireBean> fabulousList;
        /**
         * replyCount is a separate field, not commentReply's size.
         */
        private int replyCount;

        public List<CommentBean> getCommentReply() {
            return commentReply;
        }

        public CommentBean getCommentSubject() {
            return commentSubject;
        }

        public List<AdmireBean> getFabulousList() {
            return fabulousList;
        }

        public int getReplyCount() {
            return replyCount;
        }
    }
}
