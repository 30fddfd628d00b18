/*
 * Two live-stream models share this file. The top-level object with its LiveInfoBean describes one
 * room: host account and display data, a token, a like count, and follow and upload-record state.
 * RespDataBean is the list row type and implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter picks each row's layout from getItemType. That value stays 0 unless
 * setItemType or outside code sets it.
 */
package com.project.huibinzang.model.bean.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 直播间信息 (token 用于连接聊天室); RespDataBean 是直播列表的一项
 */
public class LiveList {
    private LiveInfoBean liveInfo;
    private String token;
    private int likeCount;

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public String getToken() {
        return token;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Host and stream data for one room. isConcern and isUploadRecord are plain booleans that read
     * false when no value was supplied.
     */
    public static class LiveInfoBean {
        private int accountId;
        private String coverImg;
        private String destinationPath;
        private String headImage;
        private String liveId;
        private String roomId;
        private String userName;
        private boolean isConcern;
        private boolean isUploadRecord;

        public int getAccountId() {
            return accountId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDestinationPath() {
            return destinationPath;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public boolean isUploadRecord() {
            return isUploadRecord;
        }
    }

    public static class RespDataBean implements MultiItemEntity {
        private String coverImg;
        private String destinationPath;
        /**
         * An Integer rather than an int, so it can be null and must be checked before it is
         * unboxed for arithmetic or comparison.
         */
        private Integer likeRank;
        private String liveId;
        private String password;
        private String title;
        private int totalVisit;
        private String userName;
        private boolean isPrivate;
        private int itemType;

        public String getCoverImg() {
            return coverImg;
        }

        public String getDestinationPath() {
            return destinationPath;
        }

        public Integer getLikeRank() {
            return likeRank;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getPassword() {
            return password;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalVisit() {
            return totalVisit;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isPrivate() {
            return isPrivate;
        }

        /**
         * isPrivate and itemType are the only row fields with setters, so a caller can mark a row
         * private or change its layout type in place.
         */
        public void setPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
