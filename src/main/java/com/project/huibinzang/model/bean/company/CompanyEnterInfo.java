/*
 * Read-only holder whose getters expose each field unchanged. Location, region and type each come
 * as a code paired with a display name (area/areaName, city/cityName,
 * companyRegion/companyRegionName, companyType/companyTypeName). Main business comes only as a
 * list of names, with no matching code list. No setters exist, so nothing in this class changes
 * the values once they are filled.
 */
package com.project.huibinzang.model.bean.company;

import java.util.List;

/**
 * 已提交的企业入驻信息
 */
public class CompanyEnterInfo {
    private String area;
    private String areaName;
    private String city;
    private String cityName;
    private String companyBusinessLicence;
    private String companyIntroduce;
    private String companyLogo;
    private String companyMail;
    private String companyMobile;
    private String companyName;
    private String companyRegion;
    private String companyRegionName;
    private String companyType;
    private String companyTypeName;
    private String id;
    /**
     * The getter returns this same list object, not a copy, so a caller that edits it changes this
     * record. It is null when no value was supplied.
     */
    private List<String> majorBusinessName;

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyBusinessLicence() {
        return companyBusinessLicence;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyMail() {
        return companyMail;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyRegion() {
        return companyRegion;
    }

    public String getCompanyRegionName() {
        return companyRegionName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getId() {
        return id;
    }

    public List<String> getMajorBusinessName() {
        return majorBusinessName;
    }
}
