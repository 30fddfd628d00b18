/*
 * Replacement for the channel reader (library not served), under the obfuscated name the app
 * writes. a(context) reads the channel that the installed APK carries as an entry
 * META-INF/channel_<name>, and gives <name>; null when the APK has none or can't be read.
 */
package com.d.a.a;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class g {
    private static final String PREFIX = "META-INF/channel_";

    public static String a(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
