package com.project.huibinzang.model.bean.company;

/**
 * 招聘首页推荐的企业 (没有页面读取其中的字段)
 */
public class CompanyRecruitBannerBean {
}
