/*
 * Holds one page of collected person-related content entries alongside a separate count. Values
 * are only stored and returned. The count is never derived from or checked against the size of the
 * list.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

public class MineCollectionChildBean {

    private int count;
    /**
     * May be null until set, and the getter hands back the same list instance that was stored, so
     * changes made through it show up here.
     */
    private List<ResultDataBean> resultData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * A non-static inner class, so creating an entry outside this class needs an enclosing
     * MineCollectionChildBean instance.
     */
    public class ResultDataBean {

        private String bigshotId;
        private String contentId;
        private String detailedURL;
        private String title;
        /**
         * collectionId and contentId are independent strings; nothing in this class links one to
         * the other.
         */
        private String collectionId;
        /**
         * A plain int that stays 0 when never set.
         */
        private int readTotal;
        private String headImage;
        private String bigshotName;
        private String bigshotPositionName;

        public String getBigshotName() {
            return bigshotName;
        }

        public void setBigshotName(String bigshotName) {
            this.bigshotName = bigshotName;
        }

        public String getDetailedURL() {
            return detailedURL;
        }

        public void setDetailedURL(String detailedURL) {
            this.detailedURL = detailedURL;
        }

        public String getBigshotPositionName() {
            return bigshotPositionName;
        }

        public void setBigshotPositionName(String bigshotPositionName) {
            this.bigshotPositionName = bigshotPositionName;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBigshotId() {
            return bigshotId;
        }

        public void setBigshotId(String bigshotId) {
            this.bigshotId = bigshotId;
        }

        public int getReadTotal() {
            return readTotal;
        }

        public void setReadTotal(int readTotal) {
            this.readTotal = readTotal;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }
    }
}
