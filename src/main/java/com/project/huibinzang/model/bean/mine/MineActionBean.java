/*
 * Read-only holder for one signed-up activity: id, banner image, detail link, start time and
 * title, all Strings exposed through getters only.
 */
package com.project.huibinzang.model.bean.mine;

/**
 * 我报名的活动
 */
public class MineActionBean {
    private String activityId;
    private String banner;
    private String detailURL;
    private String startTime;
    private String title;

    public String getActivityId() {
        return activityId;
    }

    public String getBanner() {
        return banner;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
