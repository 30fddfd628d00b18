/*
 * Read-only stats for one live session: title, like count, visit total, and the start, end and
 * duration as Strings. The duration is stored as received and is not computed from the two times.
 */
package com.project.huibinzang.model.bean.mine;

/**
 * 一场直播的统计
 */
public class DataAnalysisBean {
    private String during;
    private String endTime;
    private int likeCount;
    private String startTime;
    private String title;
    private int totalVisit;

    public String getDuring() {
        return during;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalVisit() {
        return totalVisit;
    }
}
