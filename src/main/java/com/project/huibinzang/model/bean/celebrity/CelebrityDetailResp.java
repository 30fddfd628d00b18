/*
 * Wraps the detail response for one expert. On top of RespBaseBean it adds one respData object
 * that groups the expert's profile, their content list and the abutment fields. Callers read
 * getRespData() and then its members, each of which is null or 0 until set.
 */
package com.project.huibinzang.model.bean.celebrity;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

public class CelebrityDetailResp extends RespBaseBean {

    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    /**
     * Non-static inner class, so constructing it outside needs a CelebrityDetailResp instance to
     * bind to.
     */
    public class RespData{

        private int abutmentCount;
        /**
         * Held as raw text; nothing here parses or checks its format.
         */
        private String abutmentTime;
        private List<CelebrityArticleBean> bigShotContent;
        private CelebrityDetailInfoBean bigShotInfo;
        /**
         * An int flag whose values are not defined here; it is stored separately from
         * abutmentCount, and neither field is kept in step with the other.
         */
        private int isAbutment;

        public int getAbutmentCount() {
            return abutmentCount;
        }

        public void setAbutmentCount(int abutmentCount) {
            this.abutmentCount = abutmentCount;
        }

        public String getAbutmentTime() {
            return abutmentTime;
        }

        public void setAbutmentTime(String abutmentTime) {
            this.abutmentTime = abutmentTime;
        }

        public List<CelebrityArticleBean> getBigShotContent() {
            return bigShotContent;
        }

        public void setBigShotContent(List<CelebrityArticleBean> bigShotContent) {
            this.bigShotContent = bigShotContent;
        }

        public CelebrityDetailInfoBean getBigShotInfo() {
            return bigShotInfo;
        }

        public void setBigShotInfo(CelebrityDetailInfoBean bigShotInfo) {
            this.bigShotInfo = bigShotInfo;
        }

        public int getIsAbutment() {
            return isAbutment;
        }

        public void setIsAbutment(int isAbutment) {
            this.isAbutment = isAbutment;
        }
    }
}
