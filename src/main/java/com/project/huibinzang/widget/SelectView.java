/*
 * A row with a title and a result text, inflated from a layout that subclasses can swap. The title
 * and the result hint come from XML attributes. setEnabled greys the result text and restores its
 * earlier colours when enabled again.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.StyleAttrs;

public class SelectView extends FrameLayout {

    protected TextView titleView;
    protected TextView resultView;
    private ColorStateList defaultResultColors;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        // The overridable getLayout runs during construction. A subclass override must not rely on
        // fields that the subclass sets in its own constructor.
        LayoutInflater.from(context).inflate(getLayout(), this);

        titleView = findViewById(R.id.tv_title);
        resultView = findViewById(R.id.tv_result);

        if (attrs != null) {
            // Index 1 is read as the title and index 0 as the result hint.
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.Styleable.SelectView);
            String titleText = ta.getString(1);
            String resultHint = ta.getString(0);
            titleView.setText(titleText);
            resultView.setHint(resultHint);
            ta.recycle();
        }
    }

    public TextView getResultView() {
        return resultView;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public SelectView setResultText(String str) {
        resultView.setText(str);
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The colours are saved on the first setEnabled call, not at inflation. Any colour set on
        // resultView before that first call becomes the one that enabling restores.
        if (defaultResultColors == null) {
            defaultResultColors = resultView.getTextColors();
        }
        if (enabled) {
            resultView.setTextColor(defaultResultColors);
        } else {
            // While disabled, the result text is one flat colour, colorD1D1D1, whatever its state.
            resultView.setTextColor(getResources().getColor(R.color.colorD1D1D1));
        }
    }

    /**
     * Subclasses override this to use another layout. That layout must still contain tv_title and
     * tv_result.
     */
    protected int getLayout() {
        return R.layout.layout_select_view;
    }
}
