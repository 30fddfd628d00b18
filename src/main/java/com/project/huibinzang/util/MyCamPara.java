/*
 * Chooses camera preview and picture sizes from a list of supported sizes. Each selector first
 * sorts the caller's list in place by ascending height with CameraSizeComparator, then takes the
 * first size that passes its width and ratio test. When nothing passes, the width-and-height
 * picture variant falls back to the closest ratio, and the others return the last size scanned.
 */
package com.project.huibinzang.util;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCamPara {
    private static MyCamPara myCamPara = null;
    private final CameraSizeComparator sizeComparator = new CameraSizeComparator();

    private MyCamPara() {

    }

    public static MyCamPara getInstance() {
        if (myCamPara == null) {
            myCamPara = new MyCamPara();
            return myCamPara;
        } else {
            return myCamPara;
        }
    }


    /**
     * Returns the lowest size wider than th whose width to height ratio is within 0.2 of 1.3;
     * otherwise the last size after sorting, or null for an empty list.
     */
    public Camera.Size getPreviewSizeOld(List<Camera.Size> list, int th) {
        Collections.sort(list, sizeComparator);

        int i = 0;
        Camera.Size s = null;
        for (i = 0; i < list.size(); i++) {
            s = list.get(i);
            if (s.width > th) {
                if (equalRate(s, 1.3f)) {
                    break;
                }
            }
        }
        return s;
    }

    public Camera.Size getPreviewSize(List<Camera.Size> list, int th, int width) {

        // Integer division: 1920 wide by 1080 high gives 0, so every entry is swapped in place to
        // make height the larger side before sorting and matching.
        Camera.Size ss = list.get(0);
        int temp = ss.height / ss.width;
        boolean isSame = false;
        if (temp == 0) {
            isSame = true;
            for (Camera.Size sss : list) {
                int h = sss.height;
                sss.height = sss.width;
                sss.width = h;
            }
        }
        Collections.sort(list, sizeComparator);

        int i = 0;
        Camera.Size s = null;
        for (i = 0; i < list.size(); i++) {
            s = list.get(i);
            // Stops at the lowest size with height at least th and width exactly equal to width;
            // if none matches, s stays the last entry.
            if (s.height >= th && s.width == width) {
                break;
            }
        }
        // Only the returned size is swapped back to its original orientation.
        if (isSame) {
            int h = s.height;
            s.height = s.width;
            s.width = h;
        }
        return s;


    }

    public Camera.Size getPictureSize(List<Camera.Size> list, int th) {
        Collections.sort(list, sizeComparator);

        int i = 0;
        Camera.Size s = null;
        for (i = 0; i < list.size(); i++) {
            s = list.get(i);
            if (s.width > th) {
                if (equalRate(s, 1.3f)) {
                    break;
                }
            }
        }
        return s;
    }

    public Camera.Size getPictureSize(List<Camera.Size> list, int width, int height) {

        // Target height to width ratio; e.g. 1080 by 1920 gives about 1.78.
        float rate = (float) height / width;

        Collections.sort(list, sizeComparator);

        Map<Integer, Float> map = new HashMap<Integer, Float>();

        int i = 0;
        Camera.Size s = null;
        for (i = 0; i < list.size(); i++) {
            s = list.get(i);
            if (s.width >= width) {
                float r = (float) s.height / s.width;
                map.put(i, r);
                if (rate == r) {
                    break;
                }
            }
        }
        // The loop ended without an exact ratio match, so the recorded size with the ratio nearest
        // to rate is chosen; if no size was recorded, index 0 is used.
        if (i == list.size()) {
            float delta = 100f;
            int key = 0;
            for (int k : map.keySet()) {
                float d = Math.abs(map.get(k) - rate);
                if (d < delta) {
                    key = k;
                    delta = d;
                }

            }
            s = list.get(key);
        }
        return s;

    }

    /**
     * With rate 1.3 this accepts ratios from 1.1 to 1.5, so 4:3 (1.33) passes and 16:9 (1.78) does
     * not.
     */
    public boolean equalRate(Camera.Size s, float rate) {
        float r = (float) (s.width) / (float) (s.height);
        return (Math.abs(r - rate) <= 0.2);
    }

    public class CameraSizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Compares heights only, so sizes of equal height keep their existing order under
            // Collections.sort.
            if (lhs.height == rhs.height) {
                return 0;
            } else if (lhs.height > rhs.height) {
                return 1;
            } else {
                return -1;
            }
        }

    }
}
