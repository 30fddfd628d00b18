/*
 * Response bean wrapping a nested RespData that holds a list of CompanyAdvertBean items and a list
 * of code/value pairs. Each list is read and written through plain accessors.
 */
package com.project.huibinzang.model.bean.company;

import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class CompanySearchTypeResp extends RespBaseBean {


    private RespData respData ;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * A non-static inner class, so it needs an enclosing CompanySearchTypeResp; both lists stay
     * null until set.
     */
    public class RespData{
        private List<CompanyAdvertBean> advertList ;
        private List<CodeValuePair> typeList ;

        public List<CompanyAdvertBean> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<CompanyAdvertBean> advertList) {
            this.advertList = advertList;
        }

        public List<CodeValuePair> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<CodeValuePair> typeList) {
            this.typeList = typeList;
        }
    }
}
