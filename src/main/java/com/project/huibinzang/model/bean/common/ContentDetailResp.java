/*
 * Adds to RespBaseBean's status a RespData object that the detail screen reads for its URL,
 * collect flag, share data and comment page.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

/**
 * 内容详情: 地址, 收藏状态, 分享信息和评论
 */
public class ContentDetailResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    /**
     * RespData is an inner, non-static class, so it can only be created with an enclosing
     * ContentDetailResp instance.
     */
    public class RespData {
        private List<CommentBean> commentList;
        /**
         * count is a separate field, not derived from commentList's size.
         */
        private int count;
        private String detailedURL;
        private int isCollect;
        private ShareInfoBean shareModel;

        public List<CommentBean> getCommentList() {
            return commentList;
        }

        public int getCount() {
            return count;
        }

        public String getDetailedURL() {
            return detailedURL;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public ShareInfoBean getShareModel() {
            return shareModel;
        }
    }
}
