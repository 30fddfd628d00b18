/*
 * Replacement for the image selector's ImgSelConfig (library not served): the list
 * configuration under the name FindPublishActivity writes, with the same builder.
 */
package com.yuyh.library.imgsel.config;

import com.yuyh.library.imgsel.d.b_2;

public class ImgSelConfig extends b_2 {

    public static class Builder extends b_2.a_2<Builder> {

        public Builder() {
            super(new ImgSelConfig());
        }

        @Override
        public ImgSelConfig build() {
            return (ImgSelConfig) super.build();
        }
    }
}
