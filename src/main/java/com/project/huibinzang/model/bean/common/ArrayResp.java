/*
 * A response whose respData is a plain list of T, beside the status fields inherited from
 * RespBaseBean.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class ArrayResp<T> extends RespBaseBean {
    private List<T> respData;

    public List<T> getRespData() {
        return respData;
    }
}
