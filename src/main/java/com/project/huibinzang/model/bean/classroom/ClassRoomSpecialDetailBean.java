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

    /** A report row: the same shape as a classroom child-list row. */
    public static class ReportListBean extends ClassRoomCategoryChildBean.ResultDataBean {
    }
}
