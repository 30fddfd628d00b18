/*
 * Holds one company advert slot: an image resource id, or a remote logo with a company id and
 * detail link. Only advertResId has a setter; the other three fields are read-only here.
 */
package com.project.huibinzang.model.bean.company;

/**
 * 企业广告位; advertResId 不为 0 时显示本地图片
 */
public class CompanyAdvertBean {
    private int advertResId;
    private String companyDetailURL;
    private String companyId;
    private String companyLogo;

    public int getAdvertResId() {
        return advertResId;
    }

    public void setAdvertResId(int advertResId) {
        this.advertResId = advertResId;
    }

    public String getCompanyDetailURL() {
        return companyDetailURL;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }
}
