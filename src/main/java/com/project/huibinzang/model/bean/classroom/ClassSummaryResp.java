/*
 * Builds the classroom summary response: the base fields come from RespBaseBean and the payload
 * sits in a single RespData object. RespData gathers seven lists: two of ClassBannerBean, and one
 * each of ClassroomBean, ClassVideoBaseBean, ClassReportBean, CategoryMenuBean and
 * CelebrityBaseInfoBean. Every list is a plain reference with no default, so any list left unset
 * reads as null. When respData itself is null, none of the lists can be reached.
 */
package com.project.huibinzang.model.bean.classroom;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;

import java.util.List;

/**
 * Describe: 课堂摘要响应bean
 */
public class ClassSummaryResp extends RespBaseBean {


    /**
     * respData is null until it is set, and getRespData() returns it directly, so callers must
     * check it before reading any list.
     */
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * RespData is an inner class, not static, so creating one needs an existing ClassSummaryResp,
     * for example resp.new RespData(). It does not implement Serializable.
     */
    public class RespData {


        /**
         * 推荐列表
         */
        private List<ClassBannerBean> recommendedList;
        /**
         * 行业热点列表
         */
        private List<ClassBannerBean> industrySpecialList;
        /**
         * 课堂列表
         */
        private List<ClassroomBean> schoolroomList;
        /**
         * 视频列表
         */
        private List<ClassVideoBaseBean> videoList;
        /**
         * 大佬上报列表
         */
        private List<ClassReportBean> bigShotReportList;
        /**
         * 功能性分类列表
         */
        private List<CategoryMenuBean> functionalClassification;
        /**
         * 他们也在用列表
         */
        private List<CelebrityBaseInfoBean> theyAlsoInUseList;

        public List<CelebrityBaseInfoBean> getTheyAlsoInUseList() {
            return theyAlsoInUseList;
        }

        public void setTheyAlsoInUseList(List<CelebrityBaseInfoBean> theyAlsoInUseList) {
            this.theyAlsoInUseList = theyAlsoInUseList;
        }

        public List<ClassReportBean> getBigShotReportList() {
            return bigShotReportList;
        }

        public void setBigShotReportList(List<ClassReportBean> bigShotReportList) {
            this.bigShotReportList = bigShotReportList;
        }

        public List<CategoryMenuBean> getFunctionalClassification() {
            return functionalClassification;
        }

        public void setFunctionalClassification(List<CategoryMenuBean> functionalClassification) {
            this.functionalClassification = functionalClassification;
        }

        /**
         * recommendedList and industrySpecialList share the ClassBannerBean type, so a banner item
         * can sit in either list; only the field decides which section it belongs to.
         */
        public List<ClassBannerBean> getIndustrySpecialList() {
            return industrySpecialList;
        }

        public void setIndustrySpecialList(List<ClassBannerBean> industrySpecialList) {
            this.industrySpecialList = industrySpecialList;
        }

        public List<ClassBannerBean> getRecommendedList() {
            return recommendedList;
        }

        public void setRecommendedList(List<ClassBannerBean> recommendedList) {
            this.recommendedList = recommendedList;
        }

        public List<ClassroomBean> getSchoolroomList() {
            return schoolroomList;
        }

        public void setSchoolroomList(List<ClassroomBean> schoolroomList) {
            this.schoolroomList = schoolroomList;
        }

        public List<ClassVideoBaseBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<ClassVideoBaseBean> videoList) {
            this.videoList = videoList;
        }
    }
}
