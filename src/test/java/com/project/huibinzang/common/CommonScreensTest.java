/*
 * Robolectric tests open shared screens the way their callers do and check what they show and
 * send. The screens are the admirer list, the person picker, the video player and the scan guide.
 * Start screens come from the article and personal-page helpers in the sibling tests. Where a
 * screen returns a result, the test peeks the starting intent first and delivers the result itself
 * with receiveResult. The video test runs a local backend and waits for the player's cache
 * directory to hold a finished file.
 */
package com.project.huibinzang.common;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.AdmireListActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.PersonSelectActivity;
import com.project.huibinzang.ui.common.activity.ScanGuideActivity;
import com.project.huibinzang.ui.common.activity.VideoDetailActivity;
import com.project.huibinzang.ui.common.fragment.HomePageTopicFragment;
import com.project.huibinzang.ui.find.activity.FindPublishActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.project.huibinzang.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The admirer lists, the person picker, the video player and the scan guide, each from its caller. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * Builds an admirer page reporting count 12 with count records. Each account id is "300"
     * followed by the index, so index 1 gives 3001.
     */
    static String admirers(int count) {
        return "{\"count\": 12, \"ddfList\": " + AppRun.records("{\"accountId\": 300%1$d, \"userName\": \"赞者%1$d\"}", 0, count - 1) + "}";
    }

    @Test
    public void articleAdmirersFromItsPageArePaged() throws Exception {
        // The article page's script bridge opens the list. The records are set before
        // AppRun.next(), which yields the list screen, so its first query gets ten admirers.
        WebPagesTest.bridge(ArticleTest.article()).toFabulousList();
        Backend.setRecords("content/praise/content", admirers(10));
        AdmireListActivity list = (AdmireListActivity) AppRun.next();
        assertEquals("{dynamicId=[a1], start=[1], end=[10]}", last("content/praise/content").query.toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(rows).containsAll(Arrays.asList("12人赞过", "赞者0")));
        // Scrolling past the tenth row asks for page 2. The same ten records come back again,
        // giving 20 rows.
        rows.scrollToPosition(11);
        AppRun.settle(0);
        assertEquals("[2]", last("content/praise/content").query.get("start").toString());
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    @Test
    public void postAdmirersFromItsDetailOpenTheirPages() throws Exception {
        AppRun.backend("{\"discover/dynamic/fabulous/query\": " + admirers(2) + "}");
        // enter_key 2 sends the list to the post-likers path, as the expected query path shows,
        // with dynamicId from KEY.
        AdmireListActivity list = AppRun.launch(AdmireListActivity.class, new Intent().putExtra("KEY", "d1").putExtra("enter_key", 2));
        assertEquals("{dynamicId=[d1], start=[1], end=[10]}", last("discover/dynamic/fabulous/query").query.toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(rows).containsAll(Arrays.asList("12人赞过", "赞者1")));
        // Child 0 is the header with the likers count, so child 2 is the second admirer, index 1
        // with account 3001.
        AppRun.click(rows.getChildAt(2).findViewById(R.id.iv_image));
        Intent page = AppRun.started();
        assertEquals(Arrays.asList(PersonalHomePageActivity.class.getName(), "3001"), Arrays.asList(page.getComponent().getClassName(), page.getStringExtra("accountId")));
    }

    @Test
    public void personPickedForAPostIsMentionedInIt() throws Exception {
        // The mutual-follow answer groups people under index letters.
        AppRun.backend("{\"account/query/mutual/concern\": {\"acronymsResult\": {\"L\": [{\"accountId\": 2002, \"userName\": \"李四\"}],"
                + " \"W\": [{\"accountId\": 2003, \"userName\": \"王五\"}]}}}");
        FindPublishActivity publish = AppRun.launch(FindPublishActivity.class, new Intent());
        AppRun.click(publish.findViewById(R.id.iv_at));
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PersonSelectActivity pick = (PersonSelectActivity) AppRun.next();
        RecyclerView people = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.index_select_layout)).getChildAt(0);
        assertTrue(AppRun.texts(people).containsAll(Arrays.asList("李四", "王五")));
        ((SearchView) pick.findViewById(R.id.search_view)).setQuery("王", false);
        AppRun.settle(0);
        assertFalse(AppRun.texts(people).contains("李四"));
        View wang = null;
        for (int i = 0; i < people.getChildCount(); i++) {
            wang = AppRun.texts(people.getChildAt(i)).equals(Arrays.asList("王五")) ? people.getChildAt(i) : wang;
        }
        AppRun.click(wang);
        assertEquals(2084, shadowOf(pick).getResultCode());
        // The pick's result is delivered by hand, after which the post text holds the mention with
        // a trailing space.
        shadowOf(publish).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRun.settle(0);
        assertEquals("@王五 ", ((EditText) publish.findViewById(R.id.et_topic_content)).getText().toString());
    }

    @Test
    public void videoOfAPostPlaysThroughTheCache() throws Exception {
        // Backend.start gives the local base address, and v.mp4 under it is seeded with a small
        // body.
        String video = Backend.start("{}") + "v.mp4";
        List<DataSource> played = new ArrayList<>();
        // Records every data source the player opens and reports a 1000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Swaps the post's remote video address in PersonalPageTest.SEED for the local one.
        PersonalHomePageActivity page = PersonalPageTest.page("2002", PersonalPageTest.SEED.replace("http://v.example/1.mp4", video) + ", \"v.mp4\": \"VIDEO\"");
        View row = PersonalPageTest.list(AppRun.fragment(page, HomePageTopicFragment.class)).getChildAt(0);
        AppRun.click(row.findViewById(R.id.video_layout));
        VideoDetailActivity player = (VideoDetailActivity) AppRun.next();
        assertEquals(Arrays.asList(video, "f.png"), Arrays.asList(player.getIntent().getStringExtra("video_url"), player.getIntent().getStringExtra("first_frame")));
        // The first play opens the given address itself.
        assertEquals(DataSource.toDataSource(video), played.get(0));
        assertTrue(((com.dueeeke.videoplayer.player.VideoView) player.findViewById(R.id.player)).isPlaying());
        com.dueeeke.videoplayer.player.VideoView view = player.findViewById(R.id.player);
        // Leaving by the home button pauses the video; coming back plays it on.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(player);
        assertFalse(view.isPlaying());
        ShadowInstrumentation.getInstrumentation().callActivityOnRestart(player);
        assertTrue(view.isPlaying());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video-cache");
        // Waits up to 50 times 50 ms for the cache directory to hold a file whose name does not
        // end in .tmp.
        for (int i = 0; i < 50 && (cached.list() == null || cached.list().length == 0 || cached.list()[0].endsWith(".tmp")); i++) {
            Thread.sleep(50);
        }
        AppRun.click(row.findViewById(R.id.video_layout));
        AppRun.next();
        // The second play opens the cached file's URI instead of the network address.
        assertEquals(DataSource.toDataSource(android.net.Uri.fromFile(cached.listFiles()[0]).toString()), played.get(1));
    }

    @Test
    public void scanGuideNeverShownAgainOnceTicked() throws Exception {
        AppRun.backend("{}");
        AppRun.storeLogin("13800000000", "secret");
        // The camera permission is granted up front, so the scan path is not stopped by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        ShadowActivity shadow = shadowOf(main);
        AppRun.click(main.findViewById(R.id.img_24));
        AppRun.click(home.scanPopup.getContentView().findViewById(R.id.tv_scan));
        // The guide is started for a result; its intent is kept to send the result back.
        Intent guideIntent = shadow.peekNextStartedActivityForResult().intent;
        ScanGuideActivity guide = (ScanGuideActivity) AppRun.next();
        ((CheckBox) guide.findViewById(R.id.radio_never_remind)).setChecked(true);
        AppRun.click(guide.findViewById(R.id.btn_start_scan));
        assertTrue(guide.isFinishing());
        shadow.receiveResult(guideIntent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        AppRun.settle(0);
        // Ticking never-remind stores scanGuide false and goes straight on to the capture screen.
        assertFalse(SharedPreUtils.getInstance().getValue("scanGuide", true));
        assertEquals(CaptureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // With the flag stored, the same taps open the capture screen without the guide.
        AppRun.click(main.findViewById(R.id.img_24));
        AppRun.click(home.scanPopup.getContentView().findViewById(R.id.tv_scan));
        assertEquals(CaptureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
