/*
 * Drives the home tab's four pages under Robolectric against seeded backend answers: recommend,
 * big shot, cooperation forms and demand. Each test calls start first. It builds MainActivity from
 * a JSON object of the login state plus path-to-answer records, selects a tab position and settles
 * pending work. The main field set there is then read by the form and demandPage helpers, so they
 * only work after start. Assertions read the requests the views sent, through AppRun.last and
 * Backend.requests, and the intents they started, through AppRun.started. Backend.setRecords swaps
 * a path's answer partway through a test to check refreshes and reloads.
 */
package com.project.huibinzang.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.celebrity.activity.CelebrityCategoryActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.find.activity.FindMyBusinessActivity;
import com.project.huibinzang.ui.homepage.fragment.BigShotFragment;
import com.project.huibinzang.ui.homepage.fragment.BusinessCooperationFragment;
import com.project.huibinzang.ui.homepage.fragment.CemeteryInvestmentFragment;
import com.project.huibinzang.ui.homepage.fragment.DemandFragment;
import com.project.huibinzang.ui.homepage.fragment.EngineeringDesignFragment;
import com.project.huibinzang.ui.homepage.fragment.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pages of the home tab (live off: 推荐, 大咖, 合作, 需求), each against the test's records. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Set only by start; form and demandPage read it, so calling them before start dereferences
     * null.
     */
    private MainActivity main;

    /**
     * Splices seed into the JSON object after AppRun.LOGIN and adds the comma only for a non-empty
     * seed, so start("", 2) still yields a well-formed object. tab is a TabLayout position; these
     * tests use 0 for recommend, 1 for big shot, 2 for the cooperation forms and 3 for demand.
     */
    private void start(String seed, int tab) throws Exception {
        main = (MainActivity) AppRun.main("{" + AppRun.LOGIN + (seed.isEmpty() ? "" : ", " + seed) + "}");
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Settling after the tab select lets the selected page's loading run before a test reads
        // its views or the last request.
        AppRun.settle(0);
    }

    @Test
    public void recommendShowsBannerAndPagedNews() throws Exception {
        // One banner entry and a page of news records built by AppRun.records from the template
        // with arguments 1 and 12; every record shares contentId n, so any tapped row can be
        // checked against that one id.
        start("\"content/industry/news/home/query\": {\"homeRecommandList\": [{\"contentId\": \"b1\", \"title\": \"横幅一\", \"imageAddr\": \"b.png\"}],"
                + "\"resultData\": " + AppRun.records("{\"title\": \"title%d\", \"contentId\": \"n\", \"contentType\": 2, \"imageAddr\": [\"a.png\"]}", 1, 12) + "}", 0);
        View view = AppRun.fragment(main, RecommendFragment.class).getView();
        // The failure message prints every text found on the page, so a missing title shows what
        // was rendered instead.
        assertTrue(AppRun.texts(view).toString(), AppRun.texts(view).containsAll(Arrays.asList("横幅一", "title1", "title2")));
        // The banner's clickable image sits two levels inside banner1; clicking it must open the
        // article screen with the banner's contentId b1 and a data type of 6.
        AppRun.click(((ViewGroup) ((ViewGroup) view.findViewById(R.id.banner1)).getChildAt(0)).getChildAt(0));
        Intent article = AppRun.started();
        assertEquals(ReplyWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("b1", article.getStringExtra("key_content_id"));
        assertEquals(6, article.getIntExtra("key_data_type", 0));
        RecyclerView list = view.findViewById(R.id.recyclerview);
        // Position 1 is taken as the first news row, as rows 1 and 2 hold the records in the next
        // test, so position 0 is not a record.
        AppRun.tap(list, 1);
        assertEquals("n", AppRun.started().getStringExtra("key_content_id"));
        // Scrolling to the end asks for the next page; query values are lists, so start=2 prints
        // as [2].
        AppRun.scrollToEnd(list);
        assertEquals("[2]", AppRun.last().query.get("start").toString());
        // The item count is checked after the load-more request as one item before the records,
        // the twelve seeded rows and one item after them.
        assertEquals(1 + 12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void recommendGridRowsKeepTheirImagesAndARefreshShowsTheBanner() throws Exception {
        // No banner entries and two records with two images each; %1$d reuses the record number,
        // so record 1 becomes contentId g1 with first image g1.png.
        start("\"content/industry/news/home/query\": {\"homeRecommandList\": [], \"resultData\": "
                + AppRun.records("{\"title\": \"grid%d\", \"contentId\": \"g%1$d\", \"contentType\": 2, \"imageAddr\": [\"g%1$d.png\", \"h.png\"]}", 1, 2) + "}", 0);
        RecommendFragment page = AppRun.fragment(main, RecommendFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Each record row holds a grid whose first item must be its own first image, which catches
        // a row showing another row's images.
        for (int row = 1; row <= 2; row++) {
            GridView grid = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rc_img);
            assertEquals("g" + row + ".png", grid.getAdapter().getItem(0));
        }
        View banner = page.getView().findViewById(R.id.banner1);
        // With an empty banner list the banner is hidden; the answer is then swapped to one with a
        // banner, so the refresh must re-read the banner list as well as the news.
        assertEquals(View.GONE, banner.getVisibility());
        Backend.setRecords("content/industry/news/home/query", "{\"homeRecommandList\": [{\"contentId\": \"b1\", \"title\": \"横幅一\", \"imageAddr\": \"b.png\"}], \"resultData\": []}");
        page.onRefresh();
        // onRefresh is called directly, so settle is needed for the new answer to reach the banner
        // view.
        AppRun.settle(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bigShotShowsReportsHotListAndMenu() throws Exception {
        // Two reports, one hot big shot and one functional category; the second report's
        // positionName contains a pipe and must show up unchanged.
        start("\"content/bigshot/aggreg\": {\"reportList\": [{\"reportId\": \"r1\", \"reportTitle\": \"专访一\", \"positionName\": \"馆长\", \"reporImageAddr\": \"r.png\"},"
                + " {\"reportId\": \"r2\", \"reportTitle\": \"专访二\", \"positionName\": \"馆长|安泰\", \"reporImageAddr\": \"r2.png\"}],"
                + "\"hotBigShotList\": [{\"accountId\": 7, \"realName\": \"王五\"}], \"functionalClassification\": [{\"specialtyCode\": \"s2\", \"specialtyValue\": \"运营\"}]}", 1);
        View view = AppRun.fragment(main, BigShotFragment.class).getView();
        assertTrue(AppRun.texts(view).toString(), AppRun.texts(view).containsAll(Arrays.asList("专访一", "王五", "馆长|安泰")));

        // Hot entry 0 opens a profile whose accountId extra is the string "7", though the seed
        // gives the number 7.
        AppRun.tap(view.findViewById(R.id.rv_hot), 0);
        assertEquals("7", AppRun.started().getStringExtra("accountId"));
        // Category position 1 maps to the only seeded category s2, so position 0 holds an entry
        // that does not come from the seed.
        AppRun.tap(view.findViewById(R.id.rv_category), 1);
        Intent category = AppRun.started();
        assertEquals(CelebrityCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("s2", category.getStringExtra("category_type"));
        // The banner header's img view opens the first report, r1.
        AppRun.click(view.findViewById(R.id.banner_header).findViewById(R.id.img));
        assertEquals("r1", AppRun.started().getStringExtra("key_content_id"));
    }

    /**
     * FORMS and FORM_TABS are parallel: index i pairs the radio button clicked with the fragment
     * class expected to show, and i + 1 is the type the submit must send.
     */
    private static final Class<?>[] FORMS = {CemeteryInvestmentFragment.class, EngineeringDesignFragment.class, BusinessCooperationFragment.class};
    private static final int[] FORM_TABS = {R.id.rb_top1, R.id.rb_top2, R.id.rb_top3};

    /**
     * Clicks the radio button for index and returns the root view of the fragment it shows;
     * asSubclass turns the Class<?> element into a Fragment class for AppRun.fragment and throws
     * ClassCastException for a non-fragment entry.
     */
    private View form(int index) {
        AppRun.click(main.findViewById(FORM_TABS[index]));
        return AppRun.fragment(main, FORMS[index].asSubclass(Fragment.class)).getView();
    }

    /**
     * Fills in the given name and mobile with a fixed amount and description, then presses submit;
     * an empty name or mobile reaches the form's checks.
     */
    private static void fill(View form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.ed_project_name)).setText(name);
        ((EditText) form.findViewById(R.id.ed_investment_amount)).setText("100万");
        ((EditText) form.findViewById(R.id.ed_description)).setText("说明");
        ((EditText) form.findViewById(R.id.ed_mobile)).setText(mobile);
        AppRun.click(form.findViewById(R.id.tv_submit));
    }

    @Test
    public void cooperationFormsSubmitTheirType() throws Exception {
        // The banner path answers with one image, which every form must show, and the submit path
        // answers with an empty string.
        start("\"content/app/cooperation/banner\": [{\"img\": \"c.png\"}], \"content/app/cooperation/submit\": \"\"", 2);
        for (int type = 1; type <= 3; type++) {
            View form = form(type - 1);
            assertEquals(View.VISIBLE, form.findViewById(R.id.banner).getVisibility());
            fill(form, "项目" + type, "13900000000");
            // AppRun.last is read straight after the click, with no settle, so the submit request
            // must already be recorded by then.
            Backend.Request sent = AppRun.last();
            assertEquals("content/app/cooperation/submit", sent.path);
            assertEquals("项目" + type, sent.field("projectName"));
            assertEquals("13900000000", sent.field("mobile"));
            assertEquals(String.valueOf(type), sent.field("type"));
            // A successful submit clears the name and amount fields and opens
            // FindMyBusinessActivity; the loop checks this on all three forms.
            assertEquals("", ((EditText) form.findViewById(R.id.ed_project_name)).getText().toString());
            assertEquals("", ((EditText) form.findViewById(R.id.ed_investment_amount)).getText().toString());
            assertEquals(FindMyBusinessActivity.class.getName(), AppRun.started().getComponent().getClassName());
        }
    }

    @Test
    public void cooperationFormsNeedNameAndMobile() throws Exception {
        // No seed, so neither the banner nor the submit path has an answer; the checks below must
        // stop before any submit request.
        start("", 2);
        for (int index = 0; index < 3; index++) {
            View form = form(index);
            fill(form, "", "13900000000");
            // An empty name toasts the name field's own hint text, so the message follows the
            // layout rather than a fixed string.
            assertEquals(((EditText) form.findViewById(R.id.ed_project_name)).getHint().toString(), ShadowToast.getTextOfLatestToast());
            // With a name but no mobile, the separate mobile check must fire.
            fill(form, "项目", "");
            assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        }
        // None of the six rejected submits may have sent a request to the submit path.
        assertFalse(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/cooperation/submit")));
    }

    /** The list of the demand page built for the category code ("" for 全部). */
    private RecyclerView demandPage(String code) {
        // Walks DemandFragment's child fragments and returns the list of the first one whose
        // DemandRequirement argument equals code, or null when none matches; every child visited
        // must carry arguments.
        for (Fragment fragment : AppRun.fragment(main, DemandFragment.class).getChildFragmentManager().getFragments()) {
            if (code.equals(fragment.getArguments().getString("DemandRequirement"))) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /**
     * Two demand categories, codes 1 and 2, and twelve demand records, shared by the demand tests.
     */
    private static final String DEMAND = "\"system/masterData/list\": {\"resultData\": [{\"code\": \"1\", \"value\": \"墓地\"}, {\"code\": \"2\", \"value\": \"殡仪\"}]},"
            + "\"content/app/demand/search\": " + AppRun.records("{\"demandTitle\": \"demandTitle%d\", \"demandId\": \"d\", \"demandStatus\": 1}", 1, 12);

    @Test
    public void demandTabsPageAndRefreshTheTabClicked() throws Exception {
        start(DEMAND, 3);
        // The empty code picks the all-categories page.
        RecyclerView all = demandPage("");
        AppRun.scrollToEnd(all);
        Backend.Request more = AppRun.last();
        assertEquals("[2]", more.query.get("start").toString());
        // The all page sends an empty demandType, which prints as [].
        assertEquals("[]", more.query.get("demandType").toString());
        assertEquals(12 + 1, all.getAdapter().getItemCount());

        // The search answer is replaced before the category click, so only pages loaded after this
        // point can show the new title.
        Backend.setRecords("content/app/demand/search", "[{\"demandTitle\": \"殡仪需求\", \"demandStatus\": 1}]");
        // Radio child 2 must request demandType 2 and fill the page built for code 2.
        AppRun.click(((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2));
        assertEquals("[2]", AppRun.last().query.get("demandType").toString());
        assertTrue(AppRun.texts(demandPage("2")).contains("殡仪需求"));
        // The all page, loaded before the answer changed, keeps its old rows: clicking a category
        // reloads only that category's page.
        assertFalse(AppRun.texts(all).contains("殡仪需求"));
    }

    @Test
    public void demandFilterNarrowsTheShownPage() throws Exception {
        start(DEMAND, 3);
        // ll_address opens the filter dialog; choosing tl_have_in_hand and confirming must request
        // statusType 1 with no demandType and show the status as a chip.
        AppRun.click(main.findViewById(R.id.ll_address));
        Dialog filter = ShadowDialog.getLatestDialog();
        AppRun.click(filter.findViewById(R.id.tl_have_in_hand));
        AppRun.click(filter.findViewById(R.id.tv_sure));
        assertEquals("[1]", String.valueOf(AppRun.last().query.get("statusType")));
        assertEquals("[]", String.valueOf(AppRun.last().query.get("demandType")));
        TextView chip = main.findViewById(R.id.tv_status);
        assertEquals("进行中", chip.getText().toString());
        // Clicking the chip drops the filter: the chip hides, and the next request has no
        // statusType key, so get returns null.
        AppRun.click(chip);
        assertEquals(View.GONE, chip.getVisibility());
        assertEquals(null, AppRun.last().query.get("statusType"));
    }

    @Test
    public void demandFilterPickedWhileTheCategoriesFailIsIgnored() throws Exception {
        // With no seed the category list request fails; a filter confirmed afterwards must leave
        // the tl_choice row hidden.
        start("", 3);
        AppRun.click(main.findViewById(R.id.ll_address));
        Dialog filter = ShadowDialog.getLatestDialog();
        AppRun.click(filter.findViewById(R.id.tl_have_in_hand));
        AppRun.click(filter.findViewById(R.id.tv_sure));
        assertEquals(View.GONE, main.findViewById(R.id.tl_choice).getVisibility());
    }
}
