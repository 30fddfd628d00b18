/*
 * Describes one category tile: a local image resource id, a display name, a specialtyCode string
 * matching the field of the same name in CategoryMenuBean, and a red-dot flag.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 专区列表
 */

public class UiCategoryBean {
    private int imageResouce;//默认图片资源
    private String categoryName;//专区名字
    private String specialtyCode;//专区代码
    /**
     * hasDot defaults to false, and its getter is named isHasDot, following the is-prefix form for
     * boolean properties.
     */
    private boolean hasDot; //是否有小红点

    public int getImageResouce() {
        return imageResouce;
    }

    public void setImageResouce(int imageResouce) {
        this.imageResouce = imageResouce;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }
}
