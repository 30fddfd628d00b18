/*
 * Replacement for the image selector's list configuration and its builder (library not served),
 * under the names its callers write: only the setters they chain. ImgSelConfig reuses the
 * builder, so its setters return the builder's own type.
 */
package com.yuyh.library.imgsel.d;

import java.io.Serializable;

public class b_2 implements Serializable {
    public boolean multiSelect = true;
    public boolean rememberSelected;
    public boolean needCamera;
    public boolean needCrop;
    public boolean needClipVideo;
    public boolean includeVideo;
    public int titleBgColor;
    public int statusBarColor;
    public int maxNum = 9;

    public static class a_2<B extends a_2<B>> {
        private final b_2 config;

        public a_2() {
            this(new b_2());
        }

        protected a_2(b_2 config) {
            this.config = config;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return self();
        }

        public B rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return self();
        }

        public B needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return self();
        }

        public B needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return self();
        }

        public B needClipVideo(boolean needClipVideo) {
            config.needClipVideo = needClipVideo;
            return self();
        }

        public B includeVideo(boolean includeVideo) {
            config.includeVideo = includeVideo;
            return self();
        }

        public B titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return self();
        }

        public B statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return self();
        }

        public B maxNum(int maxNum) {
            config.maxNum = maxNum;
            return self();
        }

        public b_2 build() {
            return config;
        }
    }
}
