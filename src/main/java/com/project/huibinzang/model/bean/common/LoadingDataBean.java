/*
 * Carries one set of global values as plain fields with unchecked getters and setters: several
 * link strings, a phone string, update details, a list of SplashAdvListBean entries and an int
 * playback flag. The update details are all strings, so version numbers and flags compare as text,
 * not as numbers.
 */
package com.project.huibinzang.model.bean.common;

import java.util.List;

/**
 * 加载全局数据
 */

public class LoadingDataBean {
    private String appStoreURL;
    private String apkURL;
    private String explainURL;
    private String userprotocol;
    private String tel;
    private String updateContent;
    private String updated;
    private String versionNumber;
    /**
     * forceUpdate is a String, so a check against a code must use equals. == compares references
     * and can fail for equal text.
     */
    private String forceUpdate;
    /**
     * splashAdvList stays null until setSplashAdvList is called, and null is a different state
     * from an empty list.
     */
    private List<SplashAdvListBean> splashAdvList;
    private String broadcastProtocol;
    /**
     * An unset liveVideoOpen reads as 0, the same as the off value in its comment.
     */
    private int liveVideoOpen; //	是否开启直播视频播放0否1是

    public int getLiveVideoOpen() {
        return liveVideoOpen;
    }

    public void setLiveVideoOpen(int liveVideoOpen) {
        this.liveVideoOpen = liveVideoOpen;
    }

    public List<SplashAdvListBean> getSplashAdvList() {
        return splashAdvList;
    }

    public void setSplashAdvList(List<SplashAdvListBean> splashAdvList) {
        this.splashAdvList = splashAdvList;
    }

    public String getExplainURL() {
        return explainURL;
    }

    public void setExplainURL(String explainURL) {
        this.explainURL = explainURL;
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public String getAppStoreURL() {
        return appStoreURL;
    }

    public void setAppStoreURL(String appStoreURL) {
        this.appStoreURL = appStoreURL;
    }

    public String getUserprotocol() {
        return userprotocol;
    }

    public void setUserprotocol(String userprotocol) {
        this.userprotocol = userprotocol;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getBroadcastProtocol() {
        return broadcastProtocol;
    }

    public void setBroadcastProtocol(String broadcastProtocol) {
        this.broadcastProtocol = broadcastProtocol;
    }
}
