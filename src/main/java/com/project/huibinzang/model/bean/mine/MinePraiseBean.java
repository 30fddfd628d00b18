/*
 * Wraps one list of like records under resultData. Each record holds the liker's account id, head
 * image and name, the time, and the liked content's id, title and image, all read-only.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

/**
 * 我的点赞
 */
public class MinePraiseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        /**
         * The one int field in the record, so it reads 0 when no value was supplied.
         */
        private int accountId;
        private String contentId;
        private String contentImageAddr;
        private String contentTitle;
        private String createTime;
        private String headImage;
        private String realName;

        public int getAccountId() {
            return accountId;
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
