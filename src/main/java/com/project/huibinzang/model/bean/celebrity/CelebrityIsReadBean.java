package com.project.huibinzang.model.bean.celebrity;

/**
 * An unset int stays 0, which the code list below reads as read.
 */
public class CelebrityIsReadBean {

    /**isRedDot : 1 0：已读；1：未读*/

    private int isRedDot;

    public int getIsRedDot() {
        return isRedDot;
    }

    public void setIsRedDot(int isRedDot) {
        this.isRedDot = isRedDot;
    }
}
