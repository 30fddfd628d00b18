/*
 * Replacement for xUtils' HTTP manager (library not served): get() downloads the URL into the
 * params' save path (or the app's cache, under the URL's file name) on a background thread, and
 * reports the file or the error, then onFinished, on the main thread. A part-written file never
 * takes the save path.
 */
package org.xutils;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each get starts its own thread to run download, then posts onSuccess or onError to the main
 * looper, each followed by onFinished.
 */
public class HttpManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, unlike xUtils, whose get returns a Callback.Cancelable; here a download
     * cannot be cancelled, and onError always gets false for isOnCallback.
     */
    public void get(final RequestParams params, final Callback.CommonCallback<File> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                            callback.onFinished();
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e, false);
                            callback.onFinished();
                        }
                    });
                }
            }
        }).start();
    }

    private File download(RequestParams params) throws IOException {
        File file = params.getSaveFilePath() != null ? new File(params.getSaveFilePath())
                : new File(x.app().getCacheDir(), Uri.parse(params.getUri()).getLastPathSegment());
        HttpURLConnection connection = (HttpURLConnection) new URL(params.getUri()).openConnection();
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + params.getUri());
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            File partFile = new File(file.getPath() + ".tmp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            if (!partFile.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
