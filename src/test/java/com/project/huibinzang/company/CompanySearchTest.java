/*
 * Tests 企业黄页 from the company tab. The search screen shows type tags and adverts from
 * content/company/homepage/query. A typed name searches content/company/vague, and a product tag
 * lists content/company/table/by/type. A tag of dataType 1 first goes through the region picker
 * fed by content/company/area/table. The seeds TAGS and COMPANIES feed every test, and requests
 * are read back per path.
 */
package com.project.huibinzang.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.company.activity.CompanyListActivity;
import com.project.huibinzang.ui.company.activity.CompanySelectRegionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 企业黄页: search by company or product with tags and adverts (J3), results (J4), regions (J5). */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    /**
     * 墓园 has dataType 1 and opens the region picker, 花圈 has none and lists companies at once; the
     * single advert opens c9's detail page.
     */
    static final String TAGS = "\"content/company/homepage/query\": {\"advertList\": [{\"companyId\": \"c9\", \"companyDetailURL\": \"http://x/c9\"}],"
            + " \"typeList\": [{\"code\": \"5\", \"value\": \"墓园\", \"dataType\": 1}, {\"code\": \"6\", \"value\": \"花圈\"}]}";
    /**
     * One company, whose address and phone show with the prefixes 地址： and 电话：.
     */
    static final String COMPANIES = "[{\"companyId\": \"c1\", \"companyName\": \"福寿园\", \"companyAddress\": \"上海\", \"companyMobile\": \"021\"}]";

    @Test
    public void searchShowsTypeTagsAndAdvertsOfBothTabs() throws Exception {
        Activity search = CompanyApp.tile(TAGS, 0);
        List<String> texts = AppRun.texts(search.findViewById(R.id.tag_layout));
        assertEquals("[墓园, 花圈]", texts.toString());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rv_advert)).getAdapter().getItemCount());
        // The homepage query goes out with operateType 2, while the typed search below uses
        // operateType 1.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("content/company/homepage/query") && r.query.get("operateType").get(0).equals("2")));
        AppRun.tap(search.findViewById(R.id.rv_advert), 0);
        Intent web = AppRun.started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x/c9", web.getStringExtra("string_url"));
    }

    @Test
    public void enterListsMatchingCompaniesAndTagListsItsType() throws Exception {
        Activity search = CompanyApp.tile(TAGS + ", \"content/company/vague\": " + COMPANIES + ", \"content/company/table/by/type\": [{\"companyName\": \"花圈厂\"}]", 0);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("福寿");
        // The Enter key on the input starts the search; no button is tapped.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity list = AppRun.next();
        assertTrue(list instanceof CompanyListActivity);
        assertTrue(AppRun.texts(list.findViewById(R.id.recyclerView)).containsAll(java.util.Arrays.asList("福寿园", "地址：上海", "电话：021")));
        Backend.Request request = AppRun.last("content/company/vague");
        assertEquals("福寿", request.query.get("inputValue").get(0));
        assertEquals("1", request.query.get("operateType").get(0));

        // A tag without dataType lists by its code as productType and sends no regionId.
        AppRun.click(CompanyApp.withText(search.findViewById(R.id.tag_layout), "花圈"));
        list = AppRun.next();
        assertTrue(AppRun.texts(list.findViewById(R.id.recyclerView)).contains("花圈厂"));
        request = AppRun.last("content/company/table/by/type");
        assertEquals("6", request.query.get("productType").get(0));
        assertFalse(request.query.containsKey("regionId"));
    }

    @Test
    public void regionTagPicksARegionOrAHotCompany() throws Exception {
        // The region table groups provinces, here 上海 31 and 北京 11, and lists fixed hot companies
        // that carry detail URLs.
        Activity search = CompanyApp.tile(TAGS + ", \"content/company/table/by/type\": " + COMPANIES + ", \"content/company/area/table\": {"
                + "\"provinceList\": [{\"areaGroup\": [{\"areaId\": \"31\", \"areaName\": \"上海\"}, {\"areaId\": \"11\", \"areaName\": \"北京\"}]}],"
                + " \"fixedAreaList\": [{\"companyId\": \"c7\", \"companyName\": \"热门陵园\", \"companyDetailURL\": \"http://x/c7\"}]}", 0);
        AppRun.click(CompanyApp.withText(search.findViewById(R.id.tag_layout), "墓园"));
        Activity regions = AppRun.next();
        assertTrue(regions instanceof CompanySelectRegionActivity);
        // The picker requests the table with the tag's code 5 as dataType.
        assertEquals("5", AppRun.last("content/company/area/table").query.get("dataType").get(0));
        // A hot company opens its detail page rather than a list.
        AppRun.click(CompanyApp.withText(regions.getWindow().getDecorView(), "热门陵园"));
        Intent web = AppRun.started();
        assertEquals("http://x/c7", web.getStringExtra("string_url"));

        // A province lists by type with its areaId as regionId, keeping the tag's code 5 as
        // productType.
        AppRun.click(CompanyApp.withText(regions.getWindow().getDecorView(), "上海"));
        Activity list = AppRun.next();
        assertTrue(AppRun.texts(list.findViewById(R.id.recyclerView)).contains("福寿园"));
        Backend.Request request = AppRun.last("content/company/table/by/type");
        assertEquals("31", request.query.get("regionId").get(0));
        assertEquals("5", request.query.get("productType").get(0));
    }
}
