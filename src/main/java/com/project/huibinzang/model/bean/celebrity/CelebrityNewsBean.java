/*
 * A read-only headline item with title, source, time, image and detail URL. Being Serializable,
 * instances can travel as an Intent or Bundle extra, and all six fields are Strings, which are
 * themselves Serializable, so no field blocks serialisation.
 */
package com.project.huibinzang.model.bean.celebrity;

import java.io.Serializable;

/**
 * 大咖头条
 */
public class CelebrityNewsBean implements Serializable {
    private String createTime;
    private String detailedURL;
    private String frontPageId;
    private String frontPageTitle;
    private String imageAddr;
    private String source;

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailedURL() {
        return detailedURL;
    }

    public String getFrontPageId() {
        return frontPageId;
    }

    public String getFrontPageTitle() {
        return frontPageTitle;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public String getSource() {
        return source;
    }
}
