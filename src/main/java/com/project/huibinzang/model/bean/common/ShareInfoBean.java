/*
 * Holds the four strings used to share something: title, message text, link and image address.
 * Each has a plain getter and setter with no checks.
 */
package com.project.huibinzang.model.bean.common;

public class ShareInfoBean {
     private String shareTitle;//	分享的标题
     /**
      * getShareMessge and setShareMessge keep this spelling, so callers must use the names exactly
      * as written.
      */
     private String shareMessge;//	分享的消息
     private String shareURL;//	分享的连接地址
     private String shareImage;//	分享的图片地址

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareMessge() {
        return shareMessge;
    }

    public void setShareMessge(String shareMessge) {
        this.shareMessge = shareMessge;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }
}
