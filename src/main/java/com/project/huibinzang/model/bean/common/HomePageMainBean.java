/*
 * Profile-tab data for another user's home page: userDetail holds city, company, domain,
 * introduction, an auth flag, and lists of image addresses and ability tags.
 */
package com.project.huibinzang.model.bean.common;

import java.util.List;

/**
 * 他人主页的资料
 */
public class HomePageMainBean {
    private UserDetailBean userDetail;

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public static class UserDetailBean {
        private String cityName;
        private String companyName;
        private String domainName;
        /**
         * imageAddr is a List of Strings here, while HomePageTopicBean's imageAddr is a String
         * array.
         */
        private List<String> imageAddr;
        private String introduce;
        /**
         * isAuth is an int flag stored without any range check.
         */
        private int isAuth;
        private List<String> professionalAblity;

        public String getCityName() {
            return cityName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDomainName() {
            return domainName;
        }

        public List<String> getImageAddr() {
            return imageAddr;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public List<String> getProfessionalAblity() {
            return professionalAblity;
        }
    }
}
