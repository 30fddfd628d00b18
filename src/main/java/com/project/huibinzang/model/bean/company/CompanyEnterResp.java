/*
 * Response bean whose payload is a single int, which reads 0 when never set.
 */
package com.project.huibinzang.model.bean.company;

import com.project.huibinzang.model.bean.RespBaseBean;

public class CompanyEnterResp extends RespBaseBean {

    private int respData ;

    public int getRespData() {
        return respData;
    }

    public void setRespData(int respData) {
        this.respData = respData;
    }
}
