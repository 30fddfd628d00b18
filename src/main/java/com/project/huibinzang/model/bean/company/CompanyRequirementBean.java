/*
 * Bean for one demand entry: text fields for area, creation time, id, title, type and URL, plus
 * two int flags and a search name. All of them have plain accessors and no validation.
 */
package com.project.huibinzang.model.bean.company;

public class CompanyRequirementBean {
    private String demandArea ; //区域
    private String demandCreateTime; // 创建时间
    private String demandId ; // 活动ID
    private String demandTitle ;
    private String demandType; // 活动类型
    /**
     * Spelled detailedURL here, while CompanyRecruitBean and CompanyAuthStatusResp use detailURL,
     * so any name-based mapping must use this spelling.
     */
    private String detailedURL ;
    /**
     * Per its comment, 1 and 2 choose between the two kinds; as an int it reads 0 when never set,
     * which matches neither.
     */
    private int demandStatus ;// =1 人和 =2 企业
    /**
     * Same pattern as demandStatus: 1 and 2 are the two positions named in the comment, and an
     * unset value is 0.
     */
    private int isposition;   //发单位置=1,资源位置=2
    private String searchName;   //搜索的名字
    public int getIsposition() {
        return isposition;
    }

    public void setIsposition(int isposition) {
        this.isposition = isposition;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getDemandArea() {
        return demandArea;
    }

    public void setDemandArea(String demandArea) {
        this.demandArea = demandArea;
    }

    public String getDemandCreateTime() {
        return demandCreateTime;
    }

    public void setDemandCreateTime(String demandCreateTime) {
        this.demandCreateTime = demandCreateTime;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getDetailedURL() {
        return detailedURL;
    }

    public void setDetailedURL(String detailedURL) {
        this.detailedURL = detailedURL;
    }

    public int getDemandStatus() {
        return demandStatus;
    }

    public void setDemandStatus(int demandStatus) {
        this.demandStatus = demandStatus;
    }
}
