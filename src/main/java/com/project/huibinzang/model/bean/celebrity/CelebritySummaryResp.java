/*
 * Bundles the data for one summary view in a nested RespData added to RespBaseBean. It holds five
 * lists: reports, front-page news, hot experts, experts and category menu entries. Both expert
 * lists use CelebrityBaseInfoBean, so the same profile type serves each. Callers go through
 * getRespData() and then each list getter.
 */
package com.project.huibinzang.model.bean.celebrity;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;

import java.util.List;

public class CelebritySummaryResp extends RespBaseBean{

    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * Non-static inner class, so it must be created through a CelebritySummaryResp instance. Each
     * list stays null until its setter is called, and every getter returns the stored reference.
     */
    public class RespData{
        private List<CelebrityReportBean> reportList;
        private List<CelebrityNewsBean> frontPageList;
        /**
         * Same element type as bigShotList, but the two lists are independent, so one expert may
         * appear in both.
         */
        private List<CelebrityBaseInfoBean> hotBigShotList;
        private List<CelebrityBaseInfoBean> bigShotList;
        /**
         * Menu entries use the CategoryMenuBean type from the common package.
         */
        private List<CategoryMenuBean> functionalClassification;

        public List<CelebrityReportBean> getReportList() {
            return reportList;
        }

        public void setReportList(List<CelebrityReportBean> reportList) {
            this.reportList = reportList;
        }

        public List<CelebrityNewsBean> getFrontPageList() {
            return frontPageList;
        }

        public void setFrontPageList(List<CelebrityNewsBean> frontPageList) {
            this.frontPageList = frontPageList;
        }

        public List<CelebrityBaseInfoBean> getHotBigShotList() {
            return hotBigShotList;
        }

        public void setHotBigShotList(List<CelebrityBaseInfoBean> hotBigShotList) {
            this.hotBigShotList = hotBigShotList;
        }

        public List<CelebrityBaseInfoBean> getBigShotList() {
            return bigShotList;
        }

        public void setBigShotList(List<CelebrityBaseInfoBean> bigShotList) {
            this.bigShotList = bigShotList;
        }

        public List<CategoryMenuBean> getFunctionalClassification() {
            return functionalClassification;
        }

        public void setFunctionalClassification(List<CategoryMenuBean> functionalClassification) {
            this.functionalClassification = functionalClassification;
        }
    }
}
