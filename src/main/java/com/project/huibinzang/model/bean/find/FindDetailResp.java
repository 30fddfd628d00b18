/*
 * Extends the shared response base with a single respData payload, and getRespData returns null
 * when none was supplied.
 */
package com.project.huibinzang.model.bean.find;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.model.bean.common.CommentBean;

import java.util.List;

/**
 * 动态详情: 动态, 点赞的人和评论
 */
public class FindDetailResp extends RespBaseBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    /**
     * A non-static inner class, so each RespData instance is tied to an enclosing FindDetailResp.
     */
    public class RespData {
        private List<CommentBean> commentList;
        private List<AdmireBean> ddFabulousList;
        /**
         * The post uses FindBean, the same type as feed items, so it carries the same fields.
         */
        private FindBean dynamicDetail;

        public List<CommentBean> getCommentList() {
            return commentList;
        }

        public List<AdmireBean> getDdFabulousList() {
            return ddFabulousList;
        }

        public FindBean getDynamicDetail() {
            return dynamicDetail;
        }
    }
}
