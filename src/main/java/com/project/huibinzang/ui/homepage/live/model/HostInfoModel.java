package com.project.huibinzang.ui.homepage.live.model;

import android.net.Uri;

/**
 * The host shown at the top of a live room.
 */
public class HostInfoModel {

    private String userName;
    private Uri headUri;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return userName;
    }

    public Uri getHeadUri() {
        return headUri;
    }

    public void setHeadUri(Uri headUri) {
        this.headUri = headUri;
    }
}
