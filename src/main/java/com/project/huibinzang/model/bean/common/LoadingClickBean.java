/*
 * Extends RespBaseBean with a respData carried as one string rather than a nested object.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

/**
 * 加载广告图返回信息
 */

public class LoadingClickBean extends RespBaseBean {
    private String respData;

    public String getRespData() {
        return respData;
    }

    public void setRespData(String respData) {
        this.respData = respData;
    }
}
