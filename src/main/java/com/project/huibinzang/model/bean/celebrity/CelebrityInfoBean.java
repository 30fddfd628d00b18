/*
 * Holds one expert as returned in CelebritySearchResp's result list, with company, position, name,
 * follow state, follower count and a list of content entries in the nested CelebrityArticle. It
 * also carries bigShortName and bigShort alongside these. Each member is a plain field with a
 * getter and setter and no logic, so values pass through unchanged. An int field left unset reads
 * as 0, and a reference left unset reads as null.
 */
package com.project.huibinzang.model.bean.celebrity;

import java.util.List;

public class CelebrityInfoBean {


    /**
     * accountId : 28
     * bigShotId : 1594448533320
     * followTotal : 15
     * headImage : 985262ff257245479f0d31080ce95583.jpeg
     * isFollow : 0
     * positionName : 产品经理
     * contents : [{"contentId":"","contentTitle":"反弹处高抛低吸","dataType":"key_opinion"}]
     */

    private int accountId;
    private String bigShotId;
    private String companyName;
    private int followTotal;
    private String headImage;
    /**
     * The sample above shows 0; the field accepts any int, and nothing in this class maps it to a
     * follow state.
     */
    private int isFollow;
    private String positionName;
    private String realName;
    private String bigShortName;
    /**
     * The explicit 0 matches the int default, so an instance that never has this set reports 0.
     */
    private int bigShort = 0;


    /**
     * Null until setContents is called; the getter returns the same list reference, not a copy.
     */
    private List<CelebrityArticle> contents;

    public String getBigShortName() {
        return bigShortName;
    }

    public void setBigShortName(String bigShortName) {
        this.bigShortName = bigShortName;
    }

    public int getBigShort() {
        return bigShort;
    }

    public void setBigShort(int bigShort) {
        this.bigShort = bigShort;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getBigShotId() {
        return bigShotId;
    }

    public void setBigShotId(String bigShotId) {
        this.bigShotId = bigShotId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<CelebrityArticle> getContents() {
        return contents;
    }

    public void setContents(List<CelebrityArticle> contents) {
        this.contents = contents;
    }

    /**
     * Non-static inner class, so each entry needs an enclosing CelebrityInfoBean to construct and
     * keeps a reference to it. Unlike BigShotContentBean, it carries no bigShotId.
     */
    public class CelebrityArticle{
        private String contentId;
        private String contentTitle;
        private String dataType;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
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
