/*
 * A city entry for a pinyin-indexed list: the IndexableEntity methods map the library's index
 * field onto name and its pinyin onto pinyin.
 */
package com.project.huibinzang.model.bean.common;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

/**
 * 按拼音索引的城市, 热门城市放在 hotList
 */
public class CityBean implements IndexableEntity {
    private String name;
    private String code;
    private String pinyin;
    /**
     * hotList holds the same type, so each hot city carries its own hotList field too.
     */
    private List<CityBean> hotList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<CityBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<CityBean> hotList) {
        this.hotList = hotList;
    }
    /**
     * getFieldIndexBy and setFieldIndexBy read and write the same name field, so a call to
     * setFieldIndexBy replaces the name that getName returns.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
