/*
 * Holds the classroom video list. Each ResultData carries the video and cover paths, the
 * publisher, a comment preview with a total, the likers with a like total and praise flag, and
 * share data. Only fabulousList, fabulousTotal and isPraise have setters, so these are the only
 * parts of a row that can change after it is built.
 */
package com.project.huibinzang.model.bean.classroom;

import java.util.List;

/**
 * 讲堂视频
 */
public class ClassRoomVideoMoreBean {
    /**
     * null until filled; this class has no setter for it.
     */
    private List<ResultData> resultData;

    public List<ResultData> getResultData() {
        return resultData;
    }

    public static class ResultData {
        private String collectionId;
        private List<CommentListBean> commentList;
        /**
         * commentTotal is stored apart from commentList, so its value does not come from the
         * list's size.
         */
        private int commentTotal;
        private String contentId;
        private String createTime;
        /**
         * fabulousList and fabulousTotal are independent; setting one through its setter leaves
         * the other unchanged, so a like change must set both.
         */
        private List<FabulousListBean> fabulousList;
        private int fabulousTotal;
        private String headImage;
        /**
         * isPraise is an int and setIsPraise takes any int, so this class does not hold it to 0 or
         * 1.
         */
        private int isPraise;
        private String publisherName;
        private ShareModelBean shareModel;
        private String title;
        private String videoCoverPath;
        private String videoPath;

        public String getCollectionId() {
            return collectionId;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getContentId() {
            return contentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<FabulousListBean> getFabulousList() {
            return fabulousList;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * this row.
         */
        public void setFabulousList(List<FabulousListBean> fabulousList) {
            this.fabulousList = fabulousList;
        }

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        /**
         * Sets the count alone; after adding one liker to a list of 3, for example, the caller
         * sets 4 here as well.
         */
        public void setFabulousTotal(int fabulousTotal) {
            this.fabulousTotal = fabulousTotal;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public ShareModelBean getShareModel() {
            return shareModel;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoCoverPath() {
            return videoCoverPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        /**
         * A comment preview holding only the text and the commenter's name.
         */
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
             * Arguments run headImage, userName, accountId, not field order; the first two are
             * both Strings, so swapping them still compiles.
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

        /**
         * Read-only share title, message, image and URL for one video.
         */
        public static class ShareModelBean {
            private String shareImage;
            private String shareMessge;
            private String shareTitle;
            private String shareURL;

            public String getShareImage() {
                return shareImage;
            }

            public String getShareMessge() {
                return shareMessge;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareURL() {
                return shareURL;
            }
        }
    }
}
