/*
 * Extends the common response status fields with one generic payload object.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

/**
 * 分页列表: respData 里是 resultData 列表和服务器的当前日期
 */
public class ArrayCountResp<T> extends RespBaseBean {
    private RespData<T> respData;

    public RespData<T> getRespData() {
        return respData;
    }

    /**
     * RespData is an inner, non-static class, so each instance belongs to an enclosing
     * ArrayCountResp; its type parameter E is separate from T, so nothing ties the list's element
     * type to T.
     */
    public class RespData<E> {
        private List<E> resultData;
        private String currentDate;

        public List<E> getResultData() {
            return resultData;
        }

        public String getCurrentDate() {
            return currentDate;
        }
    }
}
