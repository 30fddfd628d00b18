/*
 * Request bean gathering the fields of a company entry form. Location is held as three int codes
 * (province, city and district per their comments), next to text fields for name, contacts,
 * introduction, type, domain, business and two images. Every field is set and read through plain
 * accessors, with no validation.
 */
package com.project.huibinzang.model.bean.company;

public class CompanyEnterReq {

    /**
     * int fields default to 0 when never set, so an unset area, city or region cannot be told
     * apart from a code of 0.
     */
    private int area ; // 企业所在区
    private int city ; //企业所在市
    private String companyIntroduce ; // 企业简介
    private String companyMobile ; // 企业手机号
    private String companyName ; //企业名称
    private int companyRegion ; // 企业所在省
    /**
     * companyType is text, while the three location codes are ints.
     */
    private String companyType ; // 企业类型
    private String companyDomain ;
    /**
     * id is a String that starts null when the bean is built for a new entry and never set.
     */
    private String id ;
    /**
     * The two image fields hold only Strings; the bean itself reads, checks or uploads no image.
     */
    private String imageFileAuth ;
    private String imageFileLogo ;
    /**
     * majorBusiness and majorBusinessName are stored separately, and nothing here keeps the name
     * in step with the value.
     */
    private String majorBusiness ; // 主营业务
    private String majorBusinessName ;
    private String companyMail ; //企业的联系邮箱

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public void setCompanyMobile(String companyMobile) {
        this.companyMobile = companyMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyRegion() {
        return companyRegion;
    }

    public void setCompanyRegion(int companyRegion) {
        this.companyRegion = companyRegion;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyDomain() {
        return companyDomain;
    }

    public void setCompanyDomain(String companyDomain) {
        this.companyDomain = companyDomain;
    }

    public String getImageFileAuth() {
        return imageFileAuth;
    }

    public void setImageFileAuth(String imageFileAuth) {
        this.imageFileAuth = imageFileAuth;
    }

    public String getImageFileLogo() {
        return imageFileLogo;
    }

    public void setImageFileLogo(String imageFileLogo) {
        this.imageFileLogo = imageFileLogo;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness) {
        this.majorBusiness = majorBusiness;
    }

    public String getMajorBusinessName() {
        return majorBusinessName;
    }

    public void setMajorBusinessName(String majorBusinessName) {
        this.majorBusinessName = majorBusinessName;
    }

    public String getCompanyMail() {
        return companyMail;
    }

    public void setCompanyMail(String companyMail) {
        this.companyMail = companyMail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
