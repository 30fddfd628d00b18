/*
 * Bottom-aligned action sheet that offers five choices and a cancel entry. A tap on any choice
 * passes the tapped view's text to the StringListenerLayout.TextListener and closes the sheet,
 * while cancel only closes it. Closing is animated: the overridden dismiss starts the exit slide,
 * and the dialog is removed when that animation ends.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.util.CommonUtils;

public class ChoosePopDialog extends Dialog implements DialogInterface.OnShowListener {

    private StringListenerLayout.TextListener callback;

    private Activity activity;

    private LinearLayout popUpLayout;

    private RelativeLayout dialogLayout;

    private TextView menuAdv;

    private TextView menuYellow;

    private TextView menuAttack;

    private TextView menuPolitics;

    private TextView menuCancel;

    private TextView menuOther;

    private Animation alphaEnterAnim;

    private Animation alphaExitAnim;

    private Animation sheetEnterAnim;

    private Animation sheetExitAnim;

    public ChoosePopDialog(Activity activity) {
        super(activity, R.style.PopWindowStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_pop_dialog);
        getWindow().setWindowAnimations(R.style.PopWindowAnimation);
        // Width fills the screen, height is the screen height minus the status bar height, and the
        // gravity pins the window to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeightPixels(activity) - CommonUtils.getStateBarHeight(activity));
        getWindow().setGravity(Gravity.BOTTOM);
        bindViews();
        initAnimations();
        setOnShowListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindViews() {

        dialogLayout = findViewById(R.id.choose_pop_dialog_layout);
        popUpLayout = findViewById(R.id.pop_up_layout);
        menuAdv = findViewById(R.id.menu_adv);
        menuYellow = findViewById(R.id.menu_yellow);
        menuAttack = findViewById(R.id.menu_attack);
        menuPolitics = findViewById(R.id.menu_politics);
        menuCancel = findViewById(R.id.menu_cancel);
        menuOther = findViewById(R.id.menu_other);

        // One handler serves all five choices because it reads the label of whichever view was
        // tapped.
        MenuClickHandler menuClickHandler = new MenuClickHandler();
        menuAdv.setOnClickListener(menuClickHandler);
        menuYellow.setOnClickListener(menuClickHandler);
        menuAttack.setOnClickListener(menuClickHandler);
        menuPolitics.setOnClickListener(menuClickHandler);
        menuOther.setOnClickListener(menuClickHandler);
        MenuCancelHandler menuCancelHandler = new MenuCancelHandler();
        menuCancel.setOnClickListener(menuCancelHandler);
    }

    private void initAnimations() {
        sheetEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_enter);
        sheetExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_exit);
        // Only the end of the exit slide calls Dialog.dismiss; this class's dismiss just starts
        // the animation, so calling it here would start the slide again.
        sheetExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ChoosePopDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        alphaEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_enter);
        alphaExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_exit);
        // When the alpha exit starts, it triggers the sheet exit on popUpLayout.
        alphaExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                popUpLayout.startAnimation(sheetExitAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setCallback(StringListenerLayout.TextListener callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        popUpLayout.startAnimation(sheetEnterAnim);
    }

    /**
     * Back presses and outside taps also end up here, because Dialog.cancel calls dismiss, so they
     * animate as well.
     */
    @Override
    public void dismiss() {
        dialogLayout.startAnimation(sheetExitAnim);
    }

    private class MenuClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The callback receives the label text as displayed; when no callback is set the
            // report is skipped but the sheet still closes.
            String menuString = ((TextView) v).getText().toString();
            if (callback != null) {
                callback.onTextSelected(menuString);
            }
            dismiss();
        }
    }

    private class MenuCancelHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
