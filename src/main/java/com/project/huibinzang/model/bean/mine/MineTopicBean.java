/*
 * Extends the feed post model with one extra read-only field, dynamicId, and inherits every other
 * field and setter.
 */
package com.project.huibinzang.model.bean.mine;

import com.project.huibinzang.model.bean.find.FindBean;

/**
 * 我的动态: 与发现的动态同一接口 (discover/dynamic/query), 另有 dynamicId
 */
public class MineTopicBean extends FindBean {
    private String dynamicId;

    public String getDynamicId() {
        return dynamicId;
    }
}
