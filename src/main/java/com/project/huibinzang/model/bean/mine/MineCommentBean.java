/*
 * Wraps one list of comment records under resultData. Each record pairs the comment text and time
 * with the commented content's id, title and image, and with the commenter's head image and name.
 * All fields are read-only Strings.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

/**
 * 我的评论
 */
public class MineCommentBean {
    /**
     * Null when no list was supplied, so callers should check before iterating.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String bigShotId;
        private String content;
        private String contentId;
        private String contentImageAddr;
        private String contentTitle;
        private String createTime;
        private String headImage;
        private String realName;

        public String getBigShotId() {
            return bigShotId;
        }

        public String getContent() {
            return content;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContentImageAddr() {
            return contentImageAddr;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getRealName() {
            return realName;
        }
    }
}
