/*
 * One cooperation item: ids, text, a status code, and elapsed time held as separate day, hour and
 * minute ints that are stored as received and not computed here. Status is the only field with a
 * setter, so it alone can be changed in place.
 */
package com.project.huibinzang.model.bean.find;

/**
 * 我发布的合作
 */
public class FindBusinessBean {
    private String contentId;
    private String createTime;
    private String description;
    private int passedDays;
    private int passedHours;
    private int passedMinutes;
    private String projectName;
    private int status;

    public String getContentId() {
        return contentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getPassedDays() {
        return passedDays;
    }

    public int getPassedHours() {
        return passedHours;
    }

    public int getPassedMinutes() {
        return passedMinutes;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
