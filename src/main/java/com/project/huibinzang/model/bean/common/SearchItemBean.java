/*
 * Holds a single keyword string, read-only.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 热门搜索词
 */
public class SearchItemBean {
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }
}
