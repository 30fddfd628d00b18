/*
 * Wraps the list of classroom categories; each entry pairs an int code with its display value,
 * unlike the String codes in CodeValuePair.
 */
package com.project.huibinzang.model.bean.classroom;

import java.util.List;

/**
 * 讲堂分类
 */
public class ClassRoomCategoryBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private int code;
        private String value;

        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
