/*
 * Groups three parts of a design category: a list of classic cases, a list of banners and one
 * industry-trend record, each with its own nested class. The nested classes are inner, not static,
 * so creating one needs an existing ClassRoomCategoryDesignBean, as in outer.new
 * IndustryTrendBean(). Each also keeps a hidden reference to that outer object. Because all these
 * types are Serializable, serializing a nested item also writes its enclosing bean.
 */
package com.project.huibinzang.model.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomCategoryDesignBean implements Serializable {


    /**
     * All three fields start null. The setters store the given list or object reference as is, so
     * callers must handle null before iterating.
     */
    private List<ClassicCaseListBean> classicCaseList;
    private List<DesignBannerListBean> designBannerList;
    private IndustryTrendBean industryTrend;

    public List<DesignBannerListBean> getDesignBannerList() {
        return designBannerList;
    }

    public void setDesignBannerList(List<DesignBannerListBean> designBannerList) {
        this.designBannerList = designBannerList;
    }

    public IndustryTrendBean getIndustryTrend() {
        return industryTrend;
    }

    public void setIndustryTrend(IndustryTrendBean industryTrend) {
        this.industryTrend = industryTrend;
    }

    public List<ClassicCaseListBean> getClassicCaseList() {
        return classicCaseList;
    }

    public void setClassicCaseList(List<ClassicCaseListBean> classicCaseList) {
        this.classicCaseList = classicCaseList;
    }

    /**
     * Has the same fields as ClassRoomDesignTrendBean.ClassicCaseListBean but is a separate class,
     * so an instance of one cannot be assigned to the other. If no setter is called, fabulousTotal
     * and isPraise read as 0.
     */
    public class ClassicCaseListBean implements Serializable{


        private String contentId;
        private int fabulousTotal;
        /**
         * isPraise is an int flag; nothing here limits it to any set of values.
         */
        private int isPraise;
        private String imageAddr;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        public void setFabulousTotal(int fabulousTotal) {
            this.fabulousTotal = fabulousTotal;
        }


        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a year cover path and a month cover path as plain Strings, with no format check.
     */
    public class IndustryTrendBean implements Serializable {


        private String yearHotCoverPath;
        private String monthHotCoverPath;

        public String getYearHotCoverPath() {
            return yearHotCoverPath;
        }

        public void setYearHotCoverPath(String yearHotCoverPath) {
            this.yearHotCoverPath = yearHotCoverPath;
        }

        public String getMonthHotCoverPath() {
            return monthHotCoverPath;
        }

        public void setMonthHotCoverPath(String monthHotCoverPath) {
            this.monthHotCoverPath = monthHotCoverPath;
        }
    }

    public class DesignBannerListBean implements Serializable{

        private String imageAddr;
        private String contentId;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
