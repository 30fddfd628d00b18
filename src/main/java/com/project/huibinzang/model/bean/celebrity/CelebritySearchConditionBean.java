/*
 * One filter group: a title, a type and its selectable options. The List holds the nested
 * CodeValuePair below, not model.bean.CodeValuePair, so its items have only code and value and no
 * dataType.
 */
package com.project.huibinzang.model.bean.celebrity;

import java.util.List;

/**
 * 大咖筛选条件: 一组可选的 code/value
 */
public class CelebritySearchConditionBean {
    private List<CodeValuePair> data;
    private String title;
    private String type;

    public List<CodeValuePair> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public static class CodeValuePair {
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
