/*
 * Hosts the app's bottom-tab main screen and turns incoming wake-up links into screen launches.
 * initViews builds the dialogs, may show the permission popup, then adds the five tab fragments
 * hidden and shows the home tab; tab clicks go through showTab, which shows one fragment, hides
 * the rest and moves the selected look using currentTab. Each onResume stores the screen size in
 * shared preferences and calls handleWakeUpRoute, which parses the launch intent's data URI into
 * contentType, contentId and otherParam and dispatches to web pages, detail screens, external
 * links or live rooms. Those three fields are shared state read later by the password listeners
 * and by openWebView.
 */
package com.project.huibinzang.ui.common.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.ui.classroom.fragment.ClassroomFragment;
import com.project.huibinzang.ui.company.fragment.CompanyFragment;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.ui.find.fragment.FindFragment;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.mine.activity.RecordAndBroadcastDetailsActivity;
import com.project.huibinzang.ui.mine.fragment.MineFragment;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.JurisdictionPopup;
import com.project.huibinzang.widget.NavigationItem;
import com.project.huibinzang.widget.PasswordDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends SimpleActivity {
    WindowManager windowManager;
    @BindView(R.id.main_home_page)
    NavigationItem mHomePage;
    @BindView(R.id.main_celebrity)
    NavigationItem mCelebrityTab;
    @BindView(R.id.main_classroom)
    NavigationItem mClassroomTab;
    @BindView(R.id.main_find)
    NavigationItem mFindTab;
    @BindView(R.id.main_company)
    NavigationItem mCompanyTab;
    @BindView(R.id.main_mine)
    NavigationItem mMineTab;
    ProgressDialog progressDialog;
    /**
     * Last URL built by openWebView, after any account id has been filled in.
     */
    String webUrl = "";
    /**
     * Created only while the Jurisdiction preference is still true; stays null otherwise.
     */
    JurisdictionPopup permissionDialog;


    /**
     * Parsed from the wake-up URI: the route type that picks the switch case, the target id, and a
     * URL-decoded extra that serves as a title prefix, a "url,webType" pair, a link or a password
     * depending on the type. Fields keep their earlier values when a later URI gives no value for
     * the id or extra.
     */
    private String contentType;
    private String contentId;
    private String otherParam;
    private String pageTitle;
    /**
     * Shared by routes 21 and 22; each use installs its own listener right after showing the
     * dialog.
     */
    private PasswordDialog passwordDialog;

    // 底部Tab集合
    private HashMap<Integer, MainTab> tabMap;
    // 当前显示的Tab
    private MainTab currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        passwordDialog = new PasswordDialog(activity, 0);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("请求中...");

        SharedPreUtils.getInstance().getValue("forceUpdate", "");
        SharedPreUtils.getInstance().getValue("updated", "");

        //判断权限开关
        Boolean firstJurisdiction = SharedPreUtils.getInstance().getValue("Jurisdiction", true);
        // The Jurisdiction flag defaults to true, so the check runs until false is stored; the
        // popup's shouldShow decides whether it is displayed, and when it says no the flag is
        // cleared so later launches skip the check.
        if (firstJurisdiction) {
            //权限
            permissionDialog = new JurisdictionPopup(activity);
            boolean showJurisdictionTips = permissionDialog.shouldShow();
            if (showJurisdictionTips) {
                if (permissionDialog != null) {
                    permissionDialog.showPopup();
                } else {
                    permissionDialog.closePopup();
                    SharedPreUtils.getInstance().saveValue("Jurisdiction", false);
                }
            } else {
                permissionDialog.closePopup();
                SharedPreUtils.getInstance().saveValue("Jurisdiction", false);
            }
        }
        // initTabs ends by showing the home tab, so the screen always opens on it.
        initTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("MainActivity", "onResume: 消除软键盘");
        CommonUtils.hintKeyBoard(activity);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Recorded on every resume so the stored size follows the current display; width23 is 60%
        // of the width, e.g. 1080 gives (int)(1080 * 0.6) = 648.
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        double v = width;
        SharedPreUtils.getInstance().saveValue("width", width);
        SharedPreUtils.getInstance().saveValue("height", height);
        SharedPreUtils.getInstance().saveValue("width23", (int) (v * 0.6));

        // 用于网页唤起APP
        handleWakeUpRoute();
    }

    /**
     * Runs on every resume, so each branch clears what it consumed to avoid relaunching the same
     * screen. Example: a URI ending "??t==6&&i==42&&p==PAGE%2C1" splits on "??" and then "&&" into
     * three key==value pairs, giving contentType "6", contentId "42" and, after decoding,
     * otherParam "PAGE,1"; case 6 then sets its title and openWebView opens PAGE as web type 1.
     */
    private void handleWakeUpRoute() {

        // Makes sure a user object exists before any route reads it, seeded only with the stored
        // account id (the default "0" gives id 0).
        if(((App)getApplication()).getUserInfo()==null){
            UserInfoBean bean= new UserInfoBean();
            bean.setAccountId(Integer.parseInt(SharedPreUtils.getInstance(this).getValue("accountId","0")));
            ((App)getApplication()).setUserInfo(bean);
        }
        Uri routeUri = getIntent().getData();
        if (routeUri != null) {
            Log.i("MainActivity", "wakeUpRoute: " + routeUri);
            String wakeUpRoute = routeUri.toString();
            // 唤起链接格式：...??键==类型&&键==内容ID&&键==附加参数
            String[] routeArray = wakeUpRoute.split("\\?\\?");
            // Links without a "??" part, with fewer than three "&&" pairs, or with a type pair
            // lacking a value are dropped, and the data is cleared so they are not parsed again.
            if (routeArray.length < 2) {
                getIntent().setData(null);
                return;
            }
            String[] typeArray = routeArray[1].split("&&");
            if (typeArray.length < 3) {
                getIntent().setData(null);
                return;
            }
            String typeString = typeArray[0];
            String idString = typeArray[1];
            String jumpString = typeArray[2];

            String[] typeKv = typeString.split("==");
            if (typeKv.length < 2) {
                getIntent().setData(null);
                return;
            }
            contentType = typeKv[1];
            String[] idKv = idString.split("==");
            // The id and extra values are optional; a pair without an "==" value leaves the field
            // untouched.
            if (idKv.length > 1) {
                contentId = idKv[1];
            }

            String[] wakeTypeKv = jumpString.split("==");
            if (wakeTypeKv.length > 1) {
                otherParam = wakeTypeKv[1];
            }

            System.out.println("====contentType:" + contentType);
            System.out.println("====contentId:" + contentId);
            System.out.println("====otherParam:" + otherParam);
            // 网站url转码
            if (!TextUtils.isEmpty(otherParam)) {
                // A decoding error is only logged and the raw value is kept, so the route still
                // runs with the undecoded text.
                try {
                    otherParam = URLDecoder.decode(otherParam, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Reset per link; only case 1 and the web-page cases set it, and openWebView passes it
            // on as the page title.
            pageTitle = "";
                // Types 1 to 4 open the reply web screen with the matching data type, 5 opens a
                // find detail with request code 1, 6 to 17 and 20 open a web page titled per case,
                // 18 opens a personal home page, 19 hands otherParam to any app that can view that
                // URI, and 21 and 22 go through permission or password checks; unknown types do
                // nothing.
                switch (contentType) {
                    case "1": {
                        // The title is the decoded extra followed by a detail suffix.
                        pageTitle = otherParam + "详情";
                        Intent intent = new Intent(MainActivity.this, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", pageTitle);
                        MainActivity.this.startActivity(intent);
                        break;
                    }

                    case "2": {
                        Intent intent = new Intent(MainActivity.this, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 2);
                        MainActivity.this.startActivity(intent);
                        break;
                    }
                    case "3": {

                        Intent intent = new Intent(MainActivity.this, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 3);
                        MainActivity.this.startActivity(intent);
                        break;
                    }
                    case "4": {
                        Intent intent = new Intent(MainActivity.this, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 4);
                        MainActivity.this.startActivity(intent);
                        break;
                    }
                    case "5":
                        Intent intent = new Intent(MainActivity.this, FindDetailActivity.class);
                        intent.putExtra("key", contentId);
                        startActivityForResult(intent, 1);
                        break;
                    case "6": { // 新闻详情
                        pageTitle = "新闻详情";
                        openWebView();
                        break;
                    }

                    case "7": { // 需求详情
                        pageTitle = "需求详情";
                        openWebView();
                        break;
                    }
                    case "8": {// 发布需求列表
                        pageTitle = "发布需求";
                        openWebView();
                        break;
                    }
                    case "9": { // 公司详情
                        pageTitle = "公司详情";
                        openWebView();
                        break;
                    }
                    case "10":   // 招聘详情
                        pageTitle = "招聘详情";
                        openWebView();
                        break;

                    case "11": {   // 活动详情
                        pageTitle = "活动详情";
                        openWebView();
                        break;
                    }

                    case "12": {  // 发布职位
                        pageTitle = "发布职位";
                        openWebView();
                        break;
                    }

                    case "13": {  // 机构详情
                        pageTitle = "机构详情";
                        openWebView();
                        break;
                    }

                    case "14": {  // 协会专场
                        pageTitle = "协会专场";
                        openWebView();
                        break;
                    }

                    case "15": {  // 陵园详情
                        pageTitle = "陵园详情";
                        openWebView();
                        break;
                    }

                    case "16": {  // 精选专场
                        pageTitle = "精选专场";
                        openWebView();
                        break;
                    }

                    case "17": { // 使用帮助
                        pageTitle = "使用帮助";
                        openWebView();
                        break;
                    }

                    case "18": { // 他人主页
                        Intent intent18 = new Intent(MainActivity.this, PersonalHomePageActivity.class);
                        intent18.putExtra("accountId", String.valueOf(contentId));
                        MainActivity.this.startActivity(intent18);
                        break;
                    }

                    case "19": { // 外部链接
                        // Here otherParam is the decoded link itself.
                        Uri uri = Uri.parse(otherParam);
                        Intent intent19 = new Intent(Intent.ACTION_VIEW, uri);
                        MainActivity.this.startActivity(intent19);
                        break;
                    }

                    case "20": { // 殡仪馆详情
                        pageTitle = "殡仪馆详情";
                        openWebView();
                        break;
                    }

                    case "21": { // 进入直播间
                        handleRouteAction(contentType);
                        break;
                    }

                    case "22": { // 直播详情
                        handleRouteAction(contentType);
                        break;
                    }

                    default:
                        break;

                }
            // Cleared after dispatch so the next onResume, for example on returning from the
            // opened screen, does not repeat the route.
            getIntent().setData(null);
        }else if(getIntent().getExtras()!=null){
            // Without a data URI, a launch carrying non-empty title and string_url extras opens
            // that URL in the web screen; both extras are then removed so it happens once.
            Bundle bundle=getIntent().getExtras();
            String title=bundle.getString("title");
            String url=bundle.getString("string_url");
            if(title!=null&&url!=null&&!title.equals("")&&!url.equals("")){
                ActivityHelper.startWebViewActivity(MainActivity.this, url, title);
                getIntent().removeExtra("title");
                getIntent().removeExtra("string_url");
            }
        }
    }

    /**
     * Route 21 opens a live room only after camera and microphone are granted, asking through
     * AndPermission when they are not and handing a denial to PermissionDeniedAction. Route 22
     * opens a recording's details directly when no extra was given; otherwise the extra is the
     * password the user must type.
     */
    private void handleRouteAction(String contentType) {

        if (contentType.equals("21")) {

            int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            int audioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED) {
                openLive(contentId);
            } else {
                AndPermission.with(activity)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                openLive(contentId);
                            }
                        })
                        .onDenied(new PermissionDeniedAction(this))
                        .start();
            }

        } else if (contentType.equals("22")) {

            if (otherParam == null) {
                openRecordDetails(contentId);
            } else {
                passwordDialog.show();
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordConfirmed(EditText et) {
                        // A wrong entry keeps the dialog open and shows a toast, so the user can
                        // try again.
                        if (otherParam.equals(et.getText().toString())) {
                            passwordDialog.dismiss();
                            openRecordDetails(contentId);
                        } else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

    }

    private void openRecordDetails(String contentId) {
        Intent intentRecord = new Intent(activity, RecordAndBroadcastDetailsActivity.class);
        intentRecord.putExtra("liveId", contentId);
        MainActivity.this.startActivity(intentRecord);
    }

    /**
     * An extra such as "abc,1234" gates the room behind a password equal to its second
     * comma-separated part; with no comma, or nothing after it ("abc," splits to a single
     * element), the room opens directly.
     */
    private void openLive(String contentId) {
        if (otherParam == null) {
            startLive(contentId);
        } else if (otherParam.contains(",")) {
            String[] split = otherParam.split(",");
            if (split.length > 1) {
                passwordDialog.show();
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordConfirmed(EditText et) {
                        if (split[1].equals(et.getText().toString())) {
                            passwordDialog.dismiss();
                            startLive(contentId);
                        } else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                startLive(contentId);
            }
        } else {
            startLive(contentId);
        }
    }

    /**
     * Registers the current user with ChatroomManager by account id, user name and head image URI
     * (null when there is no image), then enters the room as a viewer, since isPublish is false.
     */
    private void startLive(String contentId) {
        UserInfoBean user = ((App) getApplication()).getUserInfo();
        Uri uri;
        if (user.getHeadImage() != null) {
            uri = Uri.parse(user.getHeadImage());
        } else {
            uri = null;
        }
        ChatroomManager.setCurrentUser(new UserInfo(String.valueOf(user.getAccountId()), user.getUserName(), uri));
        Intent intent = new Intent(activity, HbzLiveActivity.class);
        intent.putExtra("isPublish", false);
        intent.putExtra("LiveId", contentId);
        MainActivity.this.startActivity(intent);
    }

    /**
     * Expects otherParam as "url,webType", e.g. "PAGE,2" gives URL PAGE and type 2; a missing
     * second part or a non-numeric type abandons the route without any message.
     */
    private void openWebView() {
        if (otherParam == null) {
            System.out.println("====otherParam为空");
            return;
        } else {
            String[] split = otherParam.split(",");
            if (split.length < 2) {
                return;
            }
            int webType;
            try {
                webType = Integer.valueOf(split[1]);
            } catch (NumberFormatException e) {
                return;
            }
            webUrl = split[0];
            // A URL with an empty accountId= placeholder needs the stored account id: with none,
            // the login screen opens and auto-login is switched off; otherwise every "accountId="
            // gains the id, e.g. "...?accountId=&a=1" with id 42 becomes "...?accountId=42&a=1".
            if (webUrl.contains("accountId=")) {
                String accountId = SharedPreUtils.getInstance(this).getValue("accountId", null);
                if (TextUtils.isEmpty(accountId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    SharedPreUtils.getInstance().saveValue("isAutoLogin", false);
                    return;
                } else {
                    webUrl = webUrl.replaceAll("accountId=", "accountId=" + accountId);
                }
            }
            ActivityHelper.startWebViewActivity(this, webUrl, contentId, pageTitle, webType);
        }
    }

    @Override
    public void onBackPressed() {

        // Both events are posted on every back press, before and regardless of the answer given in
        // the exit dialog.
        EventBus.getDefault().post(new MessageEvent(1));
        EventBus.getDefault().post(new MessageEvent(2));

        AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this);
        localBuilder1.setTitle("提示");
        localBuilder1.setMessage("确定退出示例应用吗");
        localBuilder1.setNegativeButton("取消", null);
        localBuilder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Confirming ends the whole process rather than just finishing the activity;
            // cancelling only closes the dialog.
            public void onClick(DialogInterface dialog, int which) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        localBuilder1.show();
    }

    /**
     * 初始化
     */
    private void initTabs() {
        // Only five tabs are mapped; mCelebrityTab is bound but never gets a fragment or a
        // selected state.
        tabMap = new HashMap<>();
        tabMap.put(R.id.main_home_page, new MainTab(mHomePage, new HomePageFragment()));
        tabMap.put(R.id.main_classroom, new MainTab(mClassroomTab, new ClassroomFragment()));
        tabMap.put(R.id.main_find, new MainTab(mFindTab, new FindFragment()));
        tabMap.put(R.id.main_company, new MainTab(mCompanyTab, new CompanyFragment()));
        tabMap.put(R.id.main_mine, new MainTab(mMineTab, new MineFragment()));
        // All fragments are added and hidden in one transaction, so switching tabs later only
        // toggles visibility and each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int tabId : tabMap.keySet()) {
            Fragment fragment = tabMap.get(tabId).fragmentView;
            transaction.add(R.id.main_fragment_container, fragment);
            transaction.hide(fragment);
        }
        transaction.commit();
        showHomeTab();
    }

    /**
     * Returns early for an unmapped tab. Shows the fragment whose key equals tabId and hides every
     * other one in a single transaction, then moves the selected look from the previous tab to
     * this one; tabId must be a tabMap key, or every fragment ends up hidden.
     */
    private void showTab(int tabId, MainTab mainTab) {
        if (mainTab == null) {
            return;
        }
        // 如果Fragment已经被创建，则显示指定的Fragment
        if (mainTab.fragmentView != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int tab : tabMap.keySet()) {
                if (tabId == tab) {
                    transaction.show(tabMap.get(tab).fragmentView);
                } else {
                    transaction.hide(tabMap.get(tab).fragmentView);
                }
            }
            transaction.commit();
        }
        // 切换Tab
        if (currentTab != null) {
            currentTab.setTabStatus(false);
        }
        mainTab.setTabStatus(true);
        currentTab = mainTab;
    }

    /**
     * 显示首页Tab
     */
    private void showHomeTab() {
        showTab(R.id.main_home_page, tabMap.get(R.id.main_home_page));
    }

    /**
     * 底部Tab点击事件
     */
    @OnClick({R.id.main_home_page, R.id.main_classroom, R.id.main_find, R.id.main_company,
            R.id.main_mine})
    public void onClick(View v) {
        int tabId = v.getId();
        // Home goes through showHomeTab; the other four ids are tabMap keys passed straight to
        // showTab.
        switch (tabId) {
            case R.id.main_home_page:
                showHomeTab();
                break;
            case R.id.main_classroom:
                showTab(tabId, tabMap.get(tabId));
                break;
            case R.id.main_find:
                showTab(tabId, tabMap.get(tabId));
                break;
            case R.id.main_company:
                showTab(tabId, tabMap.get(tabId));
                break;
            case R.id.main_mine:
                showTab(tabId, tabMap.get(tabId));
                break;
            default:
                break;
        }
    }


    /**
     * Pairs a bottom navigation item with the fragment it reveals; setTabStatus drives the item's
     * selected look and setTabCount its count, each returning this for chaining.
     */
    private class MainTab implements Serializable {

        private NavigationItem title;
        public Fragment fragmentView;

        public MainTab(NavigationItem title, Fragment fragmentView) {
            this.title = title;
            this.fragmentView = fragmentView;
        }

        public MainTab setTabStatus(boolean isSelect) {
            title.setSelected(isSelect);
            return this;
        }

        public MainTab setTabCount(int count) {
            title.setCount(count);
            return this;
        }
    }

}
