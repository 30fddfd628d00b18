/*
 * Carries one newest-report item: the bigshot's name, position, head image and numeric id, the
 * content's id, title and image, and a read total. Fields are only stored and returned. Unlike the
 * banner and report beans, it does not implement Serializable.
 */
package com.project.huibinzang.model.bean.classroom;

/**
 * Describe: 最新上报bean
 */
public class ClassNewestReportBean {


    private String bigshotName;
    private String positionName;
    private String imageAddr;
    private String headImage;
    private String contentId;
    /**
     * readTotal is a primitive int, so an unset count reads as 0 rather than null.
     */
    private int readTotal;
    private String title;
    /**
     * bigshotId is an int here, while ClassReportBean keeps the same-named id as a String, so
     * moving a value between them needs parsing.
     */
    private int bigshotId;

    public String getBigshotName() {
        return bigshotName;
    }

    public void setBigshotName(String bigshotName) {
        this.bigshotName = bigshotName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(int readTotal) {
        this.readTotal = readTotal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBigshotId() {
        return bigshotId;
    }

    public void setBigshotId(int bigshotId) {
        this.bigshotId = bigshotId;
    }
}
