/*
 * Generic form: extends RespBaseBean with a respData whose type T is chosen by the caller.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

public class ObjectResp<T> extends RespBaseBean {
    private T respData;

    public T getRespData() {
        return respData;
    }

    public void setRespData(T respData) {
        this.respData = respData;
    }
}
