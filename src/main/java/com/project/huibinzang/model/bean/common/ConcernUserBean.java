/*
 * The IndexableEntity methods read and write userName, so setFieldIndexBy replaces the name that
 * getUserName returns.
 */
package com.project.huibinzang.model.bean.common;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 互相关注的用户, 按名字的拼音索引
 */
public class ConcernUserBean implements IndexableEntity {
    /**
     * accountId is an int here, unlike the String accountId in CommentBean.
     */
    private int accountId;
    private String headImage;
    private String userName;

    public int getAccountId() {
        return accountId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }
    @Override
    public String getFieldIndexBy() {
        return userName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.userName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // 列表只按 userName 显示, 不保存拼音
    }
}
