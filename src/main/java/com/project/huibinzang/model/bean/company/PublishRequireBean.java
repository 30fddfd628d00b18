/*
 * Holds the publishUrl string, read through its one getter.
 */
package com.project.huibinzang.model.bean.company;

/**
 * 发布需求的页面地址
 */
public class PublishRequireBean {
    private String publishUrl;

    public String getPublishUrl() {
        return publishUrl;
    }
}
