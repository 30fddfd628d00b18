/*
 * Read-only holder for one organisation entry: its content id, detail link, icon and name, plus
 * the nation's name and icon path. All six fields are Strings exposed through getters only.
 */
package com.project.huibinzang.model.bean.company;

/**
 * 机构
 */
public class CompanyOrgBean {
    private String contentId;
    private String detailURL;
    private String iconPath;
    private String name;
    private String nationIconPath;
    private String nationName;

    public String getContentId() {
        return contentId;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getName() {
        return name;
    }

    public String getNationIconPath() {
        return nationIconPath;
    }

    public String getNationName() {
        return nationName;
    }
}
