/*
 * Plain bean describing one job posting: id, title, company logo, detail URL, salary, workplace
 * and creation time. All of these are held as Strings with getters and setters and no checks.
 */
package com.project.huibinzang.model.bean.company;

public class CompanyRecruitBean {
    private String advertiseId ; //招聘ID
    private String advertisePosition; //招聘标题
    private String companyLogo ;
    private String detailURL ;
    /**
     * salary is text, not a number, so it cannot be sorted or compared numerically without
     * parsing.
     */
    private String salary ; //薪资
    private String workingPlace ;
    /**
     * createTime is also a String, so any date parsing or formatting is left to the caller.
     */
    private String createTime ;

    public String getAdvertiseId() {
        return advertiseId;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public String getAdvertisePosition() {
        return advertisePosition;
    }

    public void setAdvertisePosition(String advertisePosition) {
        this.advertisePosition = advertisePosition;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public void setDetailURL(String detailURL) {
        this.detailURL = detailURL;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWorkingPlace() {
        return workingPlace;
    }

    public void setWorkingPlace(String workingPlace) {
        this.workingPlace = workingPlace;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
