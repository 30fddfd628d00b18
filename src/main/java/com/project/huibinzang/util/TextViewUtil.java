package com.project.huibinzang.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.project.huibinzang.R;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtil {

    /**
     * Start index of every occurrence of key in text, for example "abcab" and "ab" give [0, 3].
     */
    public static List<Integer> getIndex(String text, String key) {
        List<Integer> indexes = new ArrayList<>();
        if (text == null || key == null || key.isEmpty()) {
            return indexes;
        }
        int index = text.indexOf(key);
        while (index >= 0) {
            indexes.add(index);
            index = text.indexOf(key, index + key.length());
        }
        return indexes;
    }

    /**
     * Puts the delete mark at the right of a filter chip.
     */
    public static void setCompoundDrawableTextViewRight(Context context, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_chip_delete);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
