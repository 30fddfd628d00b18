/*
 * Wraps the reports listed under one classroom category. Each row carries the content id and
 * title, the author's id, name, position and head image, and a read count.
 */
package com.project.huibinzang.model.bean.classroom;

import java.util.List;

/**
 * 讲堂分类下的报告
 */
public class ClassRoomCategoryChildBean {
    /**
     * resultData starts null; no setter or constructor here fills it.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * ClassRoomSpecialDetailBean.ReportListBean extends this class, so adding or renaming a field
     * here changes those report rows too.
     */
    public static class ResultDataBean {
        private String bigshotId;
        private String bigshotName;
        private String contentId;
        private String headImage;
        private String positionName;
        private int readTotal;
        private String title;

        public String getBigshotId() {
            return bigshotId;
        }

        public String getBigshotName() {
            return bigshotName;
        }

        public String getContentId() {
            return contentId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getReadTotal() {
            return readTotal;
        }

        public String getTitle() {
            return title;
        }
    }
}
