/*
 * Models a response that extends RespBaseBean with a payload holding a list of AdmireBean items
 * and their count. Callers reach both through getRespData().
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class AdmireListResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * RespData is a non-static inner class, so each instance is bound to an enclosing
     * AdmireListResp.
     */
    public class RespData {
        private List<AdmireBean> ddfList;
        private int count;//	个数

        public List<AdmireBean> getDdfList() {
            return ddfList;
        }

        public void setDdfList(List<AdmireBean> ddfList) {
            this.ddfList = ddfList;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
