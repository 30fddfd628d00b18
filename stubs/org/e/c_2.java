/*
 * Replacement for xUtils' entry point under the obfuscated name the app writes:
 * c_2.a_2.a(application) is x.Ext.init(application).
 */
package org.e;

import android.app.Application;

import org.xutils.x;

public final class c_2 {

    public static class a_2 {

        public static void a(Application application) {
            x.Ext.init(application);
        }
    }
}
