/*
 * Replacement for xUtils' entry point x (library not served): Ext.init keeps the application,
 * http() gives the downloader.
 */
package org.xutils;

import android.app.Application;

public final class x {
    private static Application app;
    private static final HttpManager http = new HttpManager();

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static HttpManager http() {
        return http;
    }

    public static class Ext {

        public static void init(Application application) {
            app = application;
        }
    }
}
