/*
 * Extends RespBaseBean with a respData carried as a single string. Nothing here parses or checks
 * it.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

/**
 * 登录返回信息
 */

public class LoginBean extends RespBaseBean {
    private String respData;

    public String getRespData() {
        return respData;
    }

    public void setRespData(String respData) {
        this.respData = respData;
    }
}
