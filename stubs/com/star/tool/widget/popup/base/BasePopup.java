/*
 * Replacement for the part of the held com.star.tool library that the copy lacks: the popup
 * base. The subclass's content view (made once, in the constructor, by onCreateContentView) is
 * shown in a dialog over the activity, placed by the popup gravity on a dimmed ground, or filling
 * the screen. A touch on the ground closes it when allowed, and so does the back key.
 */
package com.star.tool.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopup {
    private final Context context;
    private final Dialog dialog;
    private final FrameLayout root;
    private final View contentView;
    private boolean dismissOnTouchOutside = true;
    private boolean backPressEnable = true;

    public BasePopup(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (backPressEnable) {
                    super.onBackPressed();
                }
            }
        };
        dialog.setContentView(root);
        contentView = onCreateContentView();
        // A touch on the content itself never reaches the ground behind it.
        contentView.setClickable(true);
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(contentView);
        setPopupGravity(Gravity.CENTER);
    }

    public abstract View onCreateContentView();

    public View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View createPopupById(int layoutId) {
        return inflateView(layoutId);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void setFullScreen(boolean fullScreen) {
        int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.getLayoutParams().width = size;
        contentView.getLayoutParams().height = size;
        contentView.requestLayout();
    }

    public void setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        contentView.requestLayout();
    }

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        setDismissOnTouchOutside(dismissWhenTouchOutside);
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setAnimationStyle(int animationStyle) {
        dialog.getWindow().setWindowAnimations(animationStyle);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showPopup() {
        show();
    }

    public void dismissPopup() {
        dismiss();
    }

    public boolean isPopupShowing() {
        return isShowing();
    }
}
