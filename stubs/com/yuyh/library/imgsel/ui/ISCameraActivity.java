/*
 * Stand-in for the image selector's camera screen (the camera is a device): it takes no photo
 * and hands back the path its starting intent carries in "result", or cancels without one.
 * The statics read an image's EXIF rotation and turn a bitmap by it.
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;

import java.io.IOException;

public class ISCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("result");
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The rotation in degrees that the image's EXIF data asks for, 0 when it has none. */
    public static int a(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned clockwise by degree. */
    public static Bitmap a(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
