/*
 * Shows a full-screen popup that asks for camera and microphone access and reports back once both
 * are granted. Tapping the open-permission text checks both permissions. If either is missing, it
 * requests the camera through AndPermission, and requests the microphone only from inside the
 * camera's granted callback. When both are granted, each row gets a red icon, a check mark and the
 * theme colour, the shared progress dialog is shown and handed to the listener, and the popup
 * dismisses itself.
 */
package com.project.huibinzang.widget;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionPopup extends PopupWindow {

    private ColorStateList blackColors;
    /**
     * Text colour applied to a permission row once that permission is granted.
     */
    private ColorStateList themeColors;
    Activity activity;
    private Resources resources;
    /**
     * Both grant paths call this without a null check, so setListener must run before the user can
     * tap the open-permission text.
     */
    private GrantCallback listener;
    private TextView openPermissionText;
    TextView cameraText, microphoneText;
    /**
     * Supplied by the caller. The popup shows it before notifying the listener but never dismisses
     * it, so the callback receives it already visible.
     */
    private ProgressDialog progressDialog;

    public void setListener(GrantCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs once both permissions are granted, after the rows are updated and the dialog is shown,
     * just before the popup dismisses.
     */
    public interface GrantCallback {
        void onGranted(ProgressDialog progressDialog);
    }

    public PermissionPopup(Activity context, ProgressDialog progressDialog) {
        super(context);
        this.activity = context;
        resources = context.getResources();
        blackColors = resources.getColorStateList(R.color.black);
        themeColors = resources.getColorStateList(R.color.colorThemeMain);
        this.progressDialog = progressDialog;
        // Match-parent size, no clipping and a fully transparent background make the inflated
        // layout cover the whole window with its own visuals.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
        // The content view is built last, after all window settings are in place.
        initView(context);
    }

    public void initView(Context context) {
        // With a null root, the layout's root parameters are not applied; the popup's own width
        // and height decide the size.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_open_permission, null, false);
        setContentView(layout);

        LinearLayout backLL = layout.findViewById(R.id.ll_back);
        cameraText = layout.findViewById(R.id.tv_camera);
        microphoneText = layout.findViewById(R.id.tv_microphone);
        openPermissionText = layout.findViewById(R.id.tv_open_permission);

        // One handler serves both clickable views and tells them apart by view id.
        PermissionClickHandler clickHandler = new PermissionClickHandler();
        backLL.setOnClickListener(clickHandler);
        openPermissionText.setOnClickListener(clickHandler);
    }


    /**
     * Permission点击事件处理类
     */
    private class PermissionClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    PermissionPopup.this.dismiss();
                    break;
                case R.id.tv_open_permission:
                    int cameraCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    int micCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
                    // The request chain runs if either permission is missing, so the camera
                    // request still goes first even when only the microphone is absent.
                    if (cameraCheck != PackageManager.PERMISSION_GRANTED || micCheck != PackageManager.PERMISSION_GRANTED) {
                        // request camera first, then the microphone once the camera is granted
                        AndPermission.with(activity).permission(Manifest.permission.CAMERA).onGranted(new Action() {

                            @Override
                            public void onAction(List<String> permissions) {
                                Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_camera_red);
                                // setCompoundDrawables draws with each drawable's own bounds, so
                                // bounds must be set first or the icons have no size.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                                Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.icon_checklist);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                                // Left slot shows the red permission icon; right slot shows the
                                // check mark.
                                cameraText.setCompoundDrawables(drawable, null, drawable2, null);
                                cameraText.setTextColor(themeColors);

                                // Nested so the microphone is asked for only after the camera is
                                // granted. A camera denial goes to PermissionDeniedAction, skips
                                // the microphone request and leaves the popup open.
                                AndPermission.with(activity).permission(Manifest.permission.RECORD_AUDIO).onGranted(new Action() {

                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_microphone_red);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.icon_checklist);
                                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                                        microphoneText.setCompoundDrawables(drawable, null, drawable2, null);
                                        // The dialog is shown before the callback, so the listener
                                        // gets it already on screen.
                                        progressDialog.show();
                                        microphoneText.setTextColor(themeColors);
                                        listener.onGranted(progressDialog);

                                        // Dismissal happens only here and in the already-granted
                                        // branch, so a denial at either step keeps the popup up
                                        // for another attempt.
                                        PermissionPopup.this.dismiss();
                                    }
                                }).onDenied(new PermissionDeniedAction(activity)).start();
                            }
                        }).onDenied(new PermissionDeniedAction(activity)).start();
                    } else {
                        // Both permissions are already held, so both rows are marked at once
                        // without any request, and the same finish steps follow.
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_camera_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.icon_checklist);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

                        cameraText.setCompoundDrawables(drawable, null, drawable1, null);
                        cameraText.setTextColor(themeColors);

                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.icon_microphone_red);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                        Drawable drawable3 = activity.getResources().getDrawable(R.mipmap.icon_checklist);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());

                        microphoneText.setCompoundDrawables(drawable2, null, drawable3, null);

                        progressDialog.show();
                        microphoneText.setTextColor(themeColors);
                        listener.onGranted(progressDialog);
                        PermissionPopup.this.dismiss();
                    }

            }
        }
    }
}
