/*
 * A read-only article row; dataType is a String here, unlike the int dataType in CodeValuePair.
 */
package com.project.huibinzang.model.bean.celebrity;

/**
 * 大咖的文章
 */
public class CelebrityArticleBean {
    private String contentId;
    private String contentTitle;
    private String dataType;

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDataType() {
        return dataType;
    }
}
