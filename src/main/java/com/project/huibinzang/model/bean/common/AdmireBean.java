/*
 * A read-only liker row: account id, name, head image and a createTime string kept as received,
 * not parsed. ReplyDetailResp uses it for the likers of a comment.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 点赞的用户
 */
public class AdmireBean {
    private int accountId;
    private String createTime;
    private String headImage;
    private String userName;

    public int getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }
}
