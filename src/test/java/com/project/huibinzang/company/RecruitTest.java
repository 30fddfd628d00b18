/*
 * Robolectric tests that open the company tab's recruitment screens with canned backend records,
 * then check what the screens show and which requests they sent, read back through
 * Backend.requests() or AppRun.last. Each test builds its seed as JSON entries keyed by request
 * path and opens a tile through CompanyApp.tile. The square tests use tile 2. The company-page
 * test starts from search tile 0 and reaches the job list through the page's JavaScript bridge.
 */
package com.project.huibinzang.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.company.activity.CompanyRecruitActivity;
import com.project.huibinzang.ui.company.activity.RecruitHomeActivity;
import com.project.huibinzang.util.JsInteraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 人才招聘: the recruitment square with its filters and publishing (J12), one company's job posts (J14). */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    /**
     * One job record shared by both list tests: its position, salary and place must appear as row
     * text, and its detailURL is what a tapped row hands to the web page.
     */
    static final String RECRUITS = "[{\"advertiseId\": \"r1\", \"advertisePosition\": \"司仪\", \"salary\": \"8千\", \"workingPlace\": \"上海\", \"detailURL\": \"http://x/r1\"}]";

    @Test
    public void squareListsJobsByTypeAreaAndKeywordAndPublishes() throws Exception {
        // The replace puts a detailURL next to every resultData key of the authorization records;
        // that URL is what the publish button must open at the end of this test.
        Activity square = CompanyApp.tile(CompanyEnterTest.auth("2", "2").replace("\"resultData\"", "\"detailURL\": \"http://x/publish\", \"resultData\"")
                + ", \"system/masterData/list\": {\"resultData\": [{\"code\": \"4\", \"value\": \"礼仪\"}]}, \"content/app/company/recommend/query\": [],"
                + " \"system/location/province/all/query\": [{\"areaId\": 31, \"areaName\": \"上海市\"}], \"content/app/recruit/table/query\": " + RECRUITS, 2);
        assertTrue(square instanceof RecruitHomeActivity);
        assertTrue(AppRun.texts(square.findViewById(R.id.tab_layout)).containsAll(java.util.Arrays.asList("全部", "礼仪")));
        assertTrue(AppRun.texts(CompanyApp.pageList(square.findViewById(R.id.view_pager))).containsAll(java.util.Arrays.asList("司仪", "8千", "上海")));
        // The seeded category code 4 must reach at least one list query as jobType.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/recruit/table/query") && "[4]".equals(String.valueOf(r.query.get("jobType")))));

        AppRun.click(square.findViewById(R.id.ll_right));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 1 of the area list is the seeded province with areaId 31, so confirming must send
        // workingPlace 31 with an empty keyword, which joins to "31 ".
        AppRun.tap(popup.findViewById(R.id.rl_address), 1);
        AppRun.click(popup.findViewById(R.id.tv_sure));
        Backend.Request request = AppRun.last("content/app/recruit/table/query");
        assertEquals("31 ", request.query.get("workingPlace").get(0) + " " + request.query.get("keyword").get(0));

        AppRun.click(square.findViewById(R.id.rightButton));
        ((EditText) square.findViewById(R.id.et_search_name)).setText("司仪");
        AppRun.settle(0);
        request = AppRun.last("content/app/recruit/table/query");
        // After a keyword search the area is cleared and jobType is dropped, so the joined pair
        // reads " 司仪" with an empty workingPlace in front.
        assertEquals(" 司仪", request.query.get("workingPlace").get(0) + " " + request.query.get("keyword").get(0));
        assertFalse(request.query.containsKey("jobType"));

        AppRun.click(square.findViewById(R.id.btn_publish));
        Intent web = AppRun.started();
        assertEquals("http://x/publish", web.getStringExtra("string_url"));
    }

    @Test
    public void areaPickedWhileTheCategoriesFailIsKept() throws Exception {
        // No master data is seeded here, so the category load gets nothing; the area picked
        // afterwards must still show in the filter bar.
        Activity square = CompanyApp.tile(CompanyEnterTest.auth("2", "2") + ", \"content/app/company/recommend/query\": [],"
                + " \"system/location/province/all/query\": [{\"areaId\": 31, \"areaName\": \"上海市\"}]", 2);
        AppRun.click(square.findViewById(R.id.ll_right));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.tap(popup.findViewById(R.id.rl_address), 1);
        AppRun.click(popup.findViewById(R.id.tv_sure));
        assertTrue(AppRun.texts(square).contains("地区, 上海"));
    }

    @Test
    public void companyPageOpensItsJobPosts() throws Exception {
        Activity search = CompanyApp.tile(CompanySearchTest.TAGS + ", \"content/app/recruit/by/company/id\": " + RECRUITS, 0);
        // Tapping the first search result opens the company's web page, whose "control" interface
        // is then called directly, as the page's script would, with company id c9. The job query
        // must carry that id.
        AppRun.tap(search.findViewById(R.id.rv_advert), 0);
        Activity page = AppRun.next();
        ((JsInteraction) shadowOf(CompanyApp.webView(page.getWindow().getDecorView())).getJavascriptInterface("control")).toNativeRecruitList("c9");
        Activity jobs = AppRun.next();
        assertTrue(jobs instanceof CompanyRecruitActivity);
        assertTrue(AppRun.texts(jobs.findViewById(R.id.recyclerView)).contains("司仪"));
        assertEquals("c9", AppRun.last("content/app/recruit/by/company/id").query.get("companyId").get(0));
        // A tapped job row opens the detailURL from RECRUITS.
        AppRun.tap(jobs.findViewById(R.id.recyclerView), 0);
        assertEquals("http://x/r1", AppRun.started().getStringExtra("string_url"));
    }
}
