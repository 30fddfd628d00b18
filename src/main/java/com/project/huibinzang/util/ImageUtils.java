/*
 * Turns an image Uri into a File: content Uris through the media data column, any other scheme
 * through the Uri's path.
 */
package com.project.huibinzang.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ImageUtils {

    /**
     * The file behind a file Uri, or behind a media content Uri through its data column.
     */
    public static File uri2file(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    // An empty result or a null cursor gives null; the finally closes the cursor
                    // even on the return.
                    if (cursor.moveToFirst()) {
                        return new File(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        // A file Uri's path is used as is.
        return new File(uri.getPath());
    }
}
