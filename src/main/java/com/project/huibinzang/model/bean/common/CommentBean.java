/*
 * One comment or reply: its author, text, time text, like count and flag, reply count, and the
 * comment it answers through replyId, replyName and replyContent. The like count, like flag and
 * reply count have setters and can change in place; text and author fields are read-only.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 评论或回复
 */
public class CommentBean {
    /**
     * accountId is a String here but an int in AdmireBean and ConcernUserBean, so ids from these
     * classes are not directly comparable.
     */
    private String accountId;
    private String beforeTime;
    private String content;
    private int fabulousTotal;
    private String headImage;
    private int isAdmire;
    private String replyContent;
    private String replyId;
    private String replyName;
    private int replyTotal;
    private String userName;

    public String getAccountId() {
        return accountId;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public String getContent() {
        return content;
    }

    public int getFabulousTotal() {
        return fabulousTotal;
    }

    /**
     * Does not touch isAdmire; a like toggle must set both, for example raising fabulousTotal from
     * 5 to 6 as well as setting the flag.
     */
    public void setFabulousTotal(int fabulousTotal) {
        this.fabulousTotal = fabulousTotal;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIsAdmire() {
        return isAdmire;
    }

    public void setIsAdmire(int isAdmire) {
        this.isAdmire = isAdmire;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyName() {
        return replyName;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public String getUserName() {
        return userName;
    }
}
