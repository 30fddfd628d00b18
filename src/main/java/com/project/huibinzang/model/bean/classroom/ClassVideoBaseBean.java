/*
 * A read-only video card for the classroom front page: content id, title and cover path, a subset
 * of the fields in ClassRoomVideoMoreBean.ResultData.
 */
package com.project.huibinzang.model.bean.classroom;

/**
 * 讲堂首页的视频
 */
public class ClassVideoBaseBean {
    private String contentId;
    private String title;
    private String videoCoverPath;

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }
}
