package com.project.huibinzang.model.bean.classroom;

import java.util.List;

/**
 * 行业干货详情
 */
public class ClassRoomSpecialDetailBean {
    private String imageAddr;
    private String introduction;
    private List<ReportListBean> reportList;

    public String getImageAddr() {
        return imageAddr;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public static class ReportListBean {
        private String bigshotName;
        private String contentId;
        private String headImage;
        private String positionName;
        private int readTotal;
        private String title;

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
