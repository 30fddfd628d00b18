/*
 * A read-only splash advert: image and video addresses, a target URL, title, category and endTime.
 * endTime is a String, so comparing it with the current time needs parsing outside this class.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 启动页广告
 */
public class SplashAdvListBean {
    private String advId;
    private String category;
    private String endTime;
    private String imageAddr;
    private String targetUrl;
    private String title;
    private String videoAddr;

    public String getAdvId() {
        return advId;
    }

    public String getCategory() {
        return category;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoAddr() {
        return videoAddr;
    }
}
