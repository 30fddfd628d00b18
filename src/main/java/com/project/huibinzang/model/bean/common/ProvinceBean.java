/*
 * A region tree: each node's children are ProvinceBeans of the next level down, and a node whose
 * children are null or empty has no lower level.
 */
package com.project.huibinzang.model.bean.common;

import java.util.List;

/**
 * 省/市/区县, 下一级在 children
 */
public class ProvinceBean {
    private String areaId;
    private String areaName;
    private List<ProvinceBean> children;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<ProvinceBean> getChildren() {
        return children;
    }
}
