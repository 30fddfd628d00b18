/*
 * Holds a fan count and a list of user rows, each with head image, name, position, like total and
 * follow state. MineFollowBean extends this class with no members of its own, so changes here also
 * reshape it.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

/**
 * 我的粉丝
 */
public class MineFanBean {
    /**
     * A separate int that is not derived from the size of resultData, so the two can differ.
     */
    private int count;
    private List<ResultDataBean> resultData;

    public int getCount() {
        return count;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private int fabulousTotal;
        private String headImage;
        private int isAttention;
        private String positionName;
        private int thirdAccountId;
        private String userName;

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getIsAttention() {
            return isAttention;
        }

        /**
         * The only setter in the row, so isAttention is the one field that can change in place.
         */
        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getThirdAccountId() {
            return thirdAccountId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
