/*
 * Robolectric tests for the celebrity screens, reached through MainActivity after a seeded login.
 * The home tab's second page offers a category grid, a hot list and a reports entry, and the
 * company tab links to a docking list. SEED answers every backend path these screens call. PERSON
 * is one account row reused under different names, so each list is told apart by the name it
 * shows. Tests click their way to a screen and take it with AppRun.next. They check its text and
 * the last request to a path; following must send the account id and update the row's count and
 * label.
 */
package com.project.huibinzang.celebrity;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.celebrity.activity.CelebrityCategoryActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.project.huibinzang.AppRun.last;
import static com.project.huibinzang.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The celebrity (大咖) screens, from the home tab's "大咖" page and the company tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CelebrityTest {

    /**
     * A followable account with two followers and empty content lists; following it should make
     * the screen show three.
     */
    private static final String PERSON = "{\"accountId\": 7, \"realName\": \"李四\", \"positionName\": \"顾问\", \"followTotal\": 2, \"contents\": [], \"bigShotContent\": []}";
    /**
     * Combines the loading data, AppRun.LOGIN and one answer per celebrity path; the follow path
     * answers 1, and the competence entry supplies one tag group of type 1 with codes 41 and 42.
     */
    private static final String SEED = "{\"system/unsecured/start/loading/data\": {\"splashAdvList\": []}, " + AppRun.LOGIN + ","
            + "\"content/bigshot/aggreg\": {\"reportList\": [{\"reportId\": \"r1\", \"reportTitle\": \"报告一\", \"positionName\": \"总监\", \"reporImageAddr\": \"a.png\"}],"
            + "\"hotBigShotList\": [{\"accountId\": 5, \"realName\": \"王五\", \"professionalAblity\": []}], \"functionalClassification\": [{\"specialtyCode\": \"21\", \"specialtyValue\": \"管理\"}]},"
            + "\"content/bigshot/query\": [" + PERSON + "], \"account/save/attention/fans\": 1,"
            + "\"content/get/competence\": [{\"title\": \"殡仪\", \"type\": \"1\", \"data\": [{\"code\": \"41\", \"value\": \"火化\"}, {\"code\": \"42\", \"value\": \"安葬\"}]}],"
            + "\"content/bigshot/intense\": [" + PERSON.replace("李四", "热门甲") + "],"
            + "\"content/company/bigshot/abutment\": [" + PERSON.replace("李四", "对接乙") + "],"
            + "\"content/bigshot/typeQuery\": [{\"accountId\": 8, \"realName\": \"周八\", \"title\": \"报道丙\", \"isFollower\": 0}]}";

    /**
     * Set by start; every test reaches its screens through this activity.
     */
    private MainActivity main;

    private void start() throws Exception {
        // AppRun.main seeds the backend and returns the MainActivity reached after login.
        main = (MainActivity) AppRun.main(SEED);
    }

    /** The home tab's "大咖" page, as the user reaches it. */
    private View bigShotPage() throws Exception {
        start();
        // Tab 1 of the home tab's layout is the celebrity page the tests start from.
        View page = AppRun.fragment(main, HomePageFragment.class).getView();
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.settle(0);
        return page;
    }

    @Test
    public void categoryListFromTheGridFollows() throws Exception {
        View page = bigShotPage();
        assertTrue(AppRun.texts(page).contains("王五"));
        // The grid's first cell is the seeded classification with code 21.
        AppRun.click(((RecyclerView) page.findViewById(R.id.rv_category)).getChildAt(0));
        Activity list = AppRun.next();
        assertTrue(texts(list), texts(list).contains("管理, 李四, 顾问, 粉丝 2, 关注"));
        Backend.Request query = last("content/bigshot/query");
        // The category list queries with the cell's code as secondaryType and a fixed stairType of
        // 3.
        assertEquals("21", query.query.get("secondaryType").get(0));
        assertEquals("3", query.query.get("stairType").get(0));
        // The list holds the single PERSON row, so this is that row's follow control.
        AppRun.click(list.findViewById(R.id.tv_follow_state));
        assertEquals("7", last("account/save/attention/fans").field("accountId"));
        // The follower count goes from 2 to 3, and the label changes to the followed state.
        assertTrue(texts(list), texts(list).contains("李四, 顾问, 粉丝 3, 已关注"));
    }

    @Test
    public void searchByTagOrName() throws Exception {
        View page = bigShotPage();
        // The eighth cell opens the tag search instead of a category list.
        AppRun.click(((RecyclerView) page.findViewById(R.id.rv_category)).getChildAt(7));
        Activity search = AppRun.next();
        View button = search.findViewById(R.id.search_btn);
        // Searching stays disabled until a tag is chosen.
        assertFalse(button.isEnabled());
        // Child 1 of the content layout holds the seeded competence tags; tapping its child 1
        // picks the second tag, code 42.
        ViewGroup tags = (ViewGroup) ((ViewGroup) search.findViewById(R.id.layout_content)).getChildAt(1);
        AppRun.click(tags.getChildAt(1));
        assertTrue(button.isEnabled());
        AppRun.click(button);
        Backend.Request probe = last("content/bigshot/query");
        // The chosen tag's code and its group's type are sent as secondaryType and stairType.
        assertEquals("42", probe.query.get("secondaryType").get(0));
        assertEquals("1", probe.query.get("stairType").get(0));
        Activity found = AppRun.next();
        assertTrue(found instanceof CelebrityCategoryActivity);
        assertTrue(texts(found).contains("李四"));
        // a name that matches no one keeps the search open with its no-result state
        Backend.setRecords("content/bigshot/query", "[]");
        EditText field = search.findViewById(R.id.et_search);
        field.setText("无名");
        // Enter in the field runs the search by name instead of by tag.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppRun.settle(0);
        assertEquals("无名", last("content/bigshot/query").query.get("bigShotName").get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains("没有搜索到"));
    }

    @Test
    public void hotList() throws Exception {
        // The hot list's more link opens a list filled from the intense path.
        AppRun.click(bigShotPage().findViewById(R.id.tv_hot_more));
        assertTrue(texts(AppRun.next()).contains("热门甲"));
    }

    @Test
    public void reportsAndInterviewsFollow() throws Exception {
        AppRun.click(bigShotPage().findViewById(R.id.tv_fresh_more));
        Activity reports = AppRun.next();
        // The reports screen shows its two tabs and the typeQuery row, queried with type 4.
        assertTrue(texts(reports).contains("报告, 访谈, 周八, 关注, 报道丙"));
        assertEquals("4", last("content/bigshot/typeQuery").query.get("type").get(0));
        AppRun.click(reports.findViewById(R.id.tv_follow_state));
        assertEquals("8", last("account/save/attention/fans").field("accountId"));
        // Following changes that row's label to the followed state; the id sent is the row's
        // account id, 8.
        assertTrue(texts(reports).contains("周八, 已关注, 报道丙"));
    }

    @Test
    public void dockingListFromTheCompanyTab() throws Exception {
        start();
        // The company tab must be selected first so its more link is on screen.
        AppRun.click(main.findViewById(R.id.main_company));
        AppRun.click(main.findViewById(R.id.tv_celebrity_more));
        Activity docking = AppRun.next();
        assertTrue(texts(docking).contains("对接乙"));
    }
}
