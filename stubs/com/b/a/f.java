/*
 * Replacement for the video cache proxy (library not served), under the obfuscated name the app
 * writes. a(url) gives the URL of the cached local copy once the video is in the cache dir;
 * until then it gives the remote URL and fetches the video into the cache in the background.
 */
package com.b.a;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class f {
    private final File cacheDir;
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<String>());

    public f(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String a(final String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        final File file = new File(cacheDir, nameFor(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (fetching.add(url)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fetch(url, file);
                    } catch (IOException e) {
                        // Not cached: the next call fetches it again.
                    } finally {
                        fetching.remove(url);
                    }
                }
            }).start();
        }
        return url;
    }

    private void fetch(String url, File file) throws IOException {
        cacheDir.mkdirs();
        File partFile = new File(file.getPath() + ".tmp");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(partFile)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        if (!partFile.renameTo(file)) {
            partFile.delete();
        }
    }

    private static String nameFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
