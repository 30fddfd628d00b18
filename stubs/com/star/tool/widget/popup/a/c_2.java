/*
 * Replacement for the held com.star.tool library's other popup base, under the obfuscated name
 * the app writes: the same popup as BasePopup. a() makes the content, a(boolean) lets a touch
 * outside close it, b(boolean) lets the back key close it, b(id) inflates a layout, c(id) finds a
 * view, p() closes it.
 */
package com.star.tool.widget.popup.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.star.tool.widget.popup.base.BasePopup;

public abstract class c_2 extends BasePopup {
    private final Context context;

    public c_2(Context context) {
        super(context);
        this.context = context;
    }

    public abstract View a();

    @Override
    public View onCreateContentView() {
        return a();
    }

    public void a(boolean dismissOnTouchOutside) {
        setDismissOnTouchOutside(dismissOnTouchOutside);
    }

    public void b(boolean backPressEnable) {
        setBackPressEnable(backPressEnable);
    }

    public View b(int layoutId) {
        return createPopupById(layoutId);
    }

    public View c(int id) {
        return findViewById(id);
    }

    public void p() {
        dismiss();
    }

    /** Whether the popup can be shown: its activity is still running. */
    public boolean shouldShow() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public void closePopup() {
        dismiss();
    }
}
