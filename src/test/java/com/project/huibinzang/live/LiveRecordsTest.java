/*
 * Robolectric tests that start the app through LiveApp.main with JSON answers seeded by backend
 * path, then drive the live tab, the user's recordings, a replay and the data analysis screen with
 * AppRun taps. Each test checks what the screens show and which requests Backend recorded. The
 * builders record and replay produce the JSON fragments that seeds are joined from. ownRecordings
 * is the shared way into the user's own recordings. store and awaitToast serve the download tests,
 * whose work finishes off the main looper.
 */
package com.project.huibinzang.live;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.fragment.SelfLiveBroadcastFragment;
import com.project.huibinzang.ui.homepage.fragment.LiveFragment;
import com.project.huibinzang.ui.homepage.fragment.SonLiveBroadcastFragment;
import com.project.huibinzang.ui.mine.activity.DataAnalysisActivity;
import com.project.huibinzang.ui.mine.activity.MineLiveRecordActivity;
import com.project.huibinzang.ui.mine.activity.RecordAndBroadcastDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab's channel lists, recordings (own and others'), their replay and the live data analysis. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordsTest {

    /**
     * Builds one recording's JSON object. The liveId goes into both the id and the video path, so
     * record("R1", ...) points at rec/R1.mp4, the same path that store writes and that the
     * download test expects as R1.mp4. Values are spliced in unescaped, so titles must not contain
     * quotes.
     */
    static String record(String liveId, String title) {
        return "{\"liveId\": \"" + liveId + "\", \"title\": \"" + title + "\", \"userName\": \"李四\", \"coverImg\": \"\", \"password\": \"\","
                + " \"destinationPath\": \"http://oss.example.com/rec/" + liveId + ".mp4\", \"likeRank\": 1, \"totalVisit\": 12}";
    }

    /**
     * Builds a seed entry, key and value without braces, that answers the viewer init path with
     * recording R1 owned by accountId. Passing 1001, the logged-in account, makes the replay the
     * user's own; 2002 makes it another's, and the tests tell the two apart by whether the
     * download icon shows.
     */
    static String replay(int accountId) {
        return "\"content/app/viewer/live/init\": {\"token\": \"\", \"liveInfo\": {\"liveId\": \"R1\", \"accountId\": " + accountId
                + ", \"userName\": \"李四\", \"destinationPath\": \"http://oss.example.com/rec/R1.mp4\"}}";
    }

    /**
     * Each channel page and the recordings screens use the same recyclerview id, so this finds the
     * list in whatever page view is passed.
     */
    static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    @Test
    public void liveTabListsEachChannelsLives() throws Exception {
        // The seed has a single entry for the home list path, so the later request for channel 2
        // is answered with the same R1 recording.
        Activity main = LiveApp.main(GoLiveTest.CHANNELS + "\"content/app/live/home/list\": [" + record("R1", "往期回放") + "]");
        LiveFragment live = LiveApp.liveTab(main);
        List<String> tabs = AppRun.texts(live.getView().findViewById(R.id.radioGroup));
        // Only the two channel names come back as texts, each wrapped in tab characters, yet the
        // group holds three children, as the last assertion counts. The first list request carries
        // no channel parameter.
        assertEquals("[\t殡葬\t, \t陵园\t]", tabs.toString());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/live/home/list") && !r.query.containsKey("channel")));

        // Child 2 of the radio group is the second named channel. Its request carries channel 2,
        // and its page is child fragment 2, so child and page indices line up.
        AppRun.click(((ViewGroup) live.getView().findViewById(R.id.radioGroup)).getChildAt(2));
        AppRun.settle(500);
        assertEquals("2", AppRun.last("content/app/live/home/list").query.get("channel").get(0));
        SonLiveBroadcastFragment page = (SonLiveBroadcastFragment) live.getChildFragmentManager().getFragments().get(2);
        List<String> tile = AppRun.texts(list(page.getView()).getChildAt(0));
        // The tile shows the title, the host's name, totalVisit 12 as "12", and likeRank 1
        // rendered as 点赞TOP1.
        assertTrue(tile.toString(), tile.containsAll(java.util.Arrays.asList("往期回放", "李四", "12", "点赞TOP1")));

        // Away to the last tab (its scroll ended), which drops the live tab's view, and back.
        ((ViewPager) main.findViewById(R.id.report_viewpager)).setCurrentItem(4, false);
        // With the pager moved to item 4 without smooth scrolling, the live tab's view is dropped.
        // Reopening it through liveTab must rebuild the group with two channels and no duplicate
        // buttons, which the child count minus one checks.
        AppRun.settle(500);
        assertEquals(2, ((ViewGroup) LiveApp.liveTab(main).getView().findViewById(R.id.radioGroup)).getChildCount() - 1);
    }

    @Test
    public void replayOfAnothersRecordingFollowsThemAndOpensTheirRecordings() throws Exception {
        // The replay is owned by 2002 and the follow answers 1. The third-party info supplies the
        // host's name for the personal page. The user recordings answer R2 for that page.
        Activity main = LiveApp.main(GoLiveTest.CHANNELS + replay(2002) + ", \"account/save/attention/fans\": 1,"
                + "\"account/thrid/base/info/query\": {\"accountBase\": {\"userName\": \"李四\"}},"
                + "\"content/app/live/home/list\": [" + record("R1", "往期回放") + "], \"content/app/user/live\": [" + record("R2", "李四的录播") + "]");
        SonLiveBroadcastFragment page = AppRun.fragment(LiveApp.liveTab(main).getChildFragmentManager(), SonLiveBroadcastFragment.class);
        AppRun.click(list(page.getView()).getChildAt(0));
        Activity replay = AppRun.next();
        assertTrue(replay instanceof RecordAndBroadcastDetailsActivity);
        // The replay's init request is sent with recordedOrlive 1, set apart from the live room's
        // init, which sends no such value in these tests.
        assertEquals("1", AppRun.last("content/app/viewer/live/init").query.get("recordedOrlive").get(0));
        assertEquals("李四", ((TextView) replay.findViewById(R.id.tv_holder_name)).getText().toString());
        // The icon is hidden because the replay's accountId 2002 is not the logged-in 1001; the
        // own-recordings download test shows it with 1001.
        assertFalse(replay.findViewById(R.id.iv_download).isShown());

        AppRun.click(replay.findViewById(R.id.tv_gz));
        // The follow uses accountId 2002 from the init answer, since the list record carries no
        // accountId at all.
        assertEquals("2002", AppRun.last("account/save/attention/fans").field("accountId"));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());

        AppRun.click(replay.findViewById(R.id.tv_holder_name));
        Activity person = AppRun.next();
        assertTrue(person instanceof PersonalHomePageActivity);
        // The name opens the host's personal page turned to item 3, whose recordings fragment asks
        // for accountId 2002's lives. The remove icon stays hidden on another's tiles.
        assertEquals(3, ((ViewPager) person.findViewById(R.id.report_viewpager)).getCurrentItem());
        SelfLiveBroadcastFragment theirs = AppRun.fragment(person, SelfLiveBroadcastFragment.class);
        assertEquals("2002", AppRun.last("content/app/user/live").query.get("accountId").get(0));
        View tile = list(theirs.getView()).getChildAt(0);
        assertTrue(AppRun.texts(tile).contains("李四的录播"));
        assertFalse(tile.findViewById(R.id.iv_remove).isShown());
    }

    @Test
    public void replayThatCannotLoadClosesItsLoadingDialog() throws Exception {
        Activity main = LiveApp.main(GoLiveTest.CHANNELS + "\"content/app/live/home/list\": [" + record("R1", "往期回放") + "]");
        SonLiveBroadcastFragment page = AppRun.fragment(LiveApp.liveTab(main).getChildFragmentManager(), SonLiveBroadcastFragment.class);
        // No viewer init answer is seeded, so the replay cannot load. The latest dialog is still
        // the progress dialog but no longer showing, so it was closed rather than left on screen.
        AppRun.click(list(page.getView()).getChildAt(0));
        AppRun.next();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The mine tab's recordings, the user's own (account 1001). */
    static Activity ownRecordings(String seed) throws Exception {
        // Own recordings R1 and R2 come first. The caller's seed is appended after a comma, so it
        // must be one or more key-value entries without braces.
        Activity main = LiveApp.main("\"content/app/user/live\": [" + record("R1", "我的录播一") + ", " + record("R2", "我的录播二") + "]," + seed);
        AppRun.click(main.findViewById(R.id.main_mine));
        AppRun.click(main.findViewById(R.id.ll_recoding));
        Activity records = AppRun.next();
        assertTrue(records instanceof MineLiveRecordActivity);
        return records;
    }

    @Test
    public void ownRecordingsTurnPrivateAndAreDeleted() throws Exception {
        // The private and delete answers are empty strings; only the request fields and the toast
        // are checked.
        Activity records = ownRecordings("\"content/app/live/private\": \"\", \"content/app/live/record/delete\": \"\"");
        assertEquals("1001", AppRun.last("content/app/user/live").query.get("accountId").get(0));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertTrue(AppRun.texts(list.getChildAt(0)).contains("我的录播一"));

        // The first row is R1, from the seed's order, so its private icon sends liveId R1 with
        // isPrivate true.
        AppRun.click(list.getChildAt(0).findViewById(R.id.iv_private));
        assertEquals("[R1, true]", AppRun.fields(AppRun.last("content/app/live/private"), "liveId", "isPrivate").toString());

        // Removing asks for confirmation first; only after AppRun.confirm is R2's delete sent. The
        // settle then leaves the adapter with one item.
        AppRun.click(list.getChildAt(1).findViewById(R.id.iv_remove));
        AppRun.confirm();
        assertEquals("R2", AppRun.last("content/app/live/record/delete").field("liveId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        AppRun.settle(500);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Stores an object on the cloud storage stand-in, as an upload there does. */
    static void store(String path, int size) throws Exception {
        // Uploads size zero bytes by HTTP PUT under the base URL in the huibinzang.baseUrl system
        // property. Reading the response code makes the connection send the body and wait for the
        // server's reply, so the object exists before the test goes on.
        HttpURLConnection put = (HttpURLConnection) new URL(System.getProperty("huibinzang.baseUrl") + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[size]);
        }
        put.getResponseCode();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about five seconds, settling the main looper on
        // each pass so that work posted from background threads can run. If the text never
        // arrives, the final assert fails showing the last toast.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            AppRun.settle(0);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownRecordingsReplayDownloadsTheVideo() throws Exception {
        // The replay is owned by 1001, so the download icon shows. The 2048 bytes stored at
        // rec/R1.mp4 give the download a video to find.
        Activity records = ownRecordings(replay(1001));
        store("rec/R1.mp4", 2048);
        AppRun.click(((RecyclerView) records.findViewById(R.id.recyclerview)).getChildAt(0));
        Activity replay = AppRun.next();
        assertTrue(replay.findViewById(R.id.iv_download).isShown());
        AppRun.click(replay.findViewById(R.id.iv_download));
        awaitToast("开始下载视频");
        // The download goes through the platform DownloadManager: exactly one request, titled with
        // the file name from the video path, R1.mp4, and aimed at a Download directory.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(0));
        assertEquals("R1.mp4", request.getTitle());
        assertTrue(request.getDestination().toString(), request.getDestination().toString().endsWith("/Download/R1.mp4"));
    }

    @Test
    public void replayDownloadOfAMissingVideoFails() throws Exception {
        // Nothing is stored at rec/R1.mp4 here, so the same tap ends in the failure toast instead
        // of the start toast.
        Activity records = ownRecordings(replay(1001));
        AppRun.click(((RecyclerView) records.findViewById(R.id.recyclerview)).getChildAt(0));
        AppRun.click(AppRun.next().findViewById(R.id.iv_download));
        awaitToast("视频下载失败");
    }

    @Test
    public void dataAnalysisListsEachLivesFigures() throws Exception {
        // One statistics row is seeded. The screen's first request asks for start 1, and the row
        // shows the title and the during text as given, with totalVisit 12 and likeCount 5 in
        // their labels.
        Activity main = LiveApp.main("\"content/app/live/statistics\": [{\"title\": \"清明直播\", \"startTime\": \"2024-04-04 09:00\","
                + " \"endTime\": \"2024-04-04 10:00\", \"during\": \"60分钟\", \"totalVisit\": 12, \"likeCount\": 5}]");
        AppRun.click(main.findViewById(R.id.main_mine));
        AppRun.click(main.findViewById(R.id.ll_data_analysis));
        Activity analysis = AppRun.next();
        assertTrue(analysis instanceof DataAnalysisActivity);
        assertEquals("1", AppRun.last("content/app/live/statistics").query.get("start").get(0));
        List<String> row = AppRun.texts(((RecyclerView) analysis.findViewById(R.id.recyclerview)).getChildAt(0));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("清明直播", "60分钟", "看过：12人", "点赞：5次")));
    }
}
