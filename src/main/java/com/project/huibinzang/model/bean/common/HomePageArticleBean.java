/*
 * Article-tab data for another user's home page, nested two levels deep: reportResult holds
 * bigShotReportList, which holds one row per article. Each level is null until filled, since
 * nothing here creates it.
 */
package com.project.huibinzang.model.bean.common;

import java.util.List;

/**
 * 他人主页的文章
 */
public class HomePageArticleBean {
    private ReportResultBean reportResult;

    public ReportResultBean getReportResult() {
        return reportResult;
    }

    public static class ReportResultBean {
        private List<BigShotReportListBean> bigShotReportList;

        public List<BigShotReportListBean> getBigShotReportList() {
            return bigShotReportList;
        }

        /**
         * Each row has comment, like and read counts, a serialNo, a like flag and a title; only
         * the like count and flag have setters.
         */
        public static class BigShotReportListBean {
            private int commentTotal;
            private String contentId;
            private String createTime;
            private int fabulousTotal;
            private int isPraise;
            private int readTotal;
            private int serialNo;
            private String title;

            public int getCommentTotal() {
                return commentTotal;
            }

            public String getContentId() {
                return contentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getFabulousTotal() {
                return fabulousTotal;
            }

            /**
             * Leaves isPraise as it is; after a like the caller sets both fields, for example 7
             * likes become 8.
             */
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

            public int getSerialNo() {
                return serialNo;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
