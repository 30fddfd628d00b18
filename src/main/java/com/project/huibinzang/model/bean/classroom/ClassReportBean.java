/*
 * Describes one report item: the bigshot's id, name and position plus the content's id, title and
 * image, all Strings passed straight through the accessors. ClassSummaryResp.RespData holds a list
 * of these as its bigShotReportList.
 */
package com.project.huibinzang.model.bean.classroom;

import java.io.Serializable;

/**
 * Describe: 大佬上报bean
 */
public class ClassReportBean implements Serializable {


    /**
     * Two fields share this line. bigshotId is a String here, so an unset value is null, not 0 as
     * with ClassNewestReportBean's int id.
     */
    private String bigshotId; private String bigshotName;
    private String contentId;

    private String imageAddr;
    private String positionName;
    private String title;

    public String getBigshotId() {
        return bigshotId;
    }

    public void setBigshotId(String bigshotId) {
        this.bigshotId = bigshotId;
    }

    public String getBigshotName() {
        return bigshotName;
    }

    public void setBigshotName(String bigshotName) {
        this.bigshotName = bigshotName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
