/*
 * Bottom-anchored dialog that asks for a password or, for types 1 to 3, shows a fixed confirmation
 * message with the password row hidden. onCreate sizes the window to full width and to the screen
 * height minus the status bar. It then builds the views and animations and registers the dialog as
 * its own show listener, so the content slides in. dismiss() is overridden to start the slide-out
 * animation, and only the end of that animation calls the real Dialog dismissal. The confirm
 * button hands the EditText to the PasswordListener but does not close the dialog.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.util.CommonUtils;

public class PasswordDialog extends Dialog implements DialogInterface.OnShowListener {

    private Activity activity;
    private Animation slideInAnimation, slideOutAnimation;
    private Animation fadeOutAnimation;
    private PasswordListener listener;

    public interface PasswordListener {
        void onPasswordConfirmed(EditText editText);
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    private LinearLayout popLayout;
    private LinearLayout contentLayout, titleLayout, pwdLayout;
    private TextView titleText, closeText, sureText;
    private EditText pwdInput;
    /**
     * The values 1, 2 and 3 each select a fixed message with no password field. Any other value
     * keeps the password row and the layout's own title.
     */
    private int type;
    /**
     * Only read when type is 1. The two-argument constructor leaves it false.
     */
    private boolean anchor;//true为结束直播，false为退出直播间

    public PasswordDialog(Activity activity, int type) {
        super(activity, R.style.PopWindowStyle);
        this.type = type;
        this.activity = activity;
    }

    public PasswordDialog(Activity activity, int type, boolean anchor) {
        super(activity, R.style.PopWindowStyle);
        this.type = type;
        this.anchor = anchor;
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_password);
        getWindow().setWindowAnimations(R.style.PopWindowAnimation);
        // The height leaves room for the status bar, so the bottom-gravity window covers the rest
        // of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                CommonUtils.getScreenHeightPixels(activity) - CommonUtils.getStateBarHeight(activity));
        getWindow().setGravity(Gravity.BOTTOM);
        initViews();
        initAnimations();
        setOnShowListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        popLayout = findViewById(R.id.choose_pop_dialog_layout);
        contentLayout = findViewById(R.id.ll_content);
        titleLayout = findViewById(R.id.ll_title);
        pwdLayout = findViewById(R.id.ll_pwd);
        titleText = findViewById(R.id.tv_title);
        closeText = findViewById(R.id.tv_close);
        sureText = findViewById(R.id.tv_sure);
        pwdInput = findViewById(R.id.et_pwd);

        // The soft keyboard follows focus: it is asked to show when the field gains focus and
        // hidden when the field loses it.
        pwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(pwdInput);
                } else {
                    hideKeyboard(pwdInput);
                }
            }
        });


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 29 and 25 top and bottom margins are raw pixels, not dp,
        // and their visible size changes with screen density.
        params.setMargins(0, 29, 0, 25);
        if (type == 1) {
            if (anchor) {
                titleText.setText("确认结束当前直播？");
            } else {
                titleText.setText("确认退出当前直播间？");
            }
            titleText.setLayoutParams(params);
            pwdLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            titleText.setText("审核被拒！请重新提交");
            titleText.setLayoutParams(params);
            pwdLayout.setVisibility(View.GONE);
        } else if (type == 3) {
            titleText.setText("视频文件有问题是否退出？");
            titleText.setLayoutParams(params);
            pwdLayout.setVisibility(View.GONE);
        }

        PasswordClickListener clickListener = new PasswordClickListener();
        closeText.setOnClickListener(clickListener);
        sureText.setOnClickListener(clickListener);


        // The outer layout shares the click handler, so a tap on it acts like the close button.
        popLayout.setOnClickListener(clickListener);
    }


    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_enter);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_exit);
        // The end of this animation is the only place the dialog is actually removed, through the
        // superclass dismiss.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PasswordDialog.super.dismiss();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_exit);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentLayout.startAnimation(slideOutAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        contentLayout.startAnimation(slideInAnimation);
    }

    @Override
    public void dismiss() {

        // Animates popLayout instead of closing at once, so the dialog stays showing until
        // slideOutAnimation ends. Dialog.cancel calls dismiss(), so back presses and outside taps
        // also animate out.
        popLayout.startAnimation(slideOutAnimation);
    }

    public void hideKeyboard(EditText et) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public void showKeyboard(EditText et) {
        //显示键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

    }

    private class PasswordClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The keyboard is hidden before the callback. The dialog stays open unless the
                    // listener calls dismiss().
                    hideKeyboard(pwdInput);
                    listener.onPasswordConfirmed(pwdInput);
                    break;
                case R.id.choose_pop_dialog_layout:
                    dismiss();
                    break;

            }
        }
    }

}
