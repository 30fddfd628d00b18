/*
 * Robolectric tests for the industry requirement screens. Each test opens tile 1 or the company
 * search tile, with demand records seeded under the request path that screen queries. Assertions
 * check row text, the query parameters Backend recorded, and the URL passed in string_url when a
 * row or the publish button starts a web page.
 */
package com.project.huibinzang.company;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.company.activity.CompanyRequirementActivity;
import com.project.huibinzang.ui.company.activity.MineRequirementActivity;
import com.project.huibinzang.util.JsInteraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 行业需求: the square with its filters and paging (J10), my requirements (J11), one company's (J13). */
@RunWith(RobolectricTestRunner.class)
public class RequirementTest {

    static String demands(int count) {
        return AppRun.records("{\"demandId\": \"d%1$d\", \"demandTitle\": \"需求%1$d\", \"detailedURL\": \"http://x/d%1$d\"}", 1, count);
    }

    @Test
    public void squareListsDemandsByStateAndTypeAndPages() throws Exception {
        Activity square = CompanyApp.tile("\"system/masterData/list\": {\"resultData\": [{\"code\": \"3\", \"value\": \"墓碑\"}]},"
                + " \"content/app/get/publish/url\": {\"publishUrl\": \"http://x/pub\"}, \"content/app/demand/query\": " + demands(12), 1);
        assertTrue(AppRun.texts(square.findViewById(R.id.tab_layout)).containsAll(java.util.Arrays.asList("全部", "墓碑")));
        // The initial loads must include one query filtered by the seeded category code 3 and one
        // with statusType 2.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/demand/query") && "[3]".equals(String.valueOf(r.query.get("demandType")))));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/demand/query") && "[2]".equals(String.valueOf(r.query.get("statusType")))));
        // The list is scrolled to its end twice. Afterwards the twelfth record, 需求12, and the 待解决
        // label must be on screen.
        AppRun.scrollToEnd(CompanyApp.pageList(square.findViewById(R.id.view_pager)));
        AppRun.scrollToEnd(CompanyApp.pageList(square.findViewById(R.id.view_pager)));
        List<String> texts = AppRun.texts(CompanyApp.pageList(square.findViewById(R.id.view_pager)));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("需求12", "待解决")));
        Backend.Request request = AppRun.last("content/app/demand/query");
        // The last query must ask for statusType 1 at start 2 and carry no demandType; the query
        // values print as bracketed lists, so the joined form is "[1][2]".
        assertEquals("[1][2]", request.query.get("statusType") + "" + request.query.get("start"));
        assertFalse(request.query.containsKey("demandType"));

        AppRun.click(square.findViewById(R.id.iv_requirement_publish));
        Intent web = AppRun.started();
        assertEquals("http://x/pub", web.getStringExtra("string_url"));
    }

    @Test
    public void mineListsPublishedAndJoinedDemands() throws Exception {
        // Only the by-account path is seeded. The mine screen must query it with status 2 and open
        // the record's detailedURL when the row is tapped.
        Activity square = CompanyApp.tile("\"content/app/demand/query/by/accountid\": " + demands(1), 1);
        AppRun.click(square.findViewById(R.id.iv_requirement_mine));
        Activity mine = AppRun.next();
        assertTrue(mine instanceof MineRequirementActivity);
        assertTrue(AppRun.texts(CompanyApp.pageList(mine.findViewById(R.id.view_pager))).contains("需求1"));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/app/demand/query/by/accountid") && "[2]".equals(String.valueOf(r.query.get("status")))));
        AppRun.tap(CompanyApp.pageList(mine.findViewById(R.id.view_pager)), 0);
        assertEquals("http://x/d1", AppRun.started().getStringExtra("string_url"));
    }

    @Test
    public void companyPageOpensItsDemands() throws Exception {
        Activity search = CompanyApp.tile(CompanySearchTest.TAGS + ", \"content/app/demand/list/by/company/id\": " + demands(2), 0);
        AppRun.tap(search.findViewById(R.id.rv_advert), 0);
        Activity page = AppRun.next();
        // The company page's WebView exposes a "control" interface. Calling it with c9 opens that
        // company's requirement list, whose query must carry companyId c9.
        WebView webView = CompanyApp.webView(page.getWindow().getDecorView());
        ((JsInteraction) shadowOf(webView).getJavascriptInterface("control")).toNativeRequirementList("c9");
        Activity demands = AppRun.next();
        assertTrue(demands instanceof CompanyRequirementActivity);
        assertTrue(AppRun.texts(demands.findViewById(R.id.recyclerView)).containsAll(java.util.Arrays.asList("需求1", "需求2")));
        assertEquals("c9", AppRun.last("content/app/demand/list/by/company/id").query.get("companyId").get(0));
    }
}
