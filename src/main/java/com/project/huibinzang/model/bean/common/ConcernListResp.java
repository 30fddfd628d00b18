/*
 * Models a response whose payload groups ConcernUserBean lists under string keys, held in a
 * LinkedHashMap inside RespData.
 */
package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.LinkedHashMap;
import java.util.List;

public class ConcernListResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    public class RespData {
        /**
         * LinkedHashMap iterates keys in insertion order, so the groups come out in the order they
         * were put in. get on an absent key returns null, not an empty list.
         */
        private LinkedHashMap<String,List<ConcernUserBean>> acronymsResult;

        public LinkedHashMap<String, List<ConcernUserBean>> getAcronymsResult() {
            return acronymsResult;
        }

        public void setAcronymsResult(LinkedHashMap<String, List<ConcernUserBean>> acronymsResult) {
            this.acronymsResult = acronymsResult;
        }
    }
}
