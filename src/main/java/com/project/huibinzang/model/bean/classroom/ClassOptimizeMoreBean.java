/*
 * A read-only featured-topic item: the id and name to show, a cover image path and a detail URL to
 * open.
 */
package com.project.huibinzang.model.bean.classroom;

/**
 * 优选专题
 */
public class ClassOptimizeMoreBean {
    private String coverPath;
    private String detailedURL;
    private String id;
    private String name;

    public String getCoverPath() {
        return coverPath;
    }

    public String getDetailedURL() {
        return detailedURL;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
