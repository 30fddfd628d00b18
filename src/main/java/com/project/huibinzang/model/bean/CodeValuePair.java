/*
 * A read-only dictionary entry: with no setters or constructor, its fields keep their defaults
 * (null, 0) unless filled from outside.
 */
package com.project.huibinzang.model.bean;

/**
 * 字典项: code 和显示的 value, dataType 区分企业和产品
 */
public class CodeValuePair {
    private String code;
    private String value;
    private int dataType;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public int getDataType() {
        return dataType;
    }
}
