/*
 * Robolectric tests open the message hub from the home tab after a stored login and check what it
 * and its category pages show and request. They also cover the version message, which downloads
 * and installs an update or reports no update, and push being stopped and resumed. hub() seeds the
 * backend through AppRun.main and taps the message icon. list() builds the seeded message-list
 * answer from ROW.
 */
package com.project.huibinzang.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.MessageCategoryActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.mine.activity.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages opened from the home tab: the hub, a category's pages, the version message and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * A format with %d for the message type and %s for its content.
     */
    static final String ROW = "{\"messageType\": %d, \"nickname\": \"李四\", \"messageContent\": \"%s\", \"contentType\": \"1\", \"contentId\": \"a1\"}";

    /** The hub as the home tab's message icon opens it, after a stored login. */
    static Activity hub(String seed) throws Exception {
        // The comma goes in only for a non-empty seed, so the JSON stays valid.
        Activity main = AppRun.main("{" + AppRun.LOGIN + (seed.isEmpty() ? "" : ", " + seed) + "}");
        AppRun.click(main.findViewById(R.id.img_news));
        return AppRun.next();
    }

    static String list(int type, String content, int count) {
        // content gets "%d" appended before the second format. String.format does not rescan
        // substituted text, so that %d survives for records. So list(3, "X", 2) yields contents X0
        // and X1.
        return "\"message/app/myMessageList\": {\"isCommentsRedDot\": 1, \"list\": " + AppRun.records(String.format(ROW, type, content + "%d"), 0, count - 1) + "}";
    }

    @Test
    public void hubShowsDotsAndMessagesAndOpensOne() throws Exception {
        Activity hub = hub(list(3, "评论了你的文章", 1));
        // The hub's own message-list request carries no start, so it does not page.
        assertFalse(Backend.requests().stream().anyMatch(r -> r.path.equals("message/app/myMessageList") && r.query.containsKey("start")));
        RecyclerView tiles = hub.findViewById(R.id.rv_category);
        // With isCommentsRedDot 1 seeded, the first tile shows its dot and the second does not.
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.tv_dot).getVisibility());
        assertEquals(View.GONE, tiles.getChildAt(1).findViewById(R.id.tv_dot).getVisibility());
        RecyclerView messages = hub.findViewById(R.id.rv_message);
        assertTrue(AppRun.texts(messages).containsAll(java.util.Arrays.asList("李四", "评论了你的文章0")));

        AppRun.click(messages.getChildAt(0));
        Intent article = AppRun.started();
        assertEquals(ReplyWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("key_content_id"));
        assertEquals(1, article.getIntExtra("key_data_type", 0));
    }

    @Test
    public void categoryLoadsItsTypeByPagesOfTen() throws Exception {
        Activity hub = hub(list(4, "赞了你", 10));
        // Tile 1 opens the category whose requests carry type 4.
        AppRun.click(((RecyclerView) hub.findViewById(R.id.rv_category)).getChildAt(1));
        MessageCategoryActivity category = (MessageCategoryActivity) AppRun.next();
        assertTrue(AppRun.texts(category.findViewById(R.id.title_bar)).contains("点赞"));
        RecyclerView rows = category.findViewById(R.id.recyclerView);
        // Scrolling to row 10 asks for page 2, and the same ten records make 20 rows.
        rows.scrollToPosition(10);
        AppRun.settle(0);
        Backend.Request more = AppRun.last();
        assertEquals("{start=[2], end=[10], type=[4]}", more.query.toString());
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());

        // A refresh that brings fewer than ten turns paging off.
        Backend.setRecords("message/app/myMessageList", "{\"list\": " + AppRun.records(String.format(ROW, 4, "赞了你%d"), 0, 2) + "}");
        // The refresh answers with three records. After scrolling to the end, the latest request
        // is still the refresh's start 1, so no next page was asked for.
        category.onRefresh();
        AppRun.settle(0);
        rows.scrollToPosition(2);
        AppRun.settle(0);
        assertEquals("{start=[1], end=[10], type=[4]}", AppRun.last().query.toString());
        assertEquals(3, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    @Test
    public void versionMessageDownloadsAndInstallsTheUpdate() throws Exception {
        // app.apk is served by the backend, and the version answer points apkURL at it through the
        // huibinzang.baseUrl system property.
        Activity hub = hub(list(19, "新版本", 1) + ", \"app.apk\": \"APK\"");
        Backend.setRecords("system/unsecured/start/loading/data", "{\"versionNumber\": \"2.0\", \"apkURL\": \""
                + System.getProperty("huibinzang.baseUrl") + "app.apk\"}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host starts the downloader's service when it is bound, as Android does.
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        // Binding the downloader's service gets the binder of a service built here, standing in
        // for Android starting it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.buildService(service).create().get().onBind(new Intent(app, service)));

        AppRun.click(((RecyclerView) hub.findViewById(R.id.rv_message)).getChildAt(0));
        // The version check sends version 1.0; the seeded 2.0 is newer, so a confirm dialog
        // follows.
        assertEquals("{versionNumber=[1.0], machineType=[android]}", AppRun.last().query.toString());
        AppRun.confirm();
        Intent install = null;
        // The download runs off the main thread. The loop polls up to 50 times, sleeping 100 ms
        // and settling, until an install intent is started.
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(100);
            AppRun.settle(100);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.project.huibinzang.provider/external_cache/hbzUpdateApk.apk", install.getData().toString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        // The saved file holds the whole response body, so the check looks for the seeded value
        // inside its JSON.
        String apk = new String(Files.readAllBytes(new File(app.getExternalCacheDir(), "hbzUpdateApk.apk").toPath()), "UTF-8");
        assertTrue(apk, apk.contains("\"respData\":\"APK\""));
    }

    @Test
    public void versionMessageInACategoryWhenUpToDate() throws Exception {
        Activity hub = hub(list(19, "新版本", 1) + ", \"system/unsecured/start/loading/data\": {\"versionNumber\": \"1.0\"}");
        AppRun.click(((RecyclerView) hub.findViewById(R.id.rv_category)).getChildAt(3));
        MessageCategoryActivity category = (MessageCategoryActivity) AppRun.next();
        // Tile 3 loads messages of type 1.
        assertEquals("[1]", AppRun.last().query.get("type").toString());
        AppRun.click(((RecyclerView) category.findViewById(R.id.recyclerView)).getChildAt(0));
        // The seeded version matches the 1.0 sent, so only a toast appears.
        assertEquals("当前版本为系统最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushIsStoppedAndResumed() throws Exception {
        AppRun.backend("{}");
        Application app = RuntimeEnvironment.getApplication();
        MineSettingActivity settings = AppRun.launch(MineSettingActivity.class, new Intent());
        // Push settings open from the settings screen with the switch on; the button stops push.
        AppRun.click(settings.findViewById(R.id.box_push));
        Activity push = AppRun.next();
        SwitchCompat toggle = push.findViewById(R.id.switch_push);
        assertTrue(toggle.isChecked());
        AppRun.click(push.findViewById(R.id.btn_push));
        assertFalse(toggle.isChecked());
        assertTrue(JPushInterface.isPushStopped(app));

        // The message hub offers to open push again while it is stopped.
        Activity hub = hub(list(3, "x", 1));
        View open = hub.findViewById(R.id.btn_open_push);
        assertTrue(open.isShown());
        AppRun.click(open);
        // Opening push from the hub resumes it and stores the registration id as the alias in the
        // jpush preferences.
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(JPushInterface.getRegistrationID(app), app.getSharedPreferences("jpush", 0).getString("alias", null));
        assertTrue(hub.findViewById(R.id.simple_top_bar).isShown());
    }
}
