/*
 * Drives the app under Robolectric through its web pages: a push notification's route opening a
 * native or web screen, the news page's share flow, the settings' user agreement page, and the
 * calls the page script makes on the bridge registered as "control". openPush and bridge are the
 * entry points the tests share. Helpers of other test classes (PersonalPageTest.SEED,
 * ArticleTest.article and web) supply the seeded backend and the article screen. AppRun seeds the
 * backend, taps views and hands back each started activity in turn.
 */
package com.project.huibinzang.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.company.activity.CompanyRecruitActivity;
import com.project.huibinzang.ui.company.activity.CompanyRequirementActivity;
import com.project.huibinzang.ui.mine.activity.MineSettingActivity;
import com.project.huibinzang.util.JsInteraction;
import com.project.huibinzang.util.SharedPreUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.project.huibinzang.AppRun.last;
import static com.project.huibinzang.AppRun.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push opening the app's route, the web views, and the JS bridge the pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The notification a push shows, opened: JPush broadcasts it with the extras the server sent. */
    static Activity openPush(String category) throws Exception {
        // The route is exercised with a stored login in place, set before the broadcast is sent.
        AppRun.storeLogin("13800000000", "secret");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"category\": \"" + category + "\"}"));
        AppRun.settle(0);
        // peekNextStartedActivity leaves the intent queued, so the checks below don't consume the
        // start that next() returns later.
        Intent main = shadowOf(app).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The route becomes MainActivity's data string verbatim, and its flags must be exactly
        // NEW_TASK together with CLEAR_TOP.
        assertEquals(category, main.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        // The first next() yields MainActivity itself and the second the screen MainActivity opens
        // from the route, which is what callers get.
        AppRun.next();
        return AppRun.next();
    }

    @Test
    public void pushOpensThePageItRoutesTo() throws Exception {
        // The seed serves the profile the opened page shows, including the name checked below.
        AppRun.backend("{" + PersonalPageTest.SEED + "}");
        // type==18 selects the personal home page and id==2002 becomes its accountId extra; p is
        // empty for this route.
        Activity page = openPush("hbz://app??type==18&&id==2002&&p==");
        assertTrue(page instanceof PersonalHomePageActivity);
        assertEquals("2002", page.getIntent().getStringExtra("accountId"));
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).contains("李四"));
    }

    @Test
    public void newsPageFromAPushLoadsAndSharesItsContent() throws Exception {
        // Only the share-details record is seeded; its shareURL is what the share below must hand
        // over.
        AppRun.backend("{\"content/share/query/details\": {\"shareURL\": \"http://s.example/n1\", \"shareTitle\": \"新闻一\"}}");
        WebViewActivity page = (WebViewActivity) openPush("hbz://app??type==6&&id==n1&&p==http%3A%2F%2F127.0.0.1%2Fn1.html%2C6");
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/n1.html", shadowOf(web).getLastLoadedUrl());
        // The bridge must sit under the name control, the name the page's script uses to reach it.
        assertTrue(shadowOf(web).getJavascriptInterface("control") instanceof JsInteraction);
        assertTrue(AppRun.texts(page.findViewById(R.id.title_bar_red)).contains("新闻详情"));

        // The title bar's right button sends the share-details request with contentId n1 and
        // dataType 6 before any share target is chosen.
        AppRun.click(page.findViewById(R.id.title_bar_red).findViewById(R.id.rightButton));
        assertEquals(Arrays.asList("n1", "6"), Arrays.asList(last("content/share/query/details").field("contentId"),
                last("content/share/query/details").field("dataType")));
        // Item 1 of the share dialog picks a target; after settling, the share carries the
        // shareURL from the response, not the URL the page loaded.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.settle(0);
        assertEquals("http://s.example/n1", ShareAction.getLastShare().getMedia().toUrl());
    }

    @Test
    public void settingsShowTheUserAgreement() throws Exception {
        AppRun.backend("{}");
        // The agreement URL comes from the stored preference userProtocol, so it has to be saved
        // before the settings screen is launched.
        SharedPreUtils.getInstance().saveValue("userProtocol", "http://127.0.0.1/protocol.html");
        AppRun.click(AppRun.launch(MineSettingActivity.class, new Intent()).findViewById(R.id.box_about));
        Activity page = AppRun.next();
        assertEquals("http://127.0.0.1/protocol.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(AppRun.texts(page.findViewById(R.id.title_bar_red)).contains("用户协议"));
    }

    /** The bridge an article's page gets, as it calls it. */
    static JsInteraction bridge(ReplyWebViewActivity article) {
        // Read from the shadow of the article's web view, so calls made through it act on the same
        // activity the tests then inspect.
        return (JsInteraction) shadowOf(ArticleTest.web(article)).getJavascriptInterface("control");
    }

    @Test
    public void bridgeOpensTheScreensThePageAsksFor() throws Exception {
        // started() is read right after each bridge call, so each assertion sees only the intent
        // that call started.
        ReplyWebViewActivity article = ArticleTest.article();
        JsInteraction control = bridge(article);
        // A non-numeric account id starts nothing, and started() reports null.
        control.toPersonalHomePage("not-a-number");
        assertNull(started());
        control.toPersonalHomePage("2002");
        assertEquals("2002", started().getStringExtra("accountId"));
        // The phone number opens the dialer with ACTION_DIAL and a tel: URI rather than calling
        // directly.
        control.callTelePhone("4000000000");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        control.goNewPage("http://127.0.0.1/p.html", "页面");
        Intent page = started();
        assertEquals(Arrays.asList(WebViewActivity.class.getName(), "http://127.0.0.1/p.html", "页面"),
                Arrays.asList(page.getComponent().getClassName(), page.getStringExtra("string_url"), page.getStringExtra("string_title")));
        // With share, the page also gets content_id, content_type and has_share set to true; the
        // int 9 arrives as content_type.
        control.goNewPageWithShare("http://127.0.0.1/s.html", "分享页", "c7", 9);
        page = started();
        assertEquals(Arrays.asList("http://127.0.0.1/s.html", "c7", "分享页", 9, true), Arrays.asList(page.getStringExtra("string_url"),
                page.getStringExtra("content_id"), page.getStringExtra("string_title"), page.getIntExtra("content_type", 0), page.getBooleanExtra("has_share", false)));
        // The first argument becomes key_content_id and the last key_data_type, and the target is
        // the reply web view, not the plain one.
        control.goNewPageWithReply("x", "1001", "a9", 2);
        page = started();
        assertEquals(Arrays.asList(ReplyWebViewActivity.class.getName(), "x", 2),
                Arrays.asList(page.getComponent().getClassName(), page.getStringExtra("key_content_id"), page.getIntExtra("key_data_type", 0)));
        // Both native lists take the keyword as the key extra: k1 for requirements, k2 for
        // recruitment.
        control.toNativeRequirementList("k1");
        page = started();
        assertEquals(Arrays.asList(CompanyRequirementActivity.class.getName(), "k1"), Arrays.asList(page.getComponent().getClassName(), page.getStringExtra("key")));
        control.toNativeRecruitList("k2");
        page = started();
        assertEquals(Arrays.asList(CompanyRecruitActivity.class.getName(), "k2"), Arrays.asList(page.getComponent().getClassName(), page.getStringExtra("key")));
        // Refreshing starts a new page for the URL and finishes the article, so the new page takes
        // the old one's place.
        control.refreshPageWithShare("http://127.0.0.1/r.html", "刷新", "c8", 3);
        assertEquals("http://127.0.0.1/r.html", started().getStringExtra("string_url"));
        assertTrue(article.isFinishing());
    }

    @Test
    public void bridgeHandsTheSessionAndResultsToThePage() throws Exception {
        ReplyWebViewActivity article = ArticleTest.article();
        JsInteraction control = bridge(article);
        // getToken gives the page the session token, token-1 under this setup.
        assertEquals("token-1", control.getToken());
        // Reporting a like status sets result code 21555, carrying the article's content id a1 and
        // the reported status back to whatever opened the article.
        control.getFabulousStatus("1");
        assertEquals(21555, shadowOf(article).getResultCode());
        assertEquals(Arrays.asList("a1", "1"), Arrays.asList(shadowOf(article).getResultIntent().getStringExtra("result_content_id"),
                shadowOf(article).getResultIntent().getStringExtra("result_fabulous_status")));
        control.close();
        assertTrue(article.isFinishing());

        // A token timeout toasts, opens LoginActivity and clears both loginToken and isAutoLogin
        // from the stored preferences.
        control.tokenTimeout();
        assertEquals("用户登录状态超时，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", SharedPreUtils.getInstance().getValue("loginToken", ""));
        assertFalse(SharedPreUtils.getInstance().getValue("isAutoLogin", false));
    }
}
