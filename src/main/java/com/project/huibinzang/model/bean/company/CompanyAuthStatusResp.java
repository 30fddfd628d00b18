/*
 * Response bean whose payload sits in a nested RespData reached through getRespData. RespData
 * carries a detail URL, a result string, two code/value lists and a status string, all set and
 * read through plain accessors with no checks.
 */
package com.project.huibinzang.model.bean.company;

import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

/**
 * <p>Title: 企业入驻-获取企业信息</p>
 *
 */

public class CompanyAuthStatusResp extends RespBaseBean {

    /**
     * Stays null until setRespData is called, so callers must check it before reading any nested
     * field.
     */
    private RespData respData ;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CompanyAuthStatusResp and
     * cannot be created without one.
     */
    public class RespData{
        private String detailURL ;
        private String resultData ; // 真正的信息
        private List<CodeValuePair> companyTypeList ;
        private List<CodeValuePair> productTypeList ;//产品列表.
        /**
         * Held as a String, not a number, so status checks must compare text.
         */
        private String companyStatus;   //认证状态
        public String getDetailURL() {
            return detailURL;
        }

        public void setDetailURL(String detailURL) {
            this.detailURL = detailURL;
        }

        public String getResultData() {
            return resultData;
        }

        public void setResultData(String resultData) {
            this.resultData = resultData;
        }

        public List<CodeValuePair> getCompanyTypeList() {
            return companyTypeList;
        }

        public void setCompanyTypeList(List<CodeValuePair> companyTypeList) {
            this.companyTypeList = companyTypeList;
        }

        public List<CodeValuePair> getProductTypeList() {
            return productTypeList;
        }

        public void setProductTypeList(List<CodeValuePair> productTypeList) {
            this.productTypeList = productTypeList;
        }

        public String getCompanyStatus() {
            return companyStatus;
        }

        public void setCompanyStatus(String companyStatus) {
            this.companyStatus = companyStatus;
        }
    }

}
