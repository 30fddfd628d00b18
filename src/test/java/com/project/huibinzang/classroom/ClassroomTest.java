/*
 * Robolectric tests for the classroom tab and the screens it opens, driven from MainActivity after
 * a seeded login. SEED answers each classroom path. Master data supplies the category tabs that
 * follow the recommend tab, the home-page data fills the recommend page, and the other paths back
 * report lists, search, newest reports, specials, videos and the design tab. openTab must run
 * first in each test because it sets main, which pick uses to hand a picker's result back. Tests
 * click through, take the started activity with AppRun.next, and check shown text and the query or
 * fields of the last request to a path.
 */
package com.project.huibinzang.classroom;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.classroom.fragment.ClassroomFragment;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.project.huibinzang.AppRun.last;
import static com.project.huibinzang.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classroom tab (讲堂) and the screens it opens, from MainActivity after a stored login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ClassroomTest {

    /**
     * Master-data codes 11 and 12 become tabs 1 and 2 after the recommend tab; the design tests
     * then select tab 2.
     */
    private static final String SEED = "{\"system/unsecured/start/loading/data\": {\"splashAdvList\": []}, " + AppRun.LOGIN + ","
            + "\"system/masterData/list\": {\"resultData\": [{\"code\": 11, \"value\": \"殡葬\"}, {\"code\": 12, \"value\": \"设计\"}]},"
            + "\"content/classroom/getHomePageData\": {\"schoolroomList\": [{\"contentId\": \"s1\", \"title\": \"讲堂一\", \"bigshotName\": \"王五\", \"fabulousTotal\": 3}],"
            + "\"industrySpecialList\": [{\"contentId\": \"i1\", \"imageAddr\": \"a.png\"}], \"recommendedList\": [{\"contentId\": \"r1\", \"imageAddr\": \"b.png\"}],"
            + "\"bigShotReportList\": [{\"contentId\": \"p1\", \"imageAddr\": \"c.png\", \"title\": \"报告一\", \"bigshotName\": \"赵六\", \"positionName\": \"经理\"}],"
            + "\"videoList\": [{\"contentId\": \"v1\", \"title\": \"视频一\"}], \"theyAlsoInUseList\": [{\"accountId\": 9, \"realName\": \"孙七\"}],"
            + "\"functionalClassification\": [{\"specialtyCode\": \"21\", \"specialtyValue\": \"管理\"}]},"
            + "\"content/classroom/praiseSchoolroom\": 1,"
            + "\"content/classroom/getBigShotReportList\": {\"resultData\": [{\"contentId\": \"c1\", \"title\": \"分类报告\", \"bigshotName\": \"周八\", \"readTotal\": 5}]},"
            + "\"content/searchHistory/getHotSearchList\": {\"resultData\": [{\"searchKeyword\": \"火化\"}]},"
            + "\"content/classroom/searchBigShotReport\": {\"resultData\": [{\"contentId\": \"q1\", \"title\": \"搜索结果一\", \"bigshotName\": \"吴九\"}]},"
            + "\"content/classroom/getNewestReport\": {\"currentDate\": \"2024-05-01\", \"resultData\": [{\"contentId\": \"n1\", \"title\": \"最新报告一\", \"bigshotName\": \"郑十\"}]},"
            + "\"content/classroom/getMoreSubject\": {\"resultData\": [{\"id\": \"m1\", \"name\": \"专场甲\", \"detailedURL\": \"http://127.0.0.1/m1\"}]},"
            + "\"content/classroom/getVideoList\": {\"resultData\": [{\"contentId\": \"v1\", \"title\": \"视频甲\", \"publisherName\": \"冯一\", \"fabulousTotal\": 1,"
            + " \"fabulousList\": [], \"commentList\": [], \"shareModel\": {\"shareURL\": \"http://127.0.0.1/v1\", \"shareTitle\": \"分享视频甲\"}}]},"
            + "\"content/praise\": 1,"
            + "\"content/classroom/design/queryDesignBasic\": {\"designData\": [{\"codeId\": \"31\", \"valueName\": \"墓碑\"}]},"
            + "\"content/classroom/design/getHomePageData\": {\"designBannerList\": [{\"contentId\": \"d1\", \"title\": \"设计横幅\"}], \"classicCaseList\": [{\"contentId\": \"k1\", \"title\": \"经典案例\"}]},"
            + "\"content/classroom/design/queryDesignByType\": {\"resultData\": [{\"contentId\": \"t1\", \"title\": \"墓碑案例\"}]},"
            + "\"content/classroom/design/getIndustryTrendList\": {\"resultData\": [{\"contentId\": \"h1\", \"title\": \"趋势一\"}]}}";

    /**
     * Set by openTab; pick delivers the picker's result to it.
     */
    private MainActivity main;

    /** Opens MainActivity after a stored login and switches to the classroom tab; its view. */
    private View openTab() throws Exception {
        main = (MainActivity) AppRun.main(SEED);
        // Switching to the classroom tab makes its fragment the one whose view is returned.
        AppRun.click(main.findViewById(R.id.main_classroom));
        return AppRun.fragment(main, ClassroomFragment.class).getView();
    }

    /**
     * Finds the row by adapter position rather than child index. The position must be laid out,
     * because an unbound position has no holder.
     */
    private static View row(View parent, int list, int position) {
        RecyclerView rv = parent.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabShowsCategoriesAndRecommendPageAndPraises() throws Exception {
        View tab = openTab();
        String shown = AppRun.texts(tab).toString();
        // The expected texts cover the tabs, report, reporter with position, video, user and
        // lesson; the reporter's name and position are joined by two spaces.
        for (String text : new String[]{"推荐", "殡葬", "设计", "报告一", "赵六  经理", "视频一", "孙七", "讲堂一"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_optimize)).getChildCount());
        // Position 1 of rv_class holds the seeded lesson; its admire box sends the praise.
        AppRun.click(row(tab, R.id.rv_class, 1).findViewById(R.id.ll_admire));
        Backend.Request praise = last("content/classroom/praiseSchoolroom");
        assertEquals("s1", praise.field("contentId"));
        assertEquals("1001", praise.field("accountId"));
        // The praise count goes from the seeded 3 to 4.
        assertTrue(AppRun.texts(row(tab, R.id.rv_class, 1)).contains("4"));
    }

    @Test
    public void categoryTabAndGridListReportsBySort() throws Exception {
        View tab = openTab();
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.settle(0);
        assertTrue(AppRun.texts(tab).contains("分类报告"));
        assertEquals("11", last("content/classroom/getBigShotReportList").query.get("contentType").get(0));
        // the recommend page's grid: "管理" opens the child lists with the code the page matched
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(0).select();
        AppRun.settle(0);
        RecyclerView grid = tab.findViewById(R.id.rv_category);
        AppRun.click(grid.getChildAt(0));
        Activity child = AppRun.next();
        ((TabLayout) child.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppRun.settle(0);
        Backend.Request request = last("content/classroom/getBigShotReportList");
        assertEquals("21", request.query.get("contentType").get(0));
        assertEquals("3", request.query.get("sortMethod").get(0));
        assertTrue(texts(child).contains("管理"));
    }

    /** Taps the picker's tag and hands its result back to MainActivity, as the system does. */
    private void pick(int tag) {
        Activity picker = AppRun.next();
        AppRun.click(((ViewGroup) picker.findViewById(R.id.tag_layout)).getChildAt(tag));
        // A tag tap finishes the picker on its own.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller by itself, so
        // it is handed to main here.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle(0);
    }

    @Test
    public void pickerSelectsTheCategoryTab() throws Exception {
        View tab = openTab();
        AppRun.click(tab.findViewById(R.id.img_all));
        // The pager item is the tag index plus one, with recommend at item 0: tag 1 selects item 2
        // here, and tag 0 below selects item 1.
        pick(1);
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.report_viewpager)).getCurrentItem());
        // the recommend page's grid opens the same picker: its eighth cell
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(0).select();
        AppRun.settle(0);
        AppRun.click(((RecyclerView) tab.findViewById(R.id.rv_category)).getChildAt(7));
        pick(0);
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.report_viewpager)).getCurrentItem());
    }

    @Test
    public void designTabShowsRecommendAndTypeTabs() throws Exception {
        View tab = openTab();
        TabLayout tabs = tab.findViewById(R.id.tab_layout);
        // Tab 2 is the design tab, the second master-data category.
        tabs.getTabAt(2).select();
        AppRun.settle(0);
        // leaving the tab and coming back builds its banner pages again
        tabs.getTabAt(0).select();
        AppRun.settle(0);
        tabs.getTabAt(2).select();
        AppRun.settle(0);
        String shown = AppRun.texts(tab).toString();
        assertTrue(shown, shown.contains("墓碑, 经典案例, 墓碑案例"));
        // The type list is queried with the first design type's code, 31.
        assertEquals("31", last("content/classroom/design/queryDesignByType").query.get("type").get(0));
    }

    @Test
    public void trendsFromTheDesignTab() throws Exception {
        View tab = openTab();
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppRun.settle(0);
        // This entry on the design tab opens the trends screen.
        AppRun.click(tab.findViewById(R.id.img_year_hot));
        Activity trends = AppRun.next();
        assertTrue(texts(trends).contains("趋势一"));
        // The trends screen opens on its second page.
        assertEquals(1, ((ViewPager) trends.findViewById(R.id.report_viewpager)).getCurrentItem());
        List<String> scopes = new ArrayList<>();
        // Scopes are collected in send order from every trend request.
        for (Backend.Request request : Backend.requests()) {
            if (request.path.endsWith("getIndustryTrendList")) {
                scopes.add(request.query.get("scope").get(0));
            }
        }
        // Exactly two trend requests are sent, with scope 2 first and then scope 1.
        assertEquals("[2, 1]", scopes.toString());
    }

    @Test
    public void searchShowsHotWordsAndResults() throws Exception {
        View tab = openTab();
        AppRun.click(tab.findViewById(R.id.rl_search_bar));
        Activity search = AppRun.next();
        // The search screen lists the seeded hot keyword before anything is typed.
        assertTrue(texts(search).contains("火化"));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("骨灰");
        // Enter in the field submits the keyword and opens the results screen.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity results = AppRun.next();
        assertTrue(texts(results).contains("搜索结果一"));
        assertEquals("骨灰", last("content/classroom/searchBigShotReport").query.get("searchKeyword").get(0));
    }

    @Test
    public void newestReports() throws Exception {
        AppRun.click(openTab().findViewById(R.id.img_24));
        // The newest-reports screen shows the response's currentDate as well as its reports.
        String shown = texts(AppRun.next());
        assertTrue(shown, shown.contains("2024-05-01") && shown.contains("最新报告一"));
    }

    @Test
    public void moreSpecialsOpenTheirPage() throws Exception {
        AppRun.click(openTab().findViewById(R.id.tv_optimize_more));
        Activity more = AppRun.next();
        assertTrue(texts(more).contains("专场甲"));
        // Tapping a special opens a page with its detailedURL passed as string_url.
        AppRun.click(row(more.getWindow().getDecorView(), R.id.recyclerView, 0));
        assertEquals("http://127.0.0.1/m1", AppRun.started().getStringExtra("string_url"));
    }

    @Test
    public void industryVideosPraiseAndShare() throws Exception {
        AppRun.click(openTab().findViewById(R.id.tv_video_more));
        Activity videos = AppRun.next();
        View video = row(videos.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertTrue(AppRun.texts(video).contains("视频甲"));
        // The praise box sends the praise for this video.
        AppRun.click(video.findViewById(R.id.box_praise));
        Backend.Request praise = last("content/praise");
        assertEquals("v1", praise.field("contentId"));
        // Videos are praised with contentType 4.
        assertEquals("4", praise.field("contentType"));
        // The holder at position 0 is fetched again so the check reads the row as it is after the
        // praise.
        video = row(videos.getWindow().getDecorView(), R.id.recyclerView, 0);
        // The count goes from the seeded fabulousTotal of 1 to 2, and the line names the user who
        // praised.
        assertTrue(AppRun.texts(video).toString(), AppRun.texts(video).contains("张三...等2人觉得很赞"));
        AppRun.click(video.findViewById(R.id.box_share));
        // Choosing item 0 in the share dialog shares the video; its media address comes from the
        // shareModel's shareURL.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppRun.settle(0);
        assertEquals("http://127.0.0.1/v1", ShareAction.getLastShare().getMedia().toUrl());
    }
}
