/*
 * Holds one expert's summary profile and a list of their content entries, as plain getter/setter
 * pairs with no validation or derived values. CelebrityFreshResp returns a list of these, and
 * CelebritySummaryResp uses the same type for its hot and regular expert lists. The nested
 * BigShotContentBean describes one content entry and repeats the owning bigShotId. Each getter
 * returns exactly what its setter stored, or the Java default (0 or null) if it was never set.
 */
package com.project.huibinzang.model.bean.celebrity;

import java.util.List;

public class CelebrityBaseInfoBean{
    private int accountId;
    /**
     * Stored as a String, unlike the int accountId, so an id such as 1594448533320 from the
     * CelebrityInfoBean sample still fits even though it is larger than int's maximum of
     * 2147483647.
     */
    private String bigShotId;
    private String headImage;
    private String positionName;
    private String realName;
    private int type;
    private String companyName;
    /**专业能力*/
    private String[] professionalAblity;

    private List<BigShotContentBean> bigShotContent;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getBigShotId() {
        return bigShotId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setBigShotId(String bigShotId) {
        this.bigShotId = bigShotId;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this bean; it is null
     * until set.
     */
    public String[] getProfessionalAblity() {
        return professionalAblity;
    }

    public void setProfessionalAblity(String[] professionalAblity) {
        this.professionalAblity = professionalAblity;
    }

    /**
     * Returns the stored list reference, which is null until setBigShotContent is called, so
     * callers must check before iterating.
     */
    public List<BigShotContentBean> getBigShotContent() {
        return bigShotContent;
    }

    public void setBigShotContent(List<BigShotContentBean> bigShotContent) {
        this.bigShotContent = bigShotContent;
    }

    /**
     * Non-static inner class, so outside code must create it through an enclosing instance
     * (outer.new BigShotContentBean()), and each instance keeps a reference to that outer bean.
     */
    public class BigShotContentBean{
        private String contentId;
        private String bigShotId;
        private String contentTitle;
        private String dataType;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getBigShotId() {
            return bigShotId;
        }

        public void setBigShotId(String bigShotId) {
            this.bigShotId = bigShotId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }
    }
}
