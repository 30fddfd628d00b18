/*
 * Tests the company onboarding behind the search screen's enter button. The server's auth status
 * decides whether the button leads to the result page, the binding screen or a form filled in
 * again. The binding screen searches companies by name and binds one, and the form checks each
 * field before it sends content/company/add. auth builds the status record, and FORM adds the name
 * search, the submit and the region tree the form needs. submitWithout fills every field but one,
 * so each formWants test checks a single refusal message.
 */
package com.project.huibinzang.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.company.activity.CompanyBindActivity;
import com.project.huibinzang.ui.company.activity.CompanyEnterActivity;
import com.project.huibinzang.ui.company.activity.CompanyEnterResultActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's onboarding from 企业黄页: its status (J6), binding (J7), the form (J8), the result page (J9). */
@RunWith(RobolectricTestRunner.class)
public class CompanyEnterTest {

    /**
     * resultData and companyStatus go in as strings; the lists seed the type dialog (殡仪馆 code 1,
     * 陵园 code 2) and the product tags (骨灰盒 7, 花圈 8).
     */
    static String auth(String resultData, String companyStatus) {
        return "\"content/advertise/is/user/auth/status\": {\"resultData\": \"" + resultData + "\", \"companyStatus\": \"" + companyStatus + "\","
                + " \"companyTypeList\": [{\"code\": \"1\", \"value\": \"殡仪馆\"}, {\"code\": \"2\", \"value\": \"陵园\"}],"
                + " \"productTypeList\": [{\"code\": \"7\", \"value\": \"骨灰盒\"}, {\"code\": \"8\", \"value\": \"花圈\"}]}";
    }

    /**
     * Status 0/0 sends the enter button to binding; the empty name search leaves nothing to bind,
     * and the region tree's only path is 11, 1101, 110101, so confirming the region dialog yields
     * it.
     */
    static final String FORM = auth("0", "0") + ", \"content/company/query/by/name\": [], \"content/company/add\": 0,"
            + " \"system/get/all/province/to/area/unified/structure\": [{\"areaId\": \"11\", \"areaName\": \"北京\", \"children\":"
            + " [{\"areaId\": \"1101\", \"areaName\": \"北京市\", \"children\": [{\"areaId\": \"110101\", \"areaName\": \"东城区\"}]}]}]";

    /**
     * The first content/company/add request recorded, or null while none has gone out; the refusal
     * tests rely on that null.
     */
    private static Backend.Request added() {
        for (Backend.Request request : Backend.requests()) {
            if (request.path.equals("content/company/add")) {
                return request;
            }
        }
        return null;
    }

    /** Opens the enter button's screen of 企业黄页. */
    private static Activity enter(String seed) throws Exception {
        // Tile 0 is the search screen that holds the enter button.
        Activity search = CompanyApp.tile(seed, 0);
        AppRun.click(search.findViewById(R.id.iv_enter));
        return AppRun.next();
    }

    /** Fills the form reached from binding (all but the field named), submits it, and waits for what it sends. */
    private static Backend.Request submitWithout(String field) throws Exception {
        // FORM's status leads to the binding screen, whose create link opens the empty form.
        Activity bind = enter(FORM);
        ((EditText) bind.findViewById(R.id.et_search)).setText(field.equals("name") ? "" : "新公司");
        // The typed name is settled before the create link is tapped; with field "name" it stays
        // empty.
        AppRun.settle(0);
        AppRun.click(bind.findViewById(R.id.tv_create_company));
        Activity form = AppRun.next();
        // Ticks the checkbox next to 陵园 in the type dialog, so the form sends companyDomain 2.
        if (!field.equals("type")) {
            AppRun.click(form.findViewById(R.id.sv_company_type));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((CheckBox) ((android.view.ViewGroup) CompanyApp.withText(dialog, "陵园").getParent()).getChildAt(1)).setChecked(true);
            AppRun.click(CompanyApp.withText(dialog, "确定"));
        }
        // Confirming without a pick takes the only path of FORM's tree.
        if (!field.equals("region")) {
            AppRun.click(form.findViewById(R.id.sv_company_region));
            AppRun.click(CompanyApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        ((EditText) form.findViewById(R.id.et_company_mobile)).setText(field.equals("mobile") ? "" : "010-1");
        ((EditText) form.findViewById(R.id.et_company_email)).setText(field.equals("email") ? "" : field.equals("emailFormat") ? "a@b" : "a@b.cn");
        ((EditText) form.findViewById(R.id.et_company_desc)).setText(field.equals("desc") ? "" : "殡葬服务");
        // Tapping the tag 花圈 sends majorBusiness 8 and majorBusinessName 花圈.
        if (!field.equals("tag")) {
            AppRun.click(CompanyApp.withText(form.findViewById(R.id.tag_company_strengths), "花圈"));
        }
        // Only the full submission adds a licence: a temp file holding the bytes licence is handed
        // back under result_images and later arrives as the part imageFileAuth.
        if (field.isEmpty()) {
            AppRun.click(form.findViewById(R.id.iv_take_license));
            java.io.File licence = java.io.File.createTempFile("licence", ".png");
            java.nio.file.Files.write(licence.toPath(), "licence".getBytes());
            // receiveResult answers the picker intent that the licence button started.
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("result_images", new java.util.ArrayList<>(java.util.Arrays.asList(licence.getPath()))));
        }
        AppRun.click(form.findViewById(R.id.btn_submit));
        // The request is polled for: up to 50 rounds of 20 ms with a settle in each, about a
        // second; a refused form leaves added() null once the wait ends.
        for (int i = 0; i < 50 && added() == null; i++) {
            Thread.sleep(20);
            AppRun.settle(0);
        }
        return added();
    }

    @Test
    public void enterButtonFollowsTheAuthStatus() throws Exception {
        // Status 1/1 sends the enter button straight to the result page.
        Activity search = CompanyApp.tile(auth("1", "1"), 0);
        AppRun.click(search.findViewById(R.id.iv_enter));
        Activity result = AppRun.next();
        assertTrue(result instanceof CompanyEnterResultActivity);
        AppRun.click(result.findViewById(R.id.tv_back));
        assertTrue(result.isFinishing());
        // Once the server reports resultData 2, resuming the search screen asks for the status
        // again and hides the enter button.
        Backend.setRecords("content/advertise/is/user/auth/status", "{\"resultData\": \"2\"}");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        AppRun.settle(0);
        assertEquals(View.GONE, search.findViewById(R.id.iv_enter).getVisibility());
    }

    @Test
    public void bindFindsCompaniesByNameAndBindsTheChosenOne() throws Exception {
        // c1 has status 1 and c2 status 2; both names contain 福, so one search lists both.
        Activity bind = enter(auth("0", "0") + ", \"content/company/account/bind\": \"ok\", \"content/company/query/by/name\":"
                + " [{\"companyId\": \"c1\", \"companyName\": \"福寿园\", \"companyStatus\": 1}, {\"companyId\": \"c2\", \"companyName\": \"园福寿福\", \"companyStatus\": 2}]");
        assertTrue(bind instanceof CompanyBindActivity);
        ((EditText) bind.findViewById(R.id.et_search)).setText("福");
        AppRun.settle(0);
        // Typing alone sends the search with companyName; no key or button is needed.
        assertEquals("福", AppRun.last().query.get("companyName").get(0));
        List<String> names = AppRun.texts(bind.findViewById(R.id.rv_company));
        assertEquals("[福寿园, 园福寿福]", names.toString());
        // The company with status 1 only toasts; the other asks for confirmation, then sends its
        // companyId, opens the result page and finishes the bind screen.
        AppRun.tap(bind.findViewById(R.id.rv_company), 0);
        assertEquals("该公司正在审核中，请稍后再绑定", ShadowToast.getTextOfLatestToast());
        AppRun.tap(bind.findViewById(R.id.rv_company), 1);
        AppRun.confirm();
        Backend.Request request = AppRun.last();
        assertEquals("content/company/account/bind", request.path);
        assertEquals("c2", request.field("companyId"));
        assertTrue(AppRun.next() instanceof CompanyEnterResultActivity);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void formSendsWhatWasFilledIn() throws Exception {
        // An empty field name fills in everything, the licence included.
        Backend.Request request = submitWithout("");
        assertEquals("新公司", request.query.get("companyName").get(0));
        // companyDomain carries the code of the ticked type 陵园, not its name.
        assertEquals("2", request.query.get("companyDomain").get(0));
        // The region path goes out as companyRegion, city and area.
        assertEquals("[11, 1101, 110101]", java.util.Arrays.asList(request.query.get("companyRegion").get(0), request.query.get("city").get(0), request.query.get("area").get(0)).toString());
        assertEquals("010-1 a@b.cn 殡葬服务 8 花圈", request.query.get("companyMobile").get(0) + " " + request.query.get("companyMail").get(0) + " "
                + request.query.get("companyIntroduce").get(0) + " " + request.query.get("majorBusiness").get(0) + " " + request.query.get("majorBusinessName").get(0));
        // A new company sends no id; only a form filled in again carries one.
        assertFalse(request.query.containsKey("id"));
        assertEquals("imageFileAuth licence", request.parts.get(0).name + " " + new String(request.parts.get(0).bytes));
        assertTrue(AppRun.next() instanceof CompanyEnterResultActivity);
    }

    /**
     * submitWithout yields null only when no add request went out within its wait, so the toast
     * checked is the refusal's.
     */
    private static void assertRefused(String field, String toast) throws Exception {
        assertNull(submitWithout(field));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formWantsAType() throws Exception {
        assertRefused("type", "请选择企业类型");
    }

    @Test
    public void formWantsARegion() throws Exception {
        assertRefused("region", "请选择公司所在区域");
    }

    @Test
    public void formWantsAPhone() throws Exception {
        assertRefused("mobile", "请填写联系电话");
    }

    @Test
    public void formWantsAName() throws Exception {
        assertRefused("name", "请填写企业名称");
    }

    @Test
    public void formWantsAnEmail() throws Exception {
        assertRefused("email", "请填写企业邮箱");
    }

    @Test
    public void formWantsAWellFormedEmail() throws Exception {
        assertRefused("emailFormat", "企业邮箱格式不符，请输入正确企业邮箱");
    }

    @Test
    public void formWantsADescription() throws Exception {
        assertRefused("desc", "请填写企业描述");
    }

    @Test
    public void formWantsAMainProduct() throws Exception {
        assertRefused("tag", "请选择主营产品");
    }

    @Test
    public void failedEntryReopensTheFormFilledInFromTheServer() throws Exception {
        // Status 0/3 marks a failed entry whose details come from content/company/detail/query.
        Activity search = CompanyApp.tile(auth("0", "3") + ", \"content/company/add\": 0, \"content/company/detail/query\": {\"id\": \"e5\", \"companyName\": \"旧公司\","
                + " \"companyMobile\": \"020\", \"companyMail\": \"o@p.cn\", \"companyIntroduce\": \"旧简介\", \"companyType\": \"1\", \"companyTypeName\": \"殡仪馆\","
                + " \"companyRegion\": \"44\", \"city\": \"4401\", \"area\": \"440103\", \"companyRegionName\": \"广东\", \"cityName\": \"广州\", \"areaName\": \"荔湾\","
                + " \"majorBusinessName\": [\"骨灰盒\"]}", 0);
        AppRun.click(search.findViewById(R.id.iv_enter));
        // The enter button asks for confirmation before opening the filled-in form.
        AppRun.confirm();
        Activity form = AppRun.next();
        assertTrue(form instanceof CompanyEnterActivity);
        // The region names are joined with spaces into one text.
        assertTrue(AppRun.texts(form.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("旧公司", "殡仪馆", "广东 广州 荔湾", "020")));
        AppRun.click(form.findViewById(R.id.btn_submit));
        // Resubmitting unchanged sends id e5, type 1, majorBusiness 7 (the code of 骨灰盒 in
        // productTypeList, looked up by the stored name) and city 4401.
        Backend.Request added = AppRun.await("content/company/add");
        assertEquals("e5 1 7 4401", added.query.get("id").get(0) + " " + added.query.get("type").get(0) + " "
                + added.query.get("majorBusiness").get(0) + " " + added.query.get("city").get(0));
    }
}
