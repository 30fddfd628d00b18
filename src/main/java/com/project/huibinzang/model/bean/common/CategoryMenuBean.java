/*
 * Holds one category menu entry: a code paired with its display value. Both are set and read
 * through plain getters and setters with no checks.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 专区列表
 */

public class CategoryMenuBean {
    /**
     * specialtyCode : IT
     * specialtyValue : IT技术
     */

    private String specialtyCode;
    private String specialtyValue;

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getSpecialtyValue() {
        return specialtyValue;
    }

    public void setSpecialtyValue(String specialtyValue) {
        this.specialtyValue = specialtyValue;
    }
}
