/*
 * Replacement for the image selector's camera configuration and its builder (library not
 * served), under the names its callers write; they set nothing on it.
 */
package com.yuyh.library.imgsel.d;

public class a_2 {

    public static class a_3 {

        public a_2 build() {
            return new a_2();
        }
    }
}
