package com.project.huibinzang.model.bean.common;

import com.project.huibinzang.model.bean.RespBaseBean;

import java.util.List;

/**
 * 分页列表: respData 里是 resultData 列表和服务器的当前日期
 */
public class ArrayCountResp<T> extends RespBaseBean {
    private RespData<T> respData;

    public RespData<T> getRespData() {
        return respData;
    }

    public void setRespData(RespData<T> respData) {
        this.respData = respData;
    }

    public class RespData<E> {
        private List<E> resultData;
        private String currentDate;

        public List<E> getResultData() {
            return resultData;
        }

        public void setResultData(List<E> resultData) {
            this.resultData = resultData;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }
    }
}
