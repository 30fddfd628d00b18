/*
 * Models a message-list response. The payload holds a list of MessageBean items next to four int
 * flags, one per section, each marking whether that section shows a red dot. Callers go through
 * getRespData() to reach both the list and the flags.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class MessageListResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * Non-static inner class, so each RespData is bound to an enclosing MessageListResp instance.
     */
    public class RespData {
        private List<MessageBean> list;
        /**
         * Each flag is an int that reads 0 when never set, which equals the no-dot value in these
         * comments.
         */
        private int isNoticeRedDot; //是否有系统通知小红点 0没有1有
        private int isConcernRedDot; //是否有我的关注小红点 0没有1有
        private int isCommentsRedDot; //是否有我的评论小红点 0没有1有
        private int isAdmireRedDot; //是否有我的点赞小红点 0没有1有

        public int getIsAdmireRedDot() {
            return isAdmireRedDot;
        }

        public void setIsAdmireRedDot(int isAdmireRedDot) {
            this.isAdmireRedDot = isAdmireRedDot;
        }

        public int getIsCommentsRedDot() {
            return isCommentsRedDot;
        }

        public void setIsCommentsRedDot(int isCommentsRedDot) {
            this.isCommentsRedDot = isCommentsRedDot;
        }

        public int getIsConcernRedDot() {
            return isConcernRedDot;
        }

        public void setIsConcernRedDot(int isConcernRedDot) {
            this.isConcernRedDot = isConcernRedDot;
        }

        public int getIsNoticeRedDot() {
            return isNoticeRedDot;
        }

        public void setIsNoticeRedDot(int isNoticeRedDot) {
            this.isNoticeRedDot = isNoticeRedDot;
        }

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }
}
