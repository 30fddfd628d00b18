/*
 * Reacts to broadcasts from the push SDK. Of the actions it checks, only a tapped notification
 * does any work: it reads the JSON extras, takes the category value and starts MainActivity with
 * that value as the intent data. Any exception on that path is caught and printed, so a malformed
 * payload leaves the tap with no effect.
 */
package com.project.huibinzang.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.project.huibinzang.ui.common.activity.MainActivity;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//接收到JPush分配的RegistrationId
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收到推送消息
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到推送通知
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // 用户点开通知，按附加字段中的 category 打开主界面
                Bundle bundle = intent.getExtras();
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                JSONObject jsonObj = new JSONObject(extras);
                // A missing category key makes getString throw. That lands in the catch below, so
                // no activity opens.
                String category = jsonObj.getString("category");
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setData(Uri.parse(category));
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // removes any activities above an existing MainActivity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {  //用户收到富媒体

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {//接收到网络连接状态改变
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
