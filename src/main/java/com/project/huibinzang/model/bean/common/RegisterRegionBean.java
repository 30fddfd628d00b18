/*
 * A pair set only by its constructor, with areaCode first and areaName second; both are Strings,
 * so swapped arguments still compile.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 注册可选的国家/地区和区号
 */
public class RegisterRegionBean {
    private String areaCode;
    private String areaName;

    public RegisterRegionBean(String areaCode, String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
