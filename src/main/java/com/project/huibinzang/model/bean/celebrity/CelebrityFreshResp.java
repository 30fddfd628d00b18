/*
 * A response whose respData is a list of CelebrityBaseInfoBean summary profiles; the list is
 * stored and returned by reference and is null until set.
 */
package com.project.huibinzang.model.bean.celebrity;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class CelebrityFreshResp extends RespBaseBean{

    private List<CelebrityBaseInfoBean> respData;

    public List<CelebrityBaseInfoBean> getRespData() {
        return respData;
    }

    public void setRespData(List<CelebrityBaseInfoBean> respData) {
        this.respData = respData;
    }
}
