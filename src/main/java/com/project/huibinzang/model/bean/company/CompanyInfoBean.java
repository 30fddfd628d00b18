/*
 * Read-only company record with address, contact, logo, products, follower count, status and a
 * detail link. companyFollowTotal and companyStatus are ints, so they read 0 when no value was
 * supplied, and 0 is neither documented status.
 */
package com.project.huibinzang.model.bean.company;

/**
 * 企业; companyStatus 1 审核中, 2 已认证
 */
public class CompanyInfoBean {
    private String companyAddress;
    private String companyDetailURL;
    private int companyFollowTotal;
    private String companyId;
    private String companyLogo;
    private String companyMobile;
    private String companyName;
    /**
     * The array itself is returned, not a copy, so edits through getCompanyProduct change this
     * object.
     */
    private String[] companyProduct;
    private int companyStatus;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyDetailURL() {
        return companyDetailURL;
    }

    public int getCompanyFollowTotal() {
        return companyFollowTotal;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String[] getCompanyProduct() {
        return companyProduct;
    }

    public int getCompanyStatus() {
        return companyStatus;
    }
}
