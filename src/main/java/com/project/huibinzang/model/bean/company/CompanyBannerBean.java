/*
 * Read-only holder for one activity banner: image, id, time, title and detail link. All five are
 * Strings with getters only, and each stays null until a value is supplied from outside these
 * methods.
 */
package com.project.huibinzang.model.bean.company;

/**
 * 企业首页的活动横幅
 */
public class CompanyBannerBean {
    private String activityBanner;
    private String activityId;
    private String activityTime;
    private String activityTitle;
    private String detailURL;

    public String getActivityBanner() {
        return activityBanner;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getDetailURL() {
        return detailURL;
    }
}
