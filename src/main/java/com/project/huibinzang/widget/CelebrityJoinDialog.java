/*
 * Slide-up dialog that collects a purpose, a name and a phone number and passes them to
 * OnJoinSubmitListener. onCreate sizes the window, binds the views and loads the animations, and
 * onShow slides the sheet in. Closing goes through the overridden dismiss, which plays the exit
 * animation and removes the dialog only when that animation ends. setWaitingCount and setCallback
 * must be called before the dialog is first shown.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.project.huibinzang.R;
import com.project.huibinzang.util.CommonUtils;

public class CelebrityJoinDialog extends Dialog implements DialogInterface.OnShowListener {

    private OnJoinSubmitListener callback;

    private Activity activity;

    private LinearLayout popUpLayout;

    private RelativeLayout dialogLayout;

    private ImageView ivClose;

    private EditText etPurpose;
    private EditText etName;
    private EditText etPhone;

    private TextView tvState;

    private Button btnSubmit;

    private Animation alphaEnterAnim;

    private Animation alphaExitAnim;

    private Animation sheetEnterAnim;

    private Animation sheetExitAnim;

    /**
     * Read once in bindViews during onCreate, so a later change does not update the label; a null
     * value appears as the text null.
     */
    private String waitingCount;

    public CelebrityJoinDialog(Activity activity) {
        super(activity, R.style.PopWindowStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_celebrity_join);
        getWindow().setWindowAnimations(R.style.PopWindowAnimation);
        // Full width, with a height equal to the screen height minus the status bar height as
        // reported by CommonUtils.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,CommonUtils.getScreenHeightPixels(activity)-CommonUtils.getStateBarHeight(activity));
        bindViews();
        initAnimations();
        setOnShowListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindViews() {
        dialogLayout = (RelativeLayout) findViewById(R.id.pop_dialog_layout);
        popUpLayout = (LinearLayout)findViewById(R.id.pop_up_layout);

        ivClose = findViewById(R.id.iv_close);
        etPurpose = findViewById(R.id.et_purpose);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvState = findViewById(R.id.tv_state);
        btnSubmit = findViewById(R.id.btn_submit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order purpose, name, phone; the first empty one shows
                // a toast and stops, so the callback only ever receives three non-empty strings.
                if (etPurpose.getText()==null||"".equals(etPurpose.getText().toString())){
                    Toast.makeText(activity,"请填写申请目的", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etName.getText()==null||"".equals(etName.getText().toString())){
                    Toast.makeText(activity,"请填写您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etPhone.getText()==null||"".equals(etPhone.getText().toString())){
                    Toast.makeText(activity,"请填写您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String purpose = etPurpose.getText().toString();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                // There is no null check here, so setCallback is required before the user can
                // submit.
                callback.onSubmit(purpose,name,phone);
                dismiss();
            }
        });
        ivClose.setOnClickListener(new JoinCloseHandler());
        tvState.setText("等待："+waitingCount+"人（大咖目前在约人数）");
    }

    private void initAnimations() {
        sheetEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_enter);
        sheetExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_action_sheet_exit);
        // The real Dialog.dismiss runs only when the exit slide ends; calling this class's dismiss
        // here would restart the animation instead of closing.
        sheetExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                CelebrityJoinDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        alphaEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_enter);
        alphaExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_alpha_exit);
        // Starting the alpha exit also starts the sheet exit on popUpLayout at the same moment.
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

    public void setWaitingCount(String waitingCount) {
        this.waitingCount = waitingCount;
    }

    public void setCallback(OnJoinSubmitListener callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        popUpLayout.startAnimation(sheetEnterAnim);
    }

    /**
     * Plays the exit slide on the whole dialog layout instead of closing at once. Back presses and
     * outside taps also arrive here, because Dialog.cancel calls dismiss.
     */
    @Override
    public void dismiss() {
        dialogLayout.startAnimation(sheetExitAnim);
    }

    private class JoinCloseHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public interface OnJoinSubmitListener {
        void onSubmit(String purpose,String name,String phone);
    }
}
