/*
 * Robolectric tests that drive SplashActivity through start-up against a seeded stub backend. The
 * loading-data response decides whether an update dialog or a cached splash ad appears. Stored
 * preferences decide whether the app goes to the intro, logs in again to MainActivity, or falls
 * back to LoginActivity. Each test seeds the backend and launches the splash, then advances time
 * with AppRun.settle. It then checks the next started activity, the recorded requests, the
 * preferences and any toast or dialog. cacheAd must run before a launch for an ad to be shown from
 * cache.
 */
package com.project.huibinzang.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.classroom.fragment.ClassroomFragment;
import com.project.huibinzang.ui.common.activity.IntroActivity;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.SplashActivity;
import com.project.huibinzang.ui.company.fragment.CompanyFragment;
import com.project.huibinzang.ui.find.fragment.FindFragment;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;
import com.project.huibinzang.ui.mine.fragment.MineFragment;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: loading data, update dialogs, splash ads, then intro, auto-login or login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Path of the start-up request; splash seeds it with the payload each test passes in.
     */
    static final String LOADING = "system/unsecured/start/loading/data";
    /**
     * Prefix of one ad's JSON, left open inside endTime so each test appends its own end time and
     * closes the object.
     */
    static final String AD = "{\"advId\": \"a1\", \"imageAddr\": \"http://127.0.0.1/ad1.png\", \"videoAddr\": \"\","
            + " \"category\": \"\", \"targetUrl\": \"http://127.0.0.1/a1\", \"title\": \"开业大吉\", \"endTime\": \"";

    static Activity splash(String loading) throws Exception {
        // Besides the loading payload, the seed answers login with a token and account detail with
        // an id and name. A stored login therefore succeeds unless a test overrides those records.
        AppRun.backend("{\"" + LOADING + "\": " + loading + ", \"auth/check/login\": \"t1\","
                + " \"account/get/account/detail\": {\"accountId\": 1001, \"userName\": \"张三\"}}");
        return AppRun.launch(SplashActivity.class, new Intent());
    }

    /**
     * Renders the request sent at that position, counting from 0, as method, path and form fields,
     * so one string comparison checks it.
     */
    static String sent(int index) {
        Backend.Request request = Backend.requests().get(index);
        return request.method + " " + request.path + " " + request.fields;
    }

    @Test
    public void firstOpenGoesThroughIntroToLogin() throws Exception {
        splash("{\"tel\": \"400-1\", \"liveVideoOpen\": 1}");
        // 1500 ms of simulated time lets the splash move on to its next screen in these tests.
        AppRun.settle(1500);
        Activity intro = AppRun.next();

        // Request 0 is the loading call, and its query marks the client as android.
        assertEquals("android", Backend.requests().get(0).query.get("machineType").get(0));
        // Values from the loading response are copied into preferences for later screens.
        assertEquals("400-1", SharedPreUtils.getInstance().getValue("serviceTel", ""));
        assertEquals(1, (int) SharedPreUtils.getInstance().getValue("liveVideoOpen", 0));
        assertTrue(intro instanceof IntroActivity);
        // Starting from the intro opens login and clears the first-open flag, so the relaunch
        // below skips the intro and goes straight to login.
        AppRun.click(intro.findViewById(R.id.btn_start));
        assertTrue(AppRun.next() instanceof LoginActivity);
        assertFalse(SharedPreUtils.getInstance().getValue("isFirstOpenApp", true));
        AppRun.launch(SplashActivity.class, new Intent());
        AppRun.settle(1500);
        assertTrue(AppRun.next() instanceof LoginActivity);
    }

    /** Runs on the README's example seed, which has each tab load without an error toast. */
    @Test
    public void storedLoginLogsInAgainAndSwitchesTheFiveTabs() throws Exception {
        // Stored credentials are what make the splash attempt an automatic login.
        AppRun.storeLogin("13800000000", "secret");
        AppRun.backend("start/seed.json");
        AppRun.launch(SplashActivity.class, new Intent());
        AppRun.settle(1500);
        AppCompatActivity main = (AppCompatActivity) AppRun.next();

        // After the loading call, request 1 logs in with the stored credentials and request 2
        // fetches the account detail.
        assertEquals("POST auth/check/login {username=[13800000000], password=[secret]}", sent(1));
        assertEquals("account/get/account/detail", Backend.requests().get(2).path);
        // Token and account id from the responses are written to preferences as strings.
        assertEquals("token-of-13800000000", SharedPreUtils.getInstance().getValue("loginToken", ""));
        assertEquals("1001", SharedPreUtils.getInstance().getValue("accountId", ""));
        assertTrue(main instanceof MainActivity);
        assertTrue(AppRun.texts(main.findViewById(R.id.main_mine).getRootView())
                .containsAll(Arrays.asList("首页", "讲堂", "发现", "企业", "我的")));
        // tabs and shown are paired by index: clicking tabs[i] must reveal shown.get(i), so both
        // arrays must keep the same order.
        int[] tabs = {R.id.main_classroom, R.id.main_find, R.id.main_company, R.id.main_mine, R.id.main_home_page};
        List<Class<?>> shown = Arrays.<Class<?>>asList(ClassroomFragment.class, FindFragment.class,
                CompanyFragment.class, MineFragment.class, HomePageFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            AppRun.click(main.findViewById(tabs[i]));
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Only the five tab fragments are checked: the clicked tab's fragment must be visible
            // and the other four hidden. Other fragments in the manager are ignored.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (shown.contains(fragment.getClass())) {
                    assertEquals(fragment.getClass() == shown.get(i), !fragment.isHidden());
                }
            }
        }
        // No tab load on this seed may raise an error toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failedAutoLoginOpensLogin() throws Exception {
        AppRun.storeLogin("13800000000", "old");
        splash("{}");
        // The login record is replaced with a failure before time advances, so the login attempted
        // during settle gets dataCode 0 and its message is toasted.
        Backend.setRecords("auth/check/login", "{\"dataCode\": 0, \"respMsg\": \"密码错误\"}");
        AppRun.settle(1500);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next() instanceof LoginActivity);
    }

    @Test
    public void expiredSessionDropsTheStoredLoginForTheLoginScreen() throws Exception {
        AppRun.storeLogin("13800000000", "secret");
        splash("{}");
        // dataCode 2 means a timed-out session: a fixed message is shown, auto-login is switched
        // off and the stored password is blanked.
        Backend.setRecords("auth/check/login", "{\"dataCode\": 2}");
        AppRun.settle(1500);

        assertEquals("用户登录状态超时，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreUtils.getInstance().getValue("isAutoLogin", false));
        assertEquals("", SharedPreUtils.getInstance().getValue("login_pwd", ""));
        assertTrue(AppRun.next() instanceof LoginActivity);
        // Login is the only activity started; nothing follows it.
        assertNull(AppRun.next());
    }

    @Test
    public void forceUpdateOffersOnlyTheUpdate() throws Exception {
        // With storage permission already granted, accepting the update leads straight to the
        // progress dialog checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // forceUpdate "1" makes the update mandatory.
        splash("{\"forceUpdate\": \"1\", \"updateContent\": \"修复问题\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("版本更新", "修复问题", "好的")));
        // A forced update hides the negative button, so the user can only accept.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(1500);
        assertEquals("正在更新", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // While the forced update runs, the splash starts no further activity.
        assertNull(AppRun.next());
    }

    @Test
    public void optionalUpdateCancelledGoesOn() throws Exception {
        // updated "1" without forceUpdate gives an optional update, which keeps a cancel button.
        splash("{\"updated\": \"1\", \"updateContent\": \"新功能\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppRun.settle(1500);
        // Cancelling resumes the normal flow; with no stored login this is the first-open intro.
        assertTrue(AppRun.next() instanceof IntroActivity);
    }

    /**
     * Prepares what a cached ad needs: storage permission, an ad1.png file in the hbzSpash folder
     * on external storage, and a stored login token.
     */
    static Application cacheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "hbzSpash");
        dir.mkdirs();
        // The file only has to exist; its name matches the last segment of the ad's image address.
        new File(dir, "ad1.png").createNewFile();
        SharedPreUtils.getInstance(app).saveValue("loginToken", "t0");
        return app;
    }

    @Test
    public void cachedAdShowsAndItsTapOpensItsPage() throws Exception {
        Application app = cacheAd();
        Activity splash = splash("{\"splashAdvList\": [" + AD + "4102444800000\"}]}");

        // Showing the ad is reported as request 1, straight after the loading call, with the ad's
        // id.
        assertEquals("POST content/splash/adv/show {advId=[a1]}", sent(1));
        AppRun.click(splash.findViewById(R.id.iv_splash));
        assertEquals("POST content/splash/adv/click {advId=[a1]}", sent(2));
        // The tap opens MainActivity carrying the ad's target address and title as extras.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a1", opened.getStringExtra("string_url"));
        assertEquals("开业大吉", opened.getStringExtra("title"));
    }

    @Test
    public void expiredCachedAdIsSkipped() throws Exception {
        cacheAd();
        // With this end time the ad is skipped: only the loading request is sent, and the flow
        // continues to the intro.
        splash("{\"splashAdvList\": [" + AD + "1000\"}]}");
        AppRun.settle(1500);

        assertEquals(1, Backend.requests().size());
        assertTrue(AppRun.next() instanceof IntroActivity);

        // An empty end time is also skipped, and the flow again reaches the intro.
        splash("{\"splashAdvList\": [" + AD + "\"}]}");
        AppRun.settle(1500);
        assertTrue(AppRun.next() instanceof IntroActivity);
    }
}
