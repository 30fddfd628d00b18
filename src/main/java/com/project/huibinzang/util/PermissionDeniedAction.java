/*
 * Handles permissions denied through AndPermission. When AndPermission reports a permanently
 * denied permission among them, it shows a dialog naming them and offering to open this app's
 * system settings page; otherwise it does nothing.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.project.huibinzang.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 功能描述：请求权限被拒绝时
 */

public class PermissionDeniedAction implements Action {
    private Activity mActivity;

    public PermissionDeniedAction(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        // 监听权限禁止，并且勾选了不再提示。
        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
            // Permissions that can still be requested get no dialog; Permission.transformText
            // turns the list into readable names used in both the title and the message.
            new AlertDialog.Builder(mActivity)
                    .setTitle("获取" + Permission.transformText(mActivity, permissions) + "权限被禁用")
                    .setMessage("请在 设置-应用管理-" + mActivity.getString(R.string.app_name) + "-权限管理 (将" + Permission.transformText(mActivity, permissions) + "权限打开)")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: URI opens this app's details page, where the user can
                            // grant the permissions.
                            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                            mActivity.startActivity(intent);
                        }
                    })
                    .show();
        }
    }
}
