/*
 * Adds a single int respData to RespBaseBean; it is 0 until set, and no meaning for its value is
 * defined here.
 */
package com.project.huibinzang.model.bean.celebrity;

import com.project.huibinzang.model.bean.RespBaseBean;

public class CelebrityFocusResp extends RespBaseBean{

    private int respData;

    public int getRespData() {
        return respData;
    }

    public void setRespData(int respData) {
        this.respData = respData;
    }
}
