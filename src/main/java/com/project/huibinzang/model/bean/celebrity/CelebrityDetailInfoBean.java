/*
 * Holds the full profile of one expert: name, position, company, head image and skills, plus an
 * about text, follower count, audit status and follow flag. CelebrityDetailResp nests it as
 * bigShotInfo. Every member is a stored field with a getter and setter and no logic.
 */
package com.project.huibinzang.model.bean.celebrity;

public class CelebrityDetailInfoBean{
    /**大咖信息*/
    private int accountId;
    private String about;
    private String companyName;
    /**
     * Accessed through geteAuditStatus and seteAuditStatus: with a single lowercase letter
     * followed by an uppercase one, the accessors keep the field's own casing after get and set.
     * Values are not checked.
     */
    private int eAuditStatus;
    /**
     * A plain int set from outside; nothing in this class updates it when the follow flag changes.
     */
    private int followTotal;
    private String headImage;
    /**
     * An int rather than a boolean; this class defines no meaning for its values and accepts any
     * int.
     */
    private int isFollow;
    private String positionName;
    /**
     * The getter returns this stored array itself, so changes made to it show through this bean.
     */
    private String[] professionalAblity;
    private String realName;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int geteAuditStatus() {
        return eAuditStatus;
    }

    public void seteAuditStatus(int eAuditStatus) {
        this.eAuditStatus = eAuditStatus;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String[] getProfessionalAblity() {
        return professionalAblity;
    }

    public void setProfessionalAblity(String[] professionalAblity) {
        this.professionalAblity = professionalAblity;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
