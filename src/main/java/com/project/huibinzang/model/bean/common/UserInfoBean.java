/*
 * Holds one user's profile as plain fields: identity and contact strings, company and position,
 * city and industry codes with display names, follow and like counts, verification and account
 * status codes, and timestamps. Accessors do no checks or conversion, and toString prints every
 * field. Status codes are strings except isAuth, which is an int, so the two kinds need different
 * comparisons.
 */
package com.project.huibinzang.model.bean.common;

public class UserInfoBean {
    /**
     * accountId is an int that reads 0 until set, so this bean alone cannot tell 0 apart from an
     * absent id.
     */
    private int accountId;
    private String userName;
    private String userCode;
    private String mobile;
    private String headImage;
    private String certificateImage;
    private String gender;
    private String companyName;
    private String positionName;
    /**
     * domain and domainName are set independently, so nothing here keeps the code and its display
     * text in step. The same holds for city and cityName.
     */
    private String domain;
    private String city;//用户所在城市
    private String domainName;//行业名称	TL运输·物流
     private String cityName;//所在城市名称	"天津"
     /**
      * Both counts are plain ints returned as given, and an unset count reads as 0.
      */
     private int followTotal;//	关注数量
     private int fabulousTotal;//	点赞数量
     private String introduce;//工作介绍
     /**
      * An unset isAuth reads as 0, which is neither documented value. A test like isAuth != 1
      * would treat an unset bean as authenticated, while isAuth == 2 would not.
      */
     private int isAuth;//	是否认证1=否  2=是
     /**
      * bsAuditStatus and eauditStatus hold their codes as strings, so "-2" must be matched with
      * equals on the text, not with ==.
      */
     private String bsAuditStatus;//	商家认证状态  -2：撤回/未通过   1：待审核  2:已审核
     /**
      * userType is free text; the value in its comment is one example, and nothing here restricts
      * it.
      */
     private String userType;	//用户类型	consumer
    /**
     * status is a String holding the level code, so compare it with equals, for example
     * "1".equals(status). A null status makes that test false instead of throwing.
     */
    private String status;//用户状态等级 0=普通会员 1=专栏作者
    private String workLife;//工作年限
     private String enterpriseScale;//企业规模
     private String realName;//真实姓名
     private String professionalAblity;
      private String source;//用户来源	app
     /**
      * createTime and updateTime are kept as raw strings; no parsing or format check happens here.
      */
     private String createTime;
    private String updateTime;
     /**
      * delStatus is text too, so "0".equals(delStatus) is false both for the deleted and frozen
      * codes and for a null value.
      */
     private String delStatus;//删除状态	0=正常，1=删除 2=冻结
     private String eauditStatus;//个人认证状态  -2：撤回/未通过   1：待审核  2:已审核

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getBsAuditStatus() {
        return bsAuditStatus;
    }

    public void setBsAuditStatus(String bsAuditStatus) {
        this.bsAuditStatus = bsAuditStatus;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEauditStatus() {
        return eauditStatus;
    }

    public void setEauditStatus(String eauditStatus) {
        this.eauditStatus = eauditStatus;
    }

    public String getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public int getFabulousTotal() {
        return fabulousTotal;
    }

    public void setFabulousTotal(int fabulousTotal) {
        this.fabulousTotal = fabulousTotal;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Returns the raw int; no mapping to a boolean is done here.
     */
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getProfessionalAblity() {
        return professionalAblity;
    }

    public void setProfessionalAblity(String professionalAblity) {
        this.professionalAblity = professionalAblity;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWorkLife() {
        return workLife;
    }

    public void setWorkLife(String workLife) {
        this.workLife = workLife;
    }

    /**
     * Prints every field in declaration order, with string fields wrapped in single quotes. A null
     * string prints as 'null': accountId 7 with no userName gives UserInfoBean{accountId=7,
     * userName='null', ... up to eauditStatus, followed by a closing brace.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "accountId=" + accountId +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", headImage='" + headImage + '\'' +
                ", certificateImage='" + certificateImage + '\'' +
                ", gender='" + gender + '\'' +
                ", companyName='" + companyName + '\'' +
                ", positionName='" + positionName + '\'' +
                ", domain='" + domain + '\'' +
                ", city='" + city + '\'' +
                ", domainName='" + domainName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", followTotal=" + followTotal +
                ", fabulousTotal=" + fabulousTotal +
                ", introduce='" + introduce + '\'' +
                ", isAuth=" + isAuth +
                ", bsAuditStatus='" + bsAuditStatus + '\'' +
                ", userType='" + userType + '\'' +
                ", status='" + status + '\'' +
                ", workLife='" + workLife + '\'' +
                ", enterpriseScale='" + enterpriseScale + '\'' +
                ", realName='" + realName + '\'' +
                ", professionalAblity='" + professionalAblity + '\'' +
                ", source='" + source + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", delStatus='" + delStatus + '\'' +
                ", eauditStatus='" + eauditStatus + '\'' +
                '}';
    }
}
