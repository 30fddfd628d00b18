// Stand-in for the CJT camera library's file helper (obfuscated com.cjt2325.cameralibrary.c.e_2):
// a(dir, bitmap) saves the bitmap as a JPEG in dir under external storage and returns its path,
// or "" when it cannot be written.
package com.cjt2325.cameralibrary.c;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class e_2 {

    public static String a(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return "";
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
