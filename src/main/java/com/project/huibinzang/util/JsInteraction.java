/*
 * Bridges page scripts in a WebView to native screens. Each @JavascriptInterface method becomes
 * callable from JavaScript once the object is added to a WebView, and it acts on the activity
 * passed in. Most methods start an activity with extras taken from the script's arguments. Others
 * read or clear stored login data, close the page or set its result. The optional content id given
 * at construction is used only by toFabulousList and getFabulousStatus.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.project.huibinzang.ui.common.activity.AdmireListActivity;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.company.activity.CompanyRecruitActivity;
import com.project.huibinzang.ui.company.activity.CompanyRequirementActivity;

/**
 * 功能描述：与js进行交互
 */
public class JsInteraction {
    private Activity mActivity;

    /**
     * Null when the one-argument constructor is used, which makes toFabulousList do nothing.
     */
    private String mContentId;

    public JsInteraction(Activity activity) {
        mActivity = activity;
    }

    public JsInteraction(Activity activity, String contentId) {
        mActivity = activity;
        mContentId = contentId;
    }

    // 获取token
    @JavascriptInterface
    public String getToken() {
        // Returns the stored login token, or the empty string when none is saved.
        String token = SharedPreUtils.getInstance().getValue("loginToken", "");
        return token;
    }

    // 新打开一个详情页
    @JavascriptInterface
    public void goNewPage(String contentId, String dataType) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        // The content id travels under the "string_url" key and the data type under
        // "string_title".
        intent.putExtra("string_url", contentId);
        intent.putExtra("string_title", dataType);
        mActivity.startActivity(intent);
    }

    // 新打开一个分享页
    @JavascriptInterface
    public void goNewPageWithShare(String contentId, String title, String imgUrl, int dataType) {
        // The helper takes imgUrl before title, the reverse of this method's parameter order.
        ActivityHelper.startWebViewActivity(mActivity, contentId, imgUrl, title, dataType);
    }

    // 新打开一个评论页
    @JavascriptInterface
    public void goNewPageWithReply(String contentId, String fromAccountId, String toAccountId, int dataType) {
        Intent intent = new Intent(mActivity, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", contentId);
        intent.putExtra("key_data_type", dataType);
        mActivity.startActivity(intent);
    }

    //刷新当前页
    @JavascriptInterface
    public void refreshPageWithShare(String contentId, String title, String imgUrl, int dataType) {
        ActivityHelper.startWebViewActivity(mActivity, contentId, imgUrl, title, dataType);
        // Finishing after the start replaces the current page with a fresh one for the given
        // content.
        mActivity.finish();
    }

    //    token超时
    @JavascriptInterface
    public void tokenTimeout() {
        // Logs the user out: shows a toast, removes the four stored login keys, closes every
        // activity tracked by ActivityManagerUtils, then opens the login page.
        Toast.makeText(mActivity, "用户登录状态超时，请重新登录", Toast.LENGTH_SHORT).show();
        //清除自动登录标识
        SharedPreUtils.getInstance().clearData("isAutoLogin");
        SharedPreUtils.getInstance().clearData("loginToken");
        SharedPreUtils.getInstance().clearData("login_mobile");
        SharedPreUtils.getInstance().clearData("login_pwd");
        ActivityManagerUtils.removeAll();
        // 跳转到登录页
        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
    }

    //    跳转需求列表
    @JavascriptInterface
    public void toNativeRequirementList(String contentId) {
        Intent demandIntent = new Intent(mActivity, CompanyRequirementActivity.class);
        demandIntent.putExtra("key", contentId);
        mActivity.startActivity(demandIntent);
    }

    //  跳转招聘列表
    @JavascriptInterface
    public void toNativeRecruitList(String contentId) {
        Intent demandIntent = new Intent(mActivity, CompanyRecruitActivity.class);
        demandIntent.putExtra("key", contentId);
        mActivity.startActivity(demandIntent);
    }

    //   拨号
    @JavascriptInterface
    public void callTelePhone(String telephone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    //  点赞列表
    @JavascriptInterface
    public void toFabulousList() {
        // Does nothing unless a content id was given at construction.
        if (mContentId != null) {
            Intent intent = new Intent(mActivity, AdmireListActivity.class);
            intent.putExtra("KEY", mContentId);
            mActivity.startActivity(intent);
        }
    }

    //   关闭当前页
    @JavascriptInterface
    public void close() {
        mActivity.finish();
    }

    //   跳转个人主页
    @JavascriptInterface
    public void toPersonalHomePage(String accountId) {
        try {
            // Accepts only ids that parse as an integer: "42" passes, while "abc", "" or null
            // throw and the method returns without opening anything.
            Integer.valueOf(accountId);
        } catch (Exception e) {
            return;
        }
        Intent intent = new Intent(mActivity, PersonalHomePageActivity.class);
        // accountId is already a String, so the extra holds it unchanged.
        intent.putExtra("accountId", String.valueOf(accountId));
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void getFabulousStatus(String status) {
        Intent mIntent = new Intent();
        mIntent.putExtra("result_content_id", mContentId);
        mIntent.putExtra("result_fabulous_status", status);
        // Only sets the result; the caller receives it with result code 21555 when this activity
        // finishes.
        mActivity.setResult(21555, mIntent);
    }
}
