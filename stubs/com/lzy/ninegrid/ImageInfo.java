/*
 * Replacement for the lzy ninegrid library's ImageInfo (library not served): one image of a
 * grid, its thumbnail and full-size addresses. Serializable so a detail screen can get it.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
