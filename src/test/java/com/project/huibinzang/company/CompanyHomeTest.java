/*
 * Tests the company tab's home, filled from content/company/home/page, and the institution list it
 * opens, which pages through content/institution/getList. Each test seeds the backend through
 * CompanyApp.companyTab, then reads what the screens show and which requests they sent.
 */
package com.project.huibinzang.company;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.company.activity.OrganizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company tab's home (J1) and its institution list (J2). */
@RunWith(RobolectricTestRunner.class)
public class CompanyHomeTest {

    @Test
    public void companyTabShowsSeededBannersInstitutionsAndPeople() throws Exception {
        Activity main = CompanyApp.companyTab("\"content/company/home/page\": {\"activityList\": [{\"activityTitle\": \"殡葬年会\", \"activityTime\": \"5月1日\"}],"
                + " \"institutionList\": [{\"name\": \"殡葬协会\", \"detailURL\": \"http://x/o1\"}], \"bigShotAbutmentList\": [{\"accountId\": 7, \"realName\": \"王五\"}]}");
        List<String> texts = AppRun.texts(main.findViewById(R.id.main_fragment_container));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("殡葬年会", "5月1日", "殡葬协会", "王五")));
        // Tapping an institution opens its detailURL as a web page.
        AppRun.tap(main.findViewById(R.id.rv_organization), 0);
        assertEquals("http://x/o1", AppRun.started().getStringExtra("string_url"));
    }

    @Test
    public void institutionListPagesByTen() throws Exception {
        // records builds twelve institutions, 机构1 to 机构12, as the seed for the list path.
        Activity main = CompanyApp.companyTab("\"content/company/home/page\": {\"institutionList\": [{\"name\": \"机构1\"}]},"
                + " \"content/institution/getList\": {\"resultData\": " + AppRun.records("{\"name\": \"机构%d\", \"nationName\": \"中国\"}", 1, 12) + "}");
        AppRun.click(main.findViewById(R.id.tv_organization_more));
        Activity list = AppRun.next();
        assertTrue(list instanceof OrganizationActivity);
        // Two scrolls to the end are needed before 机构12 shows, and the last request then asks for
        // start 2, the second page.
        AppRun.scrollToEnd(list.findViewById(R.id.recyclerView));
        AppRun.scrollToEnd(list.findViewById(R.id.recyclerView));
        List<String> texts = AppRun.texts(list.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("机构12"));
        Backend.Request last = AppRun.last();
        assertEquals("content/institution/getList", last.path);
        assertEquals("2", last.query.get("start").get(0));
        // a pull at the list's top brings a full page, a second one a short list: that is the whole list, no further page is asked for
        ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        AppRun.settle(0);
        // Reseeding between the refreshes is what makes the second one short: three records, fewer
        // than a page of ten.
        Backend.setRecords("content/institution/getList", "{\"resultData\": " + AppRun.records("{\"name\": \"机构%d\"}", 1, 3) + "}");
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        AppRun.scrollToEnd(list.findViewById(R.id.recyclerView));
        // start 1 is the refresh's own request; the scroll to the end adds no request for the next
        // page.
        assertEquals("1", AppRun.last().query.get("start").get(0));
    }
}
