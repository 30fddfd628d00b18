/*
 * Small bean pairing an int authState with a String liveId; authState reads 0 until set, and
 * nothing limits which values it may hold.
 */
package com.project.huibinzang.model.bean.homepage;

public class LiveRoomType {

    private int authState;
    private String liveId;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
