/*
 * Groups another user's profile header, held in ResultBean, with the ShareInfoBean share data;
 * both are read-only, with getters and no setters.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 他人主页的基本信息和分享信息
 */
public class AccountBaseBean {
    private ResultBean accountBase;
    private ShareInfoBean shareModel;

    public ResultBean getAccountBase() {
        return accountBase;
    }

    public ShareInfoBean getShareModel() {
        return shareModel;
    }

    /**
     * Follower and like totals are ints; isAttention and userType are int codes that this class
     * stores without any check.
     */
    public static class ResultBean {
        private String companyName;
        private int fabulousTotal;
        private int followTotal;
        private String headImage;
        private int isAttention;
        private String positionName;
        private String userName;
        /**
         * userType takes whatever int the source gives; no constant here names its values.
         */
        private int userType;

        public String getCompanyName() {
            return companyName;
        }

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        public int getFollowTotal() {
            return followTotal;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }
    }
}
