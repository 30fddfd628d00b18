/*
 * LinearLayout base that stores a TextListener through setListener. Nothing in this class calls
 * the listener itself.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class StringListenerLayout extends LinearLayout {

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    private TextListener listener;

    /**
     * Protected, so only subclasses can construct it.
     */
    protected StringListenerLayout(Context context) {
        super(context);
    }

    public interface TextListener {
        void onTextSelected(String text);
    }
}
