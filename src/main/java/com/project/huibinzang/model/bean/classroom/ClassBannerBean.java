/*
 * Holds one classroom banner entry: a content id, an image address, a title and a detail URL. Each
 * is a String set and read through plain accessors with no checks, so any field stays null until
 * it is set.
 */
package com.project.huibinzang.model.bean.classroom;

import java.io.Serializable;

/**
 * Describe: 课堂banner bean
 */
public class ClassBannerBean implements Serializable{


    /**
     * contentId is the only key here; the other beans in this package carry a String contentId as
     * well.
     */
    private String contentId;
    private String imageAddr;
    private String title;
    private String detailedURL;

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

    public String getDetailedURL() {
        return detailedURL;
    }

    public void setDetailedURL(String detailedURL) {
        this.detailedURL = detailedURL;
    }
}
