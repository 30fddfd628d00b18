package com.project.huibinzang.company;

import android.app.Activity;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.company.activity.OrganizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company tab's home (J1) and its institution list (J2). */
@RunWith(RobolectricTestRunner.class)
public class CompanyHomeTest {

    @Test
    public void companyTabShowsSeededBannersInstitutionsAndPeople() throws Exception {
        Activity main = CompanyApp.companyTab("\"content/company/home/page\": {\"activityList\": [{\"activityTitle\": \"殡葬年会\", \"activityTime\": \"5月1日\"}],"
                + " \"institutionList\": [{\"name\": \"殡葬协会\", \"detailURL\": \"http://x/o1\"}], \"bigShotAbutmentList\": [{\"accountId\": 7, \"realName\": \"王五\"}]}");
        List<String> texts = AppRun.texts(main.findViewById(R.id.main_fragment_container));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("殡葬年会", "5月1日", "殡葬协会", "王五")));
        CompanyApp.tap(main.findViewById(R.id.rv_organization), 0);
        assertEquals("http://x/o1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("string_url"));
    }

    @Test
    public void institutionListPagesByTen() throws Exception {
        StringBuilder orgs = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            orgs.append(i > 1 ? "," : "").append("{\"name\": \"机构").append(i).append("\", \"nationName\": \"中国\"}");
        }
        Activity main = CompanyApp.companyTab("\"content/company/home/page\": {\"institutionList\": [{\"name\": \"机构1\"}]},"
                + " \"content/institution/getList\": {\"resultData\": [" + orgs + "]}");
        AppRun.click(main.findViewById(R.id.tv_organization_more));
        Activity list = AppRun.next();
        assertTrue(list instanceof OrganizationActivity);
        CompanyApp.scrollToEnd(list.findViewById(R.id.recyclerView));
        CompanyApp.scrollToEnd(list.findViewById(R.id.recyclerView));
        List<String> texts = AppRun.texts(list.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("机构12"));
        Backend.Request last = Backend.requests().get(Backend.requests().size() - 1);
        assertEquals("content/institution/getList", last.path);
        assertEquals("2", last.query.get("start").get(0));
    }
}
