/*
 * Holds one classroom item: its content id and title, the bigshot's name, position and head image,
 * an isAdmire flag and three int totals (fabulous, collection and read). Values are only stored
 * and returned. ClassSummaryResp.RespData keeps a list of these.
 */
package com.project.huibinzang.model.bean.classroom;

/**
 * Describe: 课堂bean
 */
public class ClassroomBean {


    private String contentId;
    private String title;
    private String positionName;
    private String bigshotName;
    private String headImage;
    /**
     * isAdmire is an int, not a boolean. Nothing here restricts its values, and it reads 0 until
     * it is set.
     */
    private int isAdmire;
    /**
     * The three totals are primitive ints, so unset counts read as 0. A count above
     * Integer.MAX_VALUE cannot be held, and the setters pass values through without checks.
     */
    private int fabulousTotal;
    private int collectionTotal;
    private int readTotal;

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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getBigshotName() {
        return bigshotName;
    }

    public void setBigshotName(String bigshotName) {
        this.bigshotName = bigshotName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsAdmire() {
        return isAdmire;
    }

    public void setIsAdmire(int isAdmire) {
        this.isAdmire = isAdmire;
    }

    public int getFabulousTotal() {
        return fabulousTotal;
    }

    public void setFabulousTotal(int fabulousTotal) {
        this.fabulousTotal = fabulousTotal;
    }

    public int getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(int collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(int readTotal) {
        this.readTotal = readTotal;
    }
}
