/*
 * Checks the search screen opened from the home search bar: each result page is searched once and
 * checked by the request it sends, the text it shows and the screen its first result opens. The
 * search helper drives one page and relies on the search field, which the test sets once the
 * activity is reached. Pages are switched with their radio buttons, and a tab of 0 stays on the
 * page already shown. The test seeds every search path before launch, walks the pages in the order
 * big shot, news, live and demand, then ends with the clear button.
 */
package com.project.huibinzang.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.activity.SearchHomePageActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SearchHomePageActivity from the home search bar: each result page searches and opens its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomePageTest {

    /**
     * The search activity under test; set in the test before the search helper is first called.
     */
    private Activity search;

    /** Types the text on the page of the tab button, checks what was asked and shown, clicks the first result. */
    private Intent search(int tab, String text, String path, String key, String shown) {
        // A tab of 0 skips the click, so the first call searches the page shown when the screen
        // opens.
        if (tab != 0) {
            AppRun.click(search.findViewById(tab));
        }
        ((EditText) search.findViewById(R.id.et_search_name)).setText(text);
        // Setting the text is enough to start the search; settling lets the request and its answer
        // run before last() is read.
        AppRun.settle(0);
        Backend.Request request = AppRun.last();
        assertEquals(path, request.path);
        // The typed text must be the single value under key, and a fresh search must ask for start
        // 1.
        assertEquals("[" + text + "]", request.query.get(key).toString());
        assertEquals("[1]", request.query.get("start").toString());
        assertTrue(AppRun.texts(search.findViewById(R.id.vp)).toString(), AppRun.texts(search.findViewById(R.id.vp)).contains(shown));
        RecyclerView list = null;
        // The pager can hold several page views at once, so the list is taken from the page whose
        // texts include shown; when several match the last wins, and when none matches list stays
        // null.
        ViewGroup pages = search.findViewById(R.id.vp);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView page = pages.getChildAt(i).findViewById(R.id.recyclerview);
            if (AppRun.texts(page).contains(shown)) {
                list = page;
            }
        }
        // Taps the first result; the intent it started is returned for the caller to check.
        AppRun.tap(list, 0);
        return AppRun.started();
    }

    @Test
    public void eachPageSearchesAndOpensItsResults() throws Exception {
        // Seeds all four search paths plus the follow path, which answers 1; the live record has
        // an empty password and destination path.
        AppRun.backend("{\"account/save/attention/fans\": 1, \"content/bigshot/query\": [{\"accountId\": 7, \"realName\": \"王五\", \"positionName\": \"馆长\", \"contents\": []}],"
                + "\"content/industry/news/home/search\": {\"resultData\": [{\"contentId\": \"n9\", \"title\": \"殡葬新闻\", \"imageAddr\": [\"a.png\"]}]},"
                + "\"content/live/search\": [{\"liveId\": \"L1\", \"title\": \"直播一\", \"userName\": \"主播\", \"password\": \"\", \"destinationPath\": \"\", \"coverImg\": \"c.png\"}],"
                + "\"content/app/demand/search\": [{\"demandId\": \"d1\", \"demandTitle\": \"墓碑需求\", \"detailedURL\": \"http://x/d1\", \"demandStatus\": 1}]}");
        // Login, the liveVideoOpen preference and the audio permission are set before MainActivity
        // launches, since a live result is expected to open HbzLiveActivity.
        AppRun.storeLogin("13800000000", "secret");
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveValue("liveVideoOpen", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The search bar is clicked after tab position 2 has been selected.
        AppRun.click(main.findViewById(R.id.rl_search_bar));
        search = AppRun.next();
        assertTrue(search instanceof SearchHomePageActivity);

        // The first page searches big shots by bigShotName, and its first result opens the profile
        // of account 7.
        Intent opened = search(0, "王", "content/bigshot/query", "bigShotName", "王五");
        assertEquals(PersonalHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("accountId"));
        // The follow button in the result row must send accountId 7, after which the row shows the
        // followed label.
        AppRun.click(search.findViewById(R.id.tv_follow_state));
        assertEquals("7", AppRun.last().field("accountId"));
        assertTrue(AppRun.texts(search.findViewById(R.id.vp)).contains("已关注"));

        opened = search(R.id.rb_top1, "殡葬", "content/industry/news/home/search", "title", "殡葬新闻");
        assertEquals(ReplyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n9", opened.getStringExtra("key_content_id"));

        opened = search(R.id.rb_top2, "直播", "content/live/search", "title", "直播一");
        assertEquals(HbzLiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("L1", opened.getStringExtra("LiveId"));

        opened = search(R.id.rb_top4, "墓碑", "content/app/demand/search", "title", "墓碑需求");
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://x/d1", opened.getStringExtra("string_url"));

        // Clear must send one more request with an empty title value and finish the activity.
        AppRun.click(search.findViewById(R.id.tv_clear));
        assertEquals("[]", AppRun.last().query.get("title").toString());
        assertTrue(search.isFinishing());
    }
}
