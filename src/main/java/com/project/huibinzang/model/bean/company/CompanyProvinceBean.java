/*
 * Wraps a list of area groups, each an id and name pair.
 */
package com.project.huibinzang.model.bean.company;

import java.util.List;

/**
 * 省份及其下的城市
 */
public class CompanyProvinceBean {
    private List<AreaGroup> areaGroup;

    public List<AreaGroup> getAreaGroup() {
        return areaGroup;
    }

    /**
     * areaId is a String here, unlike the Integer areaId in MineProvinceBean.
     */
    public static class AreaGroup {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
