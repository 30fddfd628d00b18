/*
 * Holds one page of collected job-position entries alongside a separate count. Each entry stores
 * ids, a detail link, company logo, salary bounds and a work place exactly as given. Nothing here
 * validates or converts the values.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

public class MineCollectionPositionBean {

    private int count;
    /**
     * May be null until set, and the getter returns the same list instance that was stored rather
     * than a copy.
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
     * A non-static inner class, so each entry needs an enclosing MineCollectionPositionBean
     * instance to be created from outside.
     */
    public class ResultDataBean {

        private String collectionId;
        private String contentId;
        private String positionName;
        private String detailedURL;
        private String companyLogo;
        /**
         * Both salary bounds are kept as strings and never parsed or compared, so a minimum above
         * the maximum is not caught here.
         */
        private String maxSalary;
        private String minSalary;
        private String workingPlace;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getMaxSalary() {
            return maxSalary;
        }

        public void setMaxSalary(String maxSalary) {
            this.maxSalary = maxSalary;
        }

        public String getDetailedURL() {
            return detailedURL;
        }

        public void setDetailedURL(String detailedURL) {
            this.detailedURL = detailedURL;
        }

        public String getWorkingPlace() {
            return workingPlace;
        }

        public void setWorkingPlace(String workingPlace) {
            this.workingPlace = workingPlace;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getMinSalary() {
            return minSalary;
        }

        public void setMinSalary(String minSalary) {
            this.minSalary = minSalary;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }
    }
}
