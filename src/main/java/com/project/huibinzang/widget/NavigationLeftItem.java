/*
 * A tab button that inflates the shared navigation item layout and fills the icon and title from
 * XML attributes. It shows a count badge or a dot through setCount and recolours the title in
 * setSelected. Callers can chain setCount because it returns this.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.StyleAttrs;
import com.project.huibinzang.util.CommonUtils;

/**
 * tab切换按钮
 */
public class NavigationLeftItem extends FrameLayout {

    protected ImageView icon;
    protected TextView title;
    protected TextView countView;
    protected TextView dotView;

    int iconSize = 0;

    public NavigationLeftItem(Context context) {
        this(context, null);
    }

    public NavigationLeftItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationLeftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be attached before initViews looks up its child views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_item, this, true);

        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        icon = findViewById(R.id.navigation_item_image);
        title = findViewById(R.id.navigation_item_text);
        countView = findViewById(R.id.navigation_item_count);
        dotView = findViewById(R.id.navigation_item_dot);
        iconSize = CommonUtils.dp2Px(context, 15);

        // Called with 0 so that neither the count badge nor the dot is visible until a caller sets
        // a value.
        setCount(0);

        if (attrs != null) {
            // Uses the NavigationItem styleable. Index 0 is the icon drawable and index 1 is the
            // title text, so these must match that declaration.
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.Styleable.NavigationItem);
            Drawable drawableNormal = ta.getDrawable(0);
            String titleText = ta.getString(1);
            icon.setImageDrawable(drawableNormal);
            title.setText(titleText);
            // Recycled once both values have been copied into the views.
            ta.recycle();
        }
    }

    public NavigationLeftItem setCount(int count) {
        String str = formatCount(count);
        // Positive values show the number badge, negative values show the dot instead, and 0 hides
        // both. For example, 20 shows "9+" and -5 shows the dot.
        countView.setVisibility(count > 0 ? VISIBLE : GONE);
        countView.setText(str);
        dotView.setVisibility(count < 0 ? VISIBLE : GONE);
        return this;
    }

    public static String formatCount(int value) {
        // Anything from 10 up becomes "9+", 1 to 9 becomes its digits, and anything not positive
        // gives an empty string.
        String val = value > 9 ? "9+" : (value > 0 ? String.valueOf(value) : "");
        return val;
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Selected tabs use btn_end for the title and unselected tabs use color5B5C66. The
            // icon does not change.
            title.setTextColor(getResources().getColor(R.color.btn_end));
        } else {
            title.setTextColor(getResources().getColor(R.color.color5B5C66));
        }
    }
}
