/*
 * Holds one page of report entries alongside a separate count. Each entry stores its ids, creation
 * time, title, a praise flag and several integer counters. Values pass through unchanged and are
 * not cross-checked.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

public class MineReportBean {

    private int count;
    /**
     * May be null until set, and the getter returns the stored instance itself, so edits through
     * it affect this bean.
     */
    private List<ResultDataBean> resultData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * A non-static inner class, so each entry is tied to an enclosing MineReportBean instance.
     */
    public class ResultDataBean {

        private String bigshotId;
        private int commentTotal;
        private String contentId;
        /**
         * The creation time is kept as an unparsed string, so no date format is enforced.
         */
        private String createTime;
        private int fabulousTotal;
        /**
         * An int rather than a boolean, and this class assigns no meaning to its values.
         */
        private int isPraise;
        private int readTotal;
        private int serialNo;
        private String title;

        public String getBigshotId() {
            return bigshotId;
        }

        public void setBigshotId(String bigshotId) {
            this.bigshotId = bigshotId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        public void setFabulousTotal(int fabulousTotal) {
            this.fabulousTotal = fabulousTotal;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getReadTotal() {
            return readTotal;
        }

        public void setReadTotal(int readTotal) {
            this.readTotal = readTotal;
        }

        public int getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }
    }
}
