/*
 * Holds two lists for the process, filled by setters and read back by getters: getCompanyTypes
 * returns what setTypeList stored and getMajorBusinesses what setRegionList stored. Both are null
 * until set.
 */
package com.project.huibinzang.app;

import com.project.huibinzang.model.bean.CodeValuePair;

import java.util.List;

public class DataCache {

    private List<CodeValuePair> typeList;
    private List<CodeValuePair> regionList;

    public List<CodeValuePair> getCompanyTypes() {
        return typeList;
    }

    public void setTypeList(List<CodeValuePair> typeList) {
        this.typeList = typeList;
    }

    public List<CodeValuePair> getMajorBusinesses() {
        return regionList;
    }

    public void setRegionList(List<CodeValuePair> regionList) {
        this.regionList = regionList;
    }
}
