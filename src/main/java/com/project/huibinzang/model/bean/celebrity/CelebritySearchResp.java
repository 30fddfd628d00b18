/*
 * A response whose respData is a list of CelebrityInfoBean search results, stored and returned by
 * reference and null until set.
 */
package com.project.huibinzang.model.bean.celebrity;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class CelebritySearchResp extends RespBaseBean {

    private List<CelebrityInfoBean> respData;

    public List<CelebrityInfoBean> getRespData() {
        return respData;
    }

    public void setRespData(List<CelebrityInfoBean> respData) {
        this.respData = respData;
    }
}
