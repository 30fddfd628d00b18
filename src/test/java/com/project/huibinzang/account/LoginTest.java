/*
 * Tests the login screen against a seed whose login path returns a token and whose account detail
 * gives account 1002. login() starts the backend before launching the screen, so a login stored
 * beforehand is sent as soon as the screen starts. The static helpers are shared with the register
 * and forgot-password tests: privacy answers the dialog shown last, region runs the region screen
 * and hands its result back by hand, and refused checks that a button only toasts.
 */
package com.project.huibinzang.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.RegisterSelectRegionActivity;
import com.project.huibinzang.ui.common.activity.SimpleWebViewActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static com.project.huibinzang.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with the privacy dialog, its region choice and its input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static Activity login() throws Exception {
        AppRun.backend("{\"auth/check/login\": \"t2\", \"account/get/account/detail\": {\"accountId\": 1002, \"userName\": \"李四\"}}");
        return AppRun.launch(LoginActivity.class, new Intent());
    }

    /** Clicks the privacy dialog's agree (true) or cancel (false) button. */
    static void privacy(boolean agree) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a step that opened no dialog fails here
        // instead of clicking a dismissed one.
        assertTrue(dialog.isShowing());
        AppRun.click(dialog.findViewById(agree ? R.id.tv_ok : R.id.tv_cancel));
    }

    /** Opens the region list from the screen, picks a row and hands the result back. */
    static void region(Activity screen, int row) {
        AppRun.click(screen.findViewById(R.id.tv_phone_select));
        // Under Robolectric a started activity is only recorded, so the asked intent is taken from
        // the screen and the region screen is launched with it by hand.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity regions = AppRun.launch(RegisterSelectRegionActivity.class, asked);
        RecyclerView list = regions.findViewById(R.id.recyclerView);
        // The rows come in this order, so row 1 means +852 and row 2 means +853.
        assertEquals(Arrays.asList("中国大陆 (+86)", "中国香港 (+852)", "中国澳门 (+853)", "中国台湾 (+886)"), AppRun.texts(list));
        AppRun.click(list.getChildAt(row));
        // Clicking a row is expected to set the region screen's result and finish it.
        assertTrue(regions.isFinishing());
        // The result is handed back to the asking screen by hand, using the code and intent the
        // region screen set.
        shadowOf(screen).receiveResult(asked, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
    }

    @Test
    public void loginRunsOnlyOnceThePrivacyPolicyIsAgreed() throws Exception {
        Activity login = login();
        type(login, R.id.et_mobile, "13900000000");
        type(login, R.id.et_pwd, "secret1");
        AppRun.click(login.findViewById(R.id.btn_login));
        // Cancelling must send nothing, so the request list stays empty.
        privacy(false);
        assertTrue(Backend.requests().isEmpty());

        // A second press shows the dialog again; agreeing sends the login, whose answer stores
        // account 1002 from the seed and turns auto login on.
        AppRun.click(login.findViewById(R.id.btn_login));
        privacy(true);
        Backend.Request sent = Backend.requests().get(0);
        assertEquals("auth/check/login", sent.path);
        assertEquals("13900000000", sent.field("username"));
        assertEquals("secret1", sent.field("password"));
        assertEquals("1002", SharedPreUtils.getInstance().getValue("accountId", ""));
        assertTrue(SharedPreUtils.getInstance().getValue("isAutoLogin", false));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next() instanceof MainActivity);
    }

    @Test
    public void otherRegionPrefixesTheMobile() throws Exception {
        Activity login = login();
        region(login, 1);
        type(login, R.id.et_mobile, "91234567");
        type(login, R.id.et_pwd, "secret1");
        AppRun.click(login.findViewById(R.id.btn_login));
        privacy(true);

        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_phone_select)).getText().toString());
        // The region code without its plus is put before the typed number: 852 followed by
        // 91234567 gives 85291234567.
        assertEquals("85291234567", Backend.requests().get(0).field("username"));
    }

    @Test
    public void protocolLinksOpenTheirPages() throws Exception {
        // The user protocol URL is read from preferences, so it is saved before the screen
        // launches.
        SharedPreUtils.getInstance().saveValue("userProtocol", "http://127.0.0.1/user");
        Activity login = login();
        AppRun.click(login.findViewById(R.id.tv_user_protocol));
        // getNextStartedActivity takes the intent off the recorded list, so each click's intent is
        // read right after that click.
        Intent user = shadowOf(login).getNextStartedActivity();
        AppRun.click(login.findViewById(R.id.tv_privacy_protocol));
        Intent privacy = shadowOf(login).getNextStartedActivity();

        assertEquals(SimpleWebViewActivity.class.getName(), user.getComponent().getClassName());
        // Title and URL are joined so one assertion checks both extras.
        assertEquals("用户协议 http://127.0.0.1/user", user.getStringExtra("string_title") + " " + user.getStringExtra("string_url"));
        assertEquals("隐私协议", privacy.getStringExtra("string_title"));
    }

    @Test
    public void storedLoginLogsInByItself() throws Exception {
        // With isAutoLogin and the credentials stored before launch, the screen sends the login
        // with no click at all.
        AppRun.storeLogin("13800000000", "secret");
        login();

        assertEquals("13800000000", Backend.requests().get(0).field("username"));
        assertEquals("自动登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next() instanceof MainActivity);
    }

    /** Clicks the button and checks that it shows the toast and sends nothing. */
    static void refused(Activity screen, int button, String toast) {
        // The count is taken before the click, so the check holds whatever earlier steps sent.
        int sent = Backend.requests().size();
        AppRun.click(screen.findViewById(button));
        // The latest toast persists across clicks; consecutive refusals expect different texts, so
        // a click that showed no toast fails here.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Backend.requests().size());
    }

    @Test
    public void loginRefusesEachMissingField() throws Exception {
        Activity login = login();
        // Fields are filled one at a time so each refusal message is reached in order; five
        // characters fail the length rule.
        refused(login, R.id.btn_login, "请输入手机号");
        type(login, R.id.et_mobile, "13900000000");
        refused(login, R.id.btn_login, "请输入密码");
        type(login, R.id.et_pwd, "12345");
        refused(login, R.id.btn_login, "请输入6到16位密码");
    }
}
