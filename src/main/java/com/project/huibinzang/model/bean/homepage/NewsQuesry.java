/*
 * Holds one page of news data: a recommended list and a main result list, each built from its own
 * nested type. Each recommended entry carries a single image string, while each result entry
 * carries a list of image addresses and a content type. ResultDataBean implements MultiItemEntity,
 * so a multi-type list adapter reads getItemType to choose each row's layout.
 */
package com.project.huibinzang.model.bean.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 行业资讯: 推荐和列表
 */
public class NewsQuesry {
    private List<HomeRecommandListBean> homeRecommandList;
    private List<ResultDataBean> resultData;

    public List<HomeRecommandListBean> getHomeRecommandList() {
        return homeRecommandList;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class HomeRecommandListBean {
        private String contentId;
        /**
         * A single String, unlike the List of image addresses in ResultDataBean.
         */
        private String imageAddr;
        private String labelName;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ResultDataBean implements MultiItemEntity {
        private String contentId;
        private int contentType;
        private String createTime;
        private List<String> imageAddr;
        private int isPoistion;
        private String labelName;
        private int readTotal;
        private String searchName;
        private String source;
        private String title;
        /**
         * Defaults to 0 until setItemType is called, so rows whose type was never assigned all
         * share view type 0.
         */
        private int itemType;

        public String getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getImageAddr() {
            return imageAddr;
        }

        public int getIsPoistion() {
            return isPoistion;
        }

        /**
         * isPoistion, searchName and itemType are the mutable fields, so a caller can adjust a row
         * in place without rebuilding the list.
         */
        public void setIsPoistion(int isPoistion) {
            this.isPoistion = isPoistion;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getReadTotal() {
            return readTotal;
        }

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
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
