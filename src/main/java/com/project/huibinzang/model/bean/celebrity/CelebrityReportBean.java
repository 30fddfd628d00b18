/*
 * A read-only report card that pairs the report's id, title and image with its author's account
 * id, real name, position and head image.
 */
package com.project.huibinzang.model.bean.celebrity;

/**
 * 大咖报告
 */
public class CelebrityReportBean {
    /**
     * accountId is an int while reportId is a String, so the two ids cannot be compared or stored
     * interchangeably.
     */
    private int accountId;
    private String headImage;
    private String positionName;
    private String realName;
    private String reporImageAddr;
    private String reportId;
    private String reportTitle;

    public int getAccountId() {
        return accountId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRealName() {
        return realName;
    }

    public String getReporImageAddr() {
        return reporImageAddr;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportTitle() {
        return reportTitle;
    }
}
