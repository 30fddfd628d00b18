/*
 * Holds one content entry shown in a report tab. It pairs the content's id, title and read count
 * with its author's account id, expert id, head image, position and name. The fields are plain
 * storage with getters and setters that can be called in any order, and nothing is computed or
 * validated.
 */
package com.project.huibinzang.model.bean.celebrity;

public class CelebrityReportTabBean {


    /**
     * accountId : 28
     * bigShotId : 1594448533320
     * contentId : 1595947454599
     * headImage : 985262ff257245479f0d31080ce95583.jpeg
     * isFollower : 0
     * positionName : 产品经理
     * readTotal : 19
     * title : 日出东海落西山
     */

    private int accountId;
    private String bigShotId;
    private String contentId;
    private String headImage;
    /**
     * Spelled isFollower, with accessors getIsFollower and setIsFollower, unlike the isFollow used
     * by CelebrityInfoBean and CelebrityDetailInfoBean.
     */
    private int isFollower;
    private String positionName;
    /**
     * A plain int count set from outside; reading this bean does not increment it.
     */
    private int readTotal;
    /**
     * Not in the sample record above; it stays null when a record does not set it.
     */
    private String realName;
    private String title;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(int readTotal) {
        this.readTotal = readTotal;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public String getBigShotId() {
        return bigShotId;
    }

    public void setBigShotId(String bigShotId) {
        this.bigShotId = bigShotId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
