/*
 * Builds a title bar from an inflated layout with a left button, a right button, a title and a
 * dot, and configures them from styled attributes read once in the constructor. Clicks on both
 * buttons go to a single OnLeftAndRightClickListener. Until a listener is set, the left button
 * finishes the hosting Activity and the right button does nothing. A spacer view at the top is
 * sized by updateStatusBarHeight as the last step of construction. Public setters change
 * visibility, the title and the right button's content afterwards.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.StyleAttrs;
import com.project.huibinzang.util.CommonUtils;

/**
 * 自定义titlebar
 */
public class TopBar extends RelativeLayout {

    private Context context;
    private View statusBarBolder;
    private ViewGroup titleContentLayout;

    //左all按钮
    private TextView leftButton;
    /**
     * Shown or hidden only through setLeftDotVisibility; the constructor leaves it as the layout
     * declares it.
     */
    private TextView leftDot;
    //右all按钮
    private TextView rightButton;
    //标题
    private TextView titleText;

    /**
     * Null until setOnLeftAndRightClickListener runs; the click handlers read it at click time, so
     * a listener set after construction still takes effect.
     */
    private OnLeftAndRightClickListener listener;

    public void setOnLeftAndRightClickListener(OnLeftAndRightClickListener listener) {
        this.listener = listener;
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated with this view as its root before the lookups below, because the
        // child views exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.layout_topbar, this);
        statusBarBolder = findViewById(R.id.statusbar_bolder);
        titleContentLayout = findViewById(R.id.title_content_layout);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        titleText = findViewById(R.id.titleText);
        leftDot = findViewById(R.id.left_dot);


        //左all处理
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered listener replaces the default completely, so the Activity is no
                // longer finished and the listener must do that itself if it is needed.
                if (listener != null)
                    listener.onLeftClick();
                else {
                    // With no listener, the left button acts as back only when the context is an
                    // Activity; otherwise the click is ignored.
                    if (context instanceof Activity)
                        ((Activity) context).finish();
                }
            }
        });

        //右all处理
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRightClick();
            }
        });

        // By how the values are used, index 0 is the button text colour and 1 the button text
        // size, 2 and 3 the left icon and text, 4 and 5 the right icon and text, 6 the title, 7
        // the title colour and 8 the title size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleAttrs.TopBarStyle.TopBar);
        //获取自定义属性和默认值
        int leftButtonDrawable = typedArray.getResourceId(2,
                0);
        int rightButtonDrawable = typedArray.getResourceId(4,
                0);
        String leftStr = typedArray.getString(3);
        String rightStr = typedArray.getString(5);
        // Sizes are plain integers applied in sp, so a value of 16 gives 16sp; a missing size
        // reads as 0.
        int textSize = typedArray.getInteger(1, 0);
        ColorStateList textColor = typedArray.getColorStateList(0);
        String titleStr = typedArray.getString(6);
        int titleSize = typedArray.getInteger(8, 0);
        int titleColor = typedArray.getColor(7, 0xff38ad5a);

        // Recycled once every value has been copied out; the array must not be read after this.
        typedArray.recycle();

        // The left side has four cases: an icon with text uses a smaller 11x21dp icon beside the
        // text, an icon alone is 28x28dp, text alone sets only the text, and neither hides the
        // button. An empty string counts as no text.
        if (leftButtonDrawable != 0 && leftStr != null && !"".equals(leftStr)) {
            Drawable drawable = getResources().getDrawable(leftButtonDrawable);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set first or the icon has zero size.
            drawable.setBounds(0, 0, CommonUtils.dp2Px(context, 11), CommonUtils.dp2Px(context, 21)); // 设置边界
            leftButton.setCompoundDrawables(drawable, null, null, null);
            leftButton.setCompoundDrawablePadding(10);
            leftButton.setText(leftStr);
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColor != null)
                leftButton.setTextColor(textColor);
        } else if (leftButtonDrawable != 0) {
            Drawable drawable = getResources().getDrawable(leftButtonDrawable);
            drawable.setBounds(0, 0, CommonUtils.dp2Px(context, 28), CommonUtils.dp2Px(context, 28)); // 设置边界
            leftButton.setCompoundDrawables(drawable, null, null, null);
        } else if (leftStr != null && !"".equals(leftStr)) {
            leftButton.setText(leftStr);
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColor != null)
                leftButton.setTextColor(textColor);
        } else {
            leftButton.setVisibility(GONE);
        }

        // The right button shows either an icon or text. When an icon id is present, any right
        // text attribute is ignored.
        if (rightButtonDrawable != 0) {
            Drawable drawable = getResources().getDrawable(rightButtonDrawable);
            drawable.setBounds(0, 0, CommonUtils.dp2Px(context, 28), CommonUtils.dp2Px(context, 28)); // 设置边界
            rightButton.setCompoundDrawables(drawable, null, null, null);
        } else if (rightStr != null && !"".equals(rightStr)) {
            rightButton.setText(rightStr);
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColor != null)
                rightButton.setTextColor(textColor);
        } else {
            rightButton.setVisibility(GONE);
        }

        titleText.setText(titleStr);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleText.setTextColor(titleColor);

        // Runs before the first layout pass, so changing the spacer's layout params in place takes
        // effect without requesting a new layout.
        updateStatusBarHeight();
    }

    private void updateStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int stateBarHeight = CommonUtils.getStateBarHeight(getContext());
            statusBarBolder.getLayoutParams().height = stateBarHeight;
            statusBarBolder.setVisibility(VISIBLE);
        } else {
            statusBarBolder.setVisibility(GONE);
        }
    }

    public void setLeftButtonVisibility(boolean isVisible) {
        if (isVisible) {
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
        }
    }

    public void setRightButtonVisibility(boolean isVisible) {
        if (isVisible) {
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Changes only the text: a right button hidden in the constructor stays hidden, and any icon
     * set earlier stays beside the new text.
     */
    public void setRightText(String str) {
        rightButton.setText(str);
    }

    /**
     * Sets a 28x28dp icon and text. Visibility is not touched, so a button hidden at construction
     * needs setRightButtonVisibility(true) to appear.
     */
    public void setRightIconAndText(String str, int iconId) {
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, CommonUtils.dp2Px(context, 28), CommonUtils.dp2Px(context, 28)); // 设置边界
        rightButton.setCompoundDrawables(drawable, null, null, null);
        rightButton.setCompoundDrawablePadding(10);
        rightButton.setText(str);
    }

    public void hideTitleContent() {
        titleContentLayout.setVisibility(GONE);
    }

    public void setLeftDotVisibility(boolean isVisible) {
        if (isVisible) {
            leftDot.setVisibility(VISIBLE);
        } else {
            leftDot.setVisibility(GONE);
        }
    }


    public interface OnLeftAndRightClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
