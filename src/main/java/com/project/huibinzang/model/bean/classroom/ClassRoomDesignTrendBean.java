/*
 * Wraps a list of design-trend case items in resultData; each item holds a content id, title,
 * image address, a fabulous total and an isPraise flag. The item class is inner, so it needs an
 * enclosing ClassRoomDesignTrendBean to be created and is serialized together with it.
 */
package com.project.huibinzang.model.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomDesignTrendBean implements Serializable {


    /**
     * Null until setResultData is called. The setter keeps the caller's list reference, so later
     * changes to that list show through the getter.
     */
    private List<ClassicCaseListBean> resultData;

    public List<ClassicCaseListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ClassicCaseListBean> resultData) {
        this.resultData = resultData;
    }

    public class ClassicCaseListBean implements Serializable{

        private String contentId;
        private int fabulousTotal;
        private int isPraise;
        private String imageAddr;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public int getFabulousTotal() {
            return fabulousTotal;
        }

        public void setFabulousTotal(int fabulousTotal) {
            this.fabulousTotal = fabulousTotal;
        }


        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
