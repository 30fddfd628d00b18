/*
 * One address-book friend: account id, head image, mobile, user name and an int follow state.
 * isAttention, mobile and userName have setters and can be updated in place, while accountId and
 * headImage are read-only.
 */
package com.project.huibinzang.model.bean.mine;

/**
 * 通讯录里的好友
 */
public class MineFriendBean {
    private int accountId;
    private String headImage;
    private int isAttention;
    private String mobile;
    private String userName;

    public int getAccountId() {
        return accountId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
