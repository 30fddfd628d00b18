/*
 * Serializable holder for a single banner image string, img, read through one getter.
 */
package com.project.huibinzang.model.bean.find;

import java.io.Serializable;

/**
 * 合作页的横幅
 */
public class FindBusinessBannerBean implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
