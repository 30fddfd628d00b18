/*
 * Drives the forgot-password screen, reached from the login screen of a first open, with a seed
 * that answers the two captcha paths with different ids. Each test builds its own screen through
 * forget(), types into fields and checks the last request recorded, the toast and the stored
 * login. The refusal checks reuse LoginTest.refused, which asserts that a click only toasts and
 * sends nothing.
 */
package com.project.huibinzang.account;

import android.app.Activity;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.ForgetPasswordActivity;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.project.huibinzang.AppRun.type;
import static com.project.huibinzang.account.LoginTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgot password, from the app's first open: the captcha for the chosen region, then the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    static Activity forget() throws Exception {
        // The two captcha paths get distinct ids, so the id sent with the reset shows which
        // captcha request the screen used.
        Activity login = AppRun.firstOpen("{\"account/find/pwd/captcha/get\": \"v86\", \"account/fastoo/find/pwd/captcha/get\": \"v852\"}");
        assertTrue(login instanceof LoginActivity);
        AppRun.click(login.findViewById(R.id.tv_forget));
        Activity forget = AppRun.next();
        assertTrue(forget instanceof ForgetPasswordActivity);
        return forget;
    }

    @Test
    public void captchaThenNewPasswordResetsIt() throws Exception {
        Activity forget = forget();
        type(forget, R.id.et_mobile, "13900000000");
        AppRun.click(forget.findViewById(R.id.btn_get_code));
        assertEquals("account/find/pwd/captcha/get", AppRun.last().path);
        assertEquals("[13900000000]", AppRun.last().query.get("mobile").toString());
        // After the captcha request the code button is expected to be disabled.
        assertFalse(forget.findViewById(R.id.btn_get_code).isEnabled());

        type(forget, R.id.et_captcha, "5678");
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_pwd2, "newpass1");
        AppRun.click(forget.findViewById(R.id.btn_verify));
        Backend.Request reset = AppRun.last();
        assertEquals("account/mobile/reset/password", reset.path);
        // authCodeId must echo v86, the id the seed returned for the mainland captcha path, so the
        // reset is tied to that captcha.
        assertEquals("{mobile=[13900000000], authCode=[5678], authCodeId=[v86], password=[newpass1], confirmPassword=[newpass1]}",
                reset.fields.toString());
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        // The reset also overwrites login_pwd, the stored password a stored login is sent with.
        assertEquals("newpass1", SharedPreUtils.getInstance().getValue("login_pwd", ""));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void otherRegionAsksTheOtherCaptcha() throws Exception {
        Activity forget = forget();
        // Row 1 of the region list is +852, which switches the captcha path and prefixes the
        // mobile: 91234567 is sent as 85291234567.
        LoginTest.region(forget, 1);
        type(forget, R.id.et_mobile, "91234567");
        AppRun.click(forget.findViewById(R.id.btn_get_code));

        assertEquals("account/fastoo/find/pwd/captcha/get", AppRun.last().path);
        assertEquals("[85291234567]", AppRun.last().query.get("mobile").toString());
    }

    @Test
    public void captchaRefusesAMissingOrWrongMobile() throws Exception {
        Activity forget = forget();
        refused(forget, R.id.btn_get_code, "请先输入手机号");
        // Five digits pass the empty check but fail the format check, so the second toast differs
        // from the first.
        type(forget, R.id.et_mobile, "12345");
        refused(forget, R.id.btn_get_code, "请输入正确的手机号");
    }

    @Test
    public void resetRefusesEachMissingOrWrongField() throws Exception {
        Activity forget = forget();
        // Each field is filled only after its own refusal is seen, so every check runs with all
        // earlier fields valid: five characters fail the 6-to-16 length rule, and a differing
        // second password fails the match.
        refused(forget, R.id.btn_verify, "请先输入手机号");
        type(forget, R.id.et_mobile, "13900000000");
        refused(forget, R.id.btn_verify, "请输入验证码");
        type(forget, R.id.et_captcha, "5678");
        refused(forget, R.id.btn_verify, "请输入密码");
        type(forget, R.id.et_pwd, "12345");
        refused(forget, R.id.btn_verify, "请输入6到16位密码");
        type(forget, R.id.et_pwd, "newpass1");
        refused(forget, R.id.btn_verify, "请再次输入密码");
        type(forget, R.id.et_pwd2, "newpass2");
        refused(forget, R.id.btn_verify, "两次密码输入不一致");
    }
}
