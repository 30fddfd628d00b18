/*
 * Robolectric tests for MainActivity's home tab. MainActivity is started either through the app's
 * normal launch (AppRun.main) or through startMain, which seeds the backend, stores a login and
 * launches MainActivity directly. attach keeps the activity and its HomePageFragment in fields.
 * choose opens the function popup from img_24 and taps one entry, the step every popup test goes
 * through. Results are read from started intents, toasts and the requests Backend recorded.
 */
package com.project.huibinzang.homepage;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.zxing.activity.CaptureActivity;
import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.MessageActivity;
import com.project.huibinzang.ui.common.activity.ScanGuideActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.homepage.activity.LiveInfoActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainActivity: its tabs, the function popup, scan-to-login and publish demand. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Seed entry for the home news query: one banner (横幅一) and one news item with an image and a
     * source, all three expected as text.
     */
    static final String NEWS = "\"content/industry/news/home/query\": {\"homeRecommandList\": [{\"contentId\": \"b1\", \"title\": \"横幅一\", \"imageAddr\": \"b.png\"}],"
            + "\"resultData\": [{\"contentId\": \"n1\", \"title\": \"新闻一\", \"contentType\": 2, \"imageAddr\": [\"a.png\"], \"source\": \"来源甲\"}]}";

    private MainActivity main;
    private HomePageFragment home;

    /**
     * The seed is wrapped in braces here, so callers pass bare entries such as NEWS.
     */
    private void startMain(String seed) throws Exception {
        AppRun.backend("{" + seed + "}");
        AppRun.storeLogin("13800000000", "secret");
        attach(AppRun.launch(MainActivity.class, new Intent()));
    }

    private void attach(MainActivity activity) {
        main = activity;
        home = AppRun.fragment(main, HomePageFragment.class);
    }

    /**
     * The entry is looked up in the popup's content view, not in the activity, after checking that
     * the popup is showing.
     */
    private void choose(int entry) {
        AppRun.click(main.findViewById(R.id.img_24));
        assertTrue(home.scanPopup.isShowing());
        AppRun.click(home.scanPopup.getContentView().findViewById(entry));
    }

    @Test
    public void startShowsTabsWithLiveAndTheSeededNews() throws Exception {
        attach((MainActivity) AppRun.main("{\"system/unsecured/start/loading/data\": {\"liveVideoOpen\": 1, \"splashAdvList\": []}, "
                + AppRun.LOGIN + ", " + NEWS + "}"));
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        // Index 0 is skipped; texts 1 to 5 must be the five home tabs in this order.
        assertEquals(Arrays.asList("推荐", "直播", "大咖", "合作", "需求"), texts.subList(1, 6));
        assertTrue(texts.contains("横幅一") && texts.contains("新闻一") && texts.contains("来源甲"));

        choose(R.id.tv_investment);
        // The investment entry switches the pager to index 3, which is 合作 in the order 推荐, 直播, 大咖,
        // 合作, 需求.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.report_viewpager)).getCurrentItem());
        AppRun.click(main.findViewById(R.id.img_news));
        assertEquals(MessageActivity.class.getName(), AppRun.started().getComponent().getClassName());
    }

    @Test
    public void needsOpensThePublishPage() throws Exception {
        startMain(NEWS + ", \"content/app/get/publish/url\": {\"publishUrl\": \"http://127.0.0.1/publish\"}");
        choose(R.id.tv_needs);
        Intent page = AppRun.started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/publish", page.getStringExtra("string_url"));
        assertEquals("发布需求", page.getStringExtra("string_title"));
    }

    @Test
    public void liveEntryOpensTheRoomSetupOnceAuthorized() throws Exception {
        // Sets the stored liveVideoOpen flag and grants camera and audio permissions up front, so
        // the tap reaches the room request.
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveValue("liveVideoOpen", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        startMain(NEWS + ", \"content/app/live/create/room\": {\"authState\": 0}");
        choose(R.id.tv_live);
        // authState 0 gives the pending-review toast and starts nothing.
        assertEquals("认证审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started());

        // With authState 1, the same entry opens LiveInfoActivity carrying the liveId L9.
        Backend.setRecords("content/app/live/create/room", "{\"authState\": 1, \"liveId\": \"L9\"}");
        choose(R.id.tv_live);
        Intent setup = AppRun.started();
        assertEquals(LiveInfoActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("L9", setup.getStringExtra("liveId"));
    }

    /** Scans through the guide and the capture stand-in, handing it the code a scan would read. */
    private void scan(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        choose(R.id.tv_scan);
        ShadowActivity shadow = shadowOf(main);
        // The guide's start intent is captured first so its result can be routed back to main once
        // the guide closes.
        Intent guideIntent = shadow.peekNextStartedActivityForResult().intent;
        ScanGuideActivity guide = (ScanGuideActivity) AppRun.next();
        AppRun.click(guide.findViewById(R.id.btn_start_scan));
        // Delivering the guide's result to main, as Android would, is what makes main start the
        // capture screen checked next.
        shadow.receiveResult(guideIntent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        AppRun.settle(0);

        Intent captureIntent = AppRun.started();
        assertEquals(CaptureActivity.class.getName(), captureIntent.getComponent().getClassName());
        // The capture screen is built from main's own intent plus a qrcode_result extra holding
        // the code, and its result is handed back to main the same way.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(captureIntent).putExtra("qrcode_result", code)).setup().get();
        shadow.receiveResult(captureIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AppRun.settle(0);
    }

    @Test
    public void scanConfirmsTheLogin() throws Exception {
        startMain(NEWS + ", \"auth/unsecured/app/confirm/login\": \"\"");
        scan("https://x.example/login?qrCodeId=ab12");
        Backend.Request confirm = Backend.requests().stream().filter(r -> r.path.equals("auth/unsecured/app/confirm/login")).findFirst().get();
        // The scanned URL's qrCodeId value, ab12, goes out as qrCodeId, together with source 2.
        assertEquals("[ab12]", confirm.query.get("qrCodeId").toString());
        assertEquals("[2]", confirm.query.get("source").toString());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanOfACodeWithoutLoginIdSendsNothing() throws Exception {
        startMain(NEWS);
        // A URL with no qrCodeId must lead to no confirm request at all.
        scan("https://x.example/other");
        assertFalse(Backend.requests().stream().anyMatch(r -> r.path.equals("auth/unsecured/app/confirm/login")));
    }
}
