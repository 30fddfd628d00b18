/*
 * A province row whose three fields are all settable. areaId is an Integer and may be null. type
 * defaults to 0, which is not the selected value.
 */
package com.project.huibinzang.model.bean.mine;

/**
 * 省份; type 1 表示选中
 */
public class MineProvinceBean {
    private Integer areaId;
    private String areaName;
    private int type;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
