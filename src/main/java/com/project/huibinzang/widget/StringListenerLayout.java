package com.project.huibinzang.widget;

import android.widget.LinearLayout;

public class StringListenerLayout extends LinearLayout {

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    private TextListener listener;

    /**
     * Protected and passes a null context, so only subclasses can construct it.
     */
    protected StringListenerLayout() {
        super(null);
    }

    public interface TextListener {
        void onTextSelected(String text);
    }
}
