/*
 * Response bean for a summary payload. A nested RespData holds three lists, of CompanyBannerBean,
 * CompanyOrgBean and CelebrityBaseInfoBean entries, exposed through plain getters and setters.
 */
package com.project.huibinzang.model.bean.company;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;

import java.util.List;

public class CompanySummaryResp extends RespBaseBean {
    /**
     * Null until setRespData runs; every list is reached through it, so callers must check it
     * first.
     */
    private RespData respData ;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * A non-static inner class tied to an enclosing CompanySummaryResp; its three lists are
     * independent of each other, and each may be null.
     */
    public class RespData{
        private List<CompanyBannerBean> activityList ;
        private List<CompanyOrgBean> institutionList ;//机构列表
        private List<CelebrityBaseInfoBean> bigShotAbutmentList;

        public List<CompanyBannerBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<CompanyBannerBean> activityList) {
            this.activityList = activityList;
        }

        public List<CompanyOrgBean> getInstitutionList() {
            return institutionList;
        }

        public void setInstitutionList(List<CompanyOrgBean> institutionList) {
            this.institutionList = institutionList;
        }

        public List<CelebrityBaseInfoBean> getBigShotAbutmentList() {
            return bigShotAbutmentList;
        }

        public void setBigShotAbutmentList(List<CelebrityBaseInfoBean> bigShotAbutmentList) {
            this.bigShotAbutmentList = bigShotAbutmentList;
        }
    }


}
