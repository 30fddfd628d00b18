/*
 * Wrapper whose one field is a list of NewsQuesry.ResultDataBean entries, plus a nested static
 * RespDataBean describing one live entry for a multi-item list adapter. RespDataBean implements
 * MultiItemEntity, so such an adapter calls getItemType to pick a layout and gets whatever
 * setItemType stored. The outer list is not typed as RespDataBean; the two types are linked only
 * by being declared together.
 */
package com.project.huibinzang.model.bean.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Encapsulation of live search results
 */
public class SearchLive {
    /**
     * Holds NewsQuesry.ResultDataBean entries, not RespDataBean; it is null until setResultData is
     * called.
     */
    private List<NewsQuesry.ResultDataBean> resultData;

    public List<NewsQuesry.ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<NewsQuesry.ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested, so it can be created without a SearchLive instance; being Serializable lets
     * it be put into an Intent extra or Bundle.
     */
    public static class RespDataBean  implements MultiItemEntity, Serializable {

        private int channel;
        private int accountId;
        private boolean isConcern;
        private String headImage; //头像
        /**
         * Integer rather than int, so it can be null when absent; unboxing it into an int would
         * then throw NullPointerException.
         */
        private Integer likeRank;
        private int itemType;
        /**
         * password and visitCount are typed Object, so callers must check the runtime type before
         * using either.
         */
        private Object password;
        private String coverImg;
        private int totalVisit;
        private String userName;
        private String title;
        private String destinationPath;
        private String liveId;
        private String roomId;
        private Object visitCount;

        private int spanSize;



        public Object getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(Object visitCount) {
            this.visitCount = visitCount;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public void setConcern(boolean concern) {
            isConcern = concern;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public Integer getLikeRank() {
            return likeRank;
        }

        public void setLikeRank(Integer likeRank) {
            this.likeRank = likeRank;
        }

        /**
         * These constants name item types 1 to 3, but setItemType accepts any int, and an unset
         * itemType reads 0, which matches none of them.
         */
        public static final int TEXT = 1;
        public static final int IMG = 2;
        public static final int IMG_TEXT = 3;
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }



        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getTotalVisit() {
            return totalVisit;
        }

        public void setTotalVisit(int totalVisit) {
            this.totalVisit = totalVisit;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDestinationPath() {
            return destinationPath;
        }

        public void setDestinationPath(String destinationPath) {
            this.destinationPath = destinationPath;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * Required by MultiItemEntity; it returns the stored value as is, so the adapter sees 0
         * unless setItemType ran first.
         */
        @Override
        public int getItemType() {

            return itemType;
        }
    }
}
