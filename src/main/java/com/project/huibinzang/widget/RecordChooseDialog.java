/*
 * Bottom action sheet that offers to record or to choose a photo, plus a cancel entry; the sheet
 * slides in when the dialog is shown. Closing is chained through animations. dismiss() fades the
 * outer layout, the start of that fade kicks off the sheet's slide-out, and only the end of the
 * slide calls the real Dialog dismissal. Both menu entries call the RecordChooseListener first and
 * then run this same animated dismissal.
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

public class RecordChooseDialog extends Dialog implements DialogInterface.OnShowListener {

    private Activity activity;
    private Animation slideInAnimation, slideOutAnimation;
    private Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Must be set before a menu entry is tapped, because it is called without a null check.
     */
    private RecordChooseListener listener;
    private RelativeLayout popLayout;
    private LinearLayout sheetLayout;
    private TextView recordButton;
    private TextView choosePhotoButton;
    private TextView cancelButton;

    public interface RecordChooseListener {
        void onRecord();
        void onChoosePhoto();
    }

    public void setListener(RecordChooseListener listener) {
        this.listener = listener;
    }

    public RecordChooseDialog(Activity activity) {
        super(activity, R.style.PopWindowStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_record_dialog);
        getWindow().setWindowAnimations(R.style.PopWindowAnimation);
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
        sheetLayout = findViewById(R.id.pop_up_layout);
        recordButton = findViewById(R.id.menu_record);
        choosePhotoButton = findViewById(R.id.menu_choose_photo);
        cancelButton = findViewById(R.id.menu_cancel);

        recordButton.setOnClickListener(new MenuClickListener());
        choosePhotoButton.setOnClickListener(new MenuClickListener());
        cancelButton.setOnClickListener(new CancelClickListener());
    }

    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_enter);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_exit);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the only call that actually removes the window. The dismiss() override
                // only starts animations.
                RecordChooseDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_enter);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_exit);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting the slide when the fade starts runs both exits together: the backdrop
                // fades while the sheet slides out.
                sheetLayout.startAnimation(slideOutAnimation);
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
        sheetLayout.startAnimation(slideInAnimation);
    }

    @Override
    public void dismiss() {
        // Back presses and outside taps go through cancel, which calls dismiss(), so they animate
        // out the same way as the cancel entry.
        popLayout.startAnimation(fadeOutAnimation);
    }

    private class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu_record:
                    listener.onRecord();
                    break;
                case R.id.menu_choose_photo:
                    listener.onChoosePhoto();
                    break;
            }
            // This runs for both entries after the callback, so the listener's action starts
            // before the sheet has finished animating away.
            dismiss();
        }
    }

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

}
