/*
 * Response bean holding a nested RespData with two lists, one of CompanyInfoBean and one of
 * CompanyProvinceBean entries; the getters return the stored lists as they are, so either may be
 * null if never set.
 */
package com.project.huibinzang.model.bean.company;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class CompanyCityResp extends RespBaseBean {
    private RespData respData ;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * A non-static inner class, so an instance exists only alongside an enclosing CompanyCityResp.
     */
    public class RespData{
        private List<CompanyInfoBean> fixedAreaList;
        private List<CompanyProvinceBean> provinceList ;

        public List<CompanyInfoBean> getFixedAreaList() {
            return fixedAreaList;
        }

        public void setFixedAreaList(List<CompanyInfoBean> fixedAreaList) {
            this.fixedAreaList = fixedAreaList;
        }

        public List<CompanyProvinceBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<CompanyProvinceBean> provinceList) {
            this.provinceList = provinceList;
        }
    }
}
