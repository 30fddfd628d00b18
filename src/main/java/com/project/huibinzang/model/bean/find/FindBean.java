/*
 * Data for one feed post: author, text, images or video, comments, likes and follow state, with
 * the comment and like entries as small nested static classes. Flags such as isFabulous and
 * isAttention are ints rather than booleans, and idsList and rangeList are single Strings, not
 * lists. Only the like-related fields (fabulousList, fabulousTotal and isFabulous) have setters,
 * so they are the only state a caller can change after the object is filled. MineTopicBean extends
 * this class, so changes here also reshape it.
 */
package com.project.huibinzang.model.bean.find;

import java.util.List;

/**
 * 发现的动态
 */
public class FindBean {
    private int accountId;
    private String id;
    private String beforeTime;
    private List<CommentListBean> commentList;
    private int commentTotal;
    private String content;
    private List<FabulousListBean> fabulousList;
    private int fabulousTotal;
    private String headImage;
    private String idsList;
    private String[] imageAddr;
    /**
     * Width and height are ints that read 0 when no size was supplied, so any ratio computed from
     * them must guard against dividing by zero.
     */
    private int imageHeight;
    private int imageWidth;
    private int isFabulous;
    private String rangeList;
    private String userName;
    private String videoPath;
    private int isAttention;

    public int getAccountId() {
        return accountId;
    }

    public String getId() {
        return id;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public List<FabulousListBean> getFabulousList() {
        return fabulousList;
    }

    /**
     * Replaces the whole like list. fabulousTotal is a separate field and is not recomputed from
     * this list's size, so a caller must update both.
     */
    public void setFabulousList(List<FabulousListBean> fabulousList) {
        this.fabulousList = fabulousList;
    }

    public int getFabulousTotal() {
        return fabulousTotal;
    }

    public void setFabulousTotal(int fabulousTotal) {
        this.fabulousTotal = fabulousTotal;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIdsList() {
        return idsList;
    }

    public String[] getImageAddr() {
        return imageAddr;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public String getRangeList() {
        return rangeList;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public static class CommentListBean {
        private String content;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class FabulousListBean {
        private int accountId;
        private String headImage;
        private String userName;

        /**
         * Lets code build a like entry directly. The argument order is headImage, userName,
         * accountId, which differs from the field order.
         */
        public FabulousListBean(String headImage, String userName, int accountId) {
            this.headImage = headImage;
            this.userName = userName;
            this.accountId = accountId;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getUserName() {
            return userName;
        }
    }
}
