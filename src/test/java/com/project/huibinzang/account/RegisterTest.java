/*
 * Walks registration from the login screen's register link: step one asks a captcha and registers,
 * step two fills the profile through two picker dialogs and saves it. The seed answers each
 * captcha path with its own id, registration with a token, the account detail with account 1003,
 * and the domain and province lists with two entries each, so picked rows map to known codes. pick
 * finds the picker's lists and its confirm label by walking the latest dialog's view tree with
 * views.
 */
package com.project.huibinzang.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.RegisterStepOneActivity;
import com.project.huibinzang.ui.common.activity.RegisterStepTwoActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.project.huibinzang.AppRun.type;
import static com.project.huibinzang.account.LoginTest.privacy;
import static com.project.huibinzang.account.LoginTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering in two steps: the captcha, the region, the account; then the profile's pickers. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    static Activity stepOne() throws Exception {
        // Domain codes 7 and 8 and province ids 11 and 31 are what the edit request later carries
        // for rows 0 and 1.
        AppRun.backend("{\"account/captcha/get\": \"c86\", \"account/fastoo/captcha/get\": \"c853\", \"account/register\": \"t3\","
                + " \"account/get/account/detail\": {\"accountId\": 1003, \"userName\": \"王五\"},"
                + " \"system/masterData/list\": {\"resultData\": [{\"code\": \"7\", \"value\": \"殡仪服务\"}, {\"code\": \"8\", \"value\": \"陵园\"}]},"
                + " \"system/location/province/all/query\": [{\"areaId\": 11, \"areaName\": \"北京\"}, {\"areaId\": 31, \"areaName\": \"上海\"}]}");
        Activity login = AppRun.launch(LoginActivity.class, new Intent());
        AppRun.click(login.findViewById(R.id.tv_register));
        Activity stepOne = AppRun.next();
        assertTrue(stepOne instanceof RegisterStepOneActivity);
        return stepOne;
    }

    /** The views of the type under the view, in layout order. */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        // The view is checked before its children, giving layout order; found is filled in place
        // and also returned.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** In the picker shown last, clicks the row of each list in turn, then confirms. */
    static void pick(int... rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> lists = views(picker, ListView.class, new ArrayList<ListView>());
        for (int i = 0; i < rows.length; i++) {
            // Each list's item click listener gets the row as both position and id, with no view
            // passed.
            lists.get(i).performItemClick(null, rows[i], rows[i]);
        }
        for (TextView text : views(picker, TextView.class, new ArrayList<TextView>())) {
            // Every text view whose text equals the confirm label is clicked, so a picker showing
            // that label twice would be confirmed twice.
            if ("确定".contentEquals(text.getText())) {
                AppRun.click(text);
            }
        }
    }

    static String result(Activity screen, int selectView) {
        // The select view's texts come back as one list string, so callers check the picked value
        // with contains.
        return AppRun.texts(screen.findViewById(selectView)).toString();
    }

    @Test
    public void registerInTwoSteps() throws Exception {
        Activity stepOne = stepOne();
        type(stepOne, R.id.et_mobile, "13900000000");
        AppRun.click(stepOne.findViewById(R.id.btn_get_code));
        // Asking for a captcha here raises the privacy dialog, which must be agreed before the
        // request goes out.
        privacy(true);
        // Index 0 relies on no request having been sent before the captcha.
        assertEquals("account/captcha/get", Backend.requests().get(0).path);
        assertEquals("[13900000000]", Backend.requests().get(0).query.get("mobile").toString());

        type(stepOne, R.id.et_capatch, "1234");
        type(stepOne, R.id.et_pwd, "secret1");
        AppRun.click(stepOne.findViewById(R.id.btn_register));
        Backend.Request register = Backend.requests().get(1);
        // capatchCodeId echoes c86, the id the seed gave the mainland captcha path.
        assertEquals("{capatchCode=[1234], capatchCodeId=[c86], mobile=[13900000000], password=[secret1]}", register.fields.toString());
        assertEquals("t3", SharedPreUtils.getInstance().getValue("loginToken", ""));

        Activity stepTwo = AppRun.next();
        assertTrue(stepTwo instanceof RegisterStepTwoActivity);
        // The user name field is filled from the account detail the seed returned after
        // registering.
        assertEquals("王五", ((TextView) stepTwo.findViewById(R.id.et_username)).getText().toString());
        AppRun.click(stepTwo.findViewById(R.id.sv_domain));
        // Row 1 is code 8 in the domain list and area 31 in the province list, which reappear as
        // domain=[8] and city=[31] in the edit request.
        pick(1);
        AppRun.click(stepTwo.findViewById(R.id.sv_city));
        pick(1);
        assertTrue(result(stepTwo, R.id.sv_domain).contains("陵园"));
        assertTrue(result(stepTwo, R.id.sv_city).contains("上海"));
        type(stepTwo, R.id.et_company, "汇殡葬");
        AppRun.click(stepTwo.findViewById(R.id.btn_register));

        // The edit is expected second to last, with one more request recorded after it.
        Backend.Request edit = Backend.requests().get(Backend.requests().size() - 2);
        assertEquals("account/edit", edit.path);
        // gender goes as 1 without being set here, and the untouched job and introduce fields go
        // as empty strings.
        assertEquals("{accountId=[1003], userName=[王五], gender=[1], companyName=[汇殡葬], positionName=[],"
                + " domain=[8], city=[31], introduce=[]}", edit.fields.toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next() instanceof MainActivity);
    }

    @Test
    public void otherRegionAsksTheOtherCaptcha() throws Exception {
        Activity stepOne = stepOne();
        // Row 2 is +853, so the other captcha path is asked and 6123456 is sent as 8536123456.
        LoginTest.region(stepOne, 2);
        type(stepOne, R.id.et_mobile, "6123456");
        AppRun.click(stepOne.findViewById(R.id.btn_get_code));
        privacy(true);

        assertEquals("account/fastoo/captcha/get", Backend.requests().get(0).path);
        assertEquals("[8536123456]", Backend.requests().get(0).query.get("mobile").toString());
    }

    @Test
    public void captchaNeedsAMobile() throws Exception {
        // On this screen the empty-mobile message differs from the one register shows.
        refused(stepOne(), R.id.btn_get_code, "请输入手机号");
    }

    @Test
    public void registerRefusesEachMissingField() throws Exception {
        Activity stepOne = stepOne();
        refused(stepOne, R.id.btn_register, "请先输入手机号");
        type(stepOne, R.id.et_mobile, "13900000000");
        refused(stepOne, R.id.btn_register, "请输入验证码");
        type(stepOne, R.id.et_capatch, "1234");
        refused(stepOne, R.id.btn_register, "请输入密码");
        type(stepOne, R.id.et_pwd, "12345");
        refused(stepOne, R.id.btn_register, "请输入6到16位密码");
    }

    @Test
    public void profileEditRefusesEachMissingField() throws Exception {
        stepOne();
        // The app's user is set directly, with an empty name, so step two can be launched without
        // step one's register.
        UserInfoBean user = new UserInfoBean();
        user.setAccountId(1003);
        user.setUserName("");
        ((App) RuntimeEnvironment.getApplication()).setUserInfo(user);
        Activity edit = AppRun.launch(RegisterStepTwoActivity.class, new Intent());

        refused(edit, R.id.btn_register, "请选择头像");
        AppRun.click(edit.findViewById(R.id.iv_user));
        // The avatar pick is answered by hand with a result_images list holding one path, which
        // satisfies the avatar check.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        ArrayList<String> images = new ArrayList<>();
        images.add("/sdcard/head.png");
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images", images));
        refused(edit, R.id.btn_register, "请输入用户名");
        type(edit, R.id.et_username, "王五");
        refused(edit, R.id.btn_register, "请输入任职公司");
        type(edit, R.id.et_company, "汇殡葬");
        refused(edit, R.id.btn_register, "请输入当前职位");
        type(edit, R.id.et_job, "经理");
        refused(edit, R.id.btn_register, "请选择所在领域");
        AppRun.click(edit.findViewById(R.id.sv_domain));
        // Row 0 of each picker is enough to get past the selection checks.
        pick(0);
        refused(edit, R.id.btn_register, "请选择所在省市");
        AppRun.click(edit.findViewById(R.id.sv_city));
        pick(0);
        // Every other field is set by now, so only the self introduction is left to refuse.
        refused(edit, R.id.btn_register, "请输入自我介绍");

        user.setUserName(null);
        // With a null user name a fresh step two is expected to show an empty name field.
        assertEquals("", ((TextView) AppRun.launch(RegisterStepTwoActivity.class, new Intent()).findViewById(R.id.et_username)).getText().toString());
    }
}
