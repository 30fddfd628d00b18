/*
 * Opens screens from content identifiers. Two overloads start WebViewActivity with a URL and a
 * title, one with share data and one without. routeActivity maps a numeric content-type string to
 * a screen: types 1 to 4 open ReplyWebViewActivity with that number as the data type, 5 opens
 * FindDetailActivity for a result, 18 opens a personal home page, and 19 hands a URI to whatever
 * app handles ACTION_VIEW. The other listed types go through paramHandleRoute, which parses
 * otherParam as "url,type", inserts the stored account id and opens the shareable web view.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;

/**
 * Activity通用方法的封装
 */

public class ActivityHelper {

    /**
     * Sets has_share true and passes content_id and content_type along with the page; the
     * three-argument overload below sets has_share false and sends neither.
     */
    public static void startWebViewActivity(Activity context, String url,String id, String title,int contentType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("string_url", url);
        intent.putExtra("content_id", id);
        intent.putExtra("string_title", title);
        intent.putExtra("content_type", contentType);
        intent.putExtra("has_share",true);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(Activity context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("string_url", url);
        intent.putExtra("string_title", title);
        intent.putExtra("has_share",false);
        context.startActivity(intent);
    }

    /**
     * A null contentType throws NullPointerException from the String switch, and a value with no
     * case opens nothing. Only type 1 uses otherParam as a title prefix: otherParam "X" gives the
     * title "X详情".
     */
    public static void routeActivity(Activity activity, String contentId, String contentType,String otherParam){
        switch (contentType){
            case "1":
                Intent intent0 = new Intent(activity, ReplyWebViewActivity.class);
                intent0.putExtra("key_content_id",contentId);
                intent0.putExtra("key_data_type",1);
                intent0.putExtra("key_title",otherParam+"详情");
                activity.startActivity(intent0);
                break;
            case "2":
                Intent intent1 = new Intent(activity, ReplyWebViewActivity.class);
                intent1.putExtra("key_content_id",contentId);
                intent1.putExtra("key_data_type",2);
                activity.startActivity(intent1);
                break;
            case "3":
                Intent intent3 = new Intent(activity, ReplyWebViewActivity.class);
                intent3.putExtra("key_content_id",contentId);
                intent3.putExtra("key_data_type",3);
                activity.startActivity(intent3);

                break;
            case "4":
                Intent intent4 = new Intent(activity, ReplyWebViewActivity.class);
                intent4.putExtra("key_content_id",contentId);
                intent4.putExtra("key_data_type",4);
                activity.startActivity(intent4);
                break;
            case "5":
                Intent intent = new Intent(activity, FindDetailActivity.class);
                intent.putExtra("key", contentId);
                // Request code 1 is how the calling activity recognises this screen's result in
                // onActivityResult.
                activity.startActivityForResult(intent, 1);
                break;

            case "6":
                // Types 6 to 17 and 20 share one route and differ only in title; for them
                // otherParam carries the URL and web type, and contentId is passed on only as
                // content_id.
                paramHandleRoute(activity, otherParam, "新闻详情", contentId);
                break;
            case "7":
                paramHandleRoute(activity, otherParam, "需求详情", contentId);
                break;
            case "8":
                paramHandleRoute(activity, otherParam, "发布需求", contentId);
                break;
            case "9":
                paramHandleRoute(activity, otherParam, "公司详情", contentId);
                break;
            case "10":
                paramHandleRoute(activity, otherParam, "招聘详情", contentId);
                break;
            case "11":
                paramHandleRoute(activity, otherParam, "活动详情", contentId);
                break;
            case "12":
                paramHandleRoute(activity, otherParam, "发布职位", contentId);
                break;
            case "13":
                paramHandleRoute(activity, otherParam, "机构详情", contentId);
                break;
            case "14":
                paramHandleRoute(activity, otherParam, "协会专场", contentId);
                break;
            case "15":
                paramHandleRoute(activity, otherParam, "陵园详情", contentId);
                break;
            case "16":
                paramHandleRoute(activity, otherParam, "精选专场", contentId);
                break;
            case "17":
                paramHandleRoute(activity, otherParam, "使用帮助", contentId);
                break;

            case "18":
                Intent intent2 = new Intent(activity, PersonalHomePageActivity.class);
                // contentId is already a String; String.valueOf turns a null id into the text
                // "null" rather than a null extra.
                intent2.putExtra("accountId", String.valueOf(contentId));
                activity.startActivity(intent2);
                break;

            case "19":
                // Uri.parse throws on a null otherParam, and startActivity throws
                // ActivityNotFoundException when no installed app handles the URI; neither is
                // caught here.
                Uri uri = Uri.parse(otherParam);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case "20":
                paramHandleRoute(activity, otherParam, "殡仪馆详情", contentId);
                break;
        }
    }

    /**
     * param is "url,type". For example, "detail?accountId=&x=1,6" with stored account "42" opens
     * "detail?accountId=42&x=1" with content type 6. Without a second part that parses as an int,
     * no page opens. A comma inside the URL shifts the split.
     */
    private static void paramHandleRoute(Activity activity, String param, String title, String contentId) {
        // A missing param only logs and opens nothing, so a routed type without otherParam fails
        // silently.
        if (param == null) {
            System.out.println("====otherParam为空");
            return;
        }
        String[] strings = param.split(",");
        // A param without a comma splits into one element, so no page opens.
        if (strings.length < 2) {
            return;
        }
        int webType;
        try {
            // strings[1] must be a plain decimal int: "6" gives 6, while "6 " or "x" hits the
            // catch and opens nothing.
            webType = Integer.valueOf(strings[1]);
        } catch (NumberFormatException e) {
            return;
        }
        String url = strings[0];
        // Only URLs that ask for an account id require login; with no stored id the login screen
        // opens, auto-login is switched off and the web page is not opened.
        if (url.contains("accountId=")) {
            String accountId = SharedPreUtils.getInstance(activity).getValue("accountId", null);
            if (TextUtils.isEmpty(accountId)) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                SharedPreUtils.getInstance().saveValue("isAutoLogin", false);
                return;
            }
            // replaceAll inserts the id after every occurrence of accountId=, not only the first.
            url = url.replaceAll("accountId=", "accountId=" + accountId);
        }
        startWebViewActivity(activity, url, contentId, title, webType);

    }
}
