/*
 * Exercises MainActivity's handling of a VIEW intent whose URI packs type, id and param with ==
 * and && separators. route resets the backend and stores a login, accountId 1001 and the camera
 * and audio permissions. It then launches MainActivity with the built URI and returns the intent
 * that launch started. The first test checks one route per type plus a bare URI that starts
 * nothing; the second checks the password dialog that routes 21 and 22 show before opening.
 */
package com.project.huibinzang.homepage;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.MainActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.WebViewActivity;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.mine.activity.RecordAndBroadcastDetailsActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's wake-up routes: a link "...??type==T&&id==ID&&param==P" opens the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpRouteTest {

    /** Starts MainActivity (after a stored login) with the route and returns what it opened. */
    private static Intent route(String type, String id, String param) throws Exception {
        // Resetting the backend on each call keeps every launch independent when one test routes
        // several times.
        AppRun.backend("");
        AppRun.storeLogin("13800000000", "secret");
        // This stored accountId is what route 7 writes into the demand URL's empty accountId
        // parameter.
        SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).saveValue("accountId", "1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // param is URI-encoded so commas, slashes and query characters inside it survive being
        // embedded in the route.
        AppRun.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("hbz://open??type==" + type + "&&id==" + id + "&&param==" + Uri.encode(param))));
        return AppRun.started();
    }

    @Test
    public void eachRouteOpensItsScreen() throws Exception {
        // Type 1 opens the article screen with its content id and a fixed title extra.
        Intent opened = route("1", "c1", "资讯");
        assertEquals(ReplyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra("key_content_id"));
        assertEquals("资讯详情", opened.getStringExtra("key_title"));

        opened = route("5", "t1", "");
        assertEquals(FindDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t1", opened.getStringExtra("key"));

        // Route 7 fills the empty accountId with the stored 1001 and keeps only what precedes the
        // comma, so a=1,2 becomes a=1; content_type is expected to be 2.
        opened = route("7", "d1", "http://x.example/d?accountId=&a=1,2");
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://x.example/d?accountId=1001&a=1", opened.getStringExtra("string_url"));
        assertEquals("需求详情", opened.getStringExtra("string_title"));
        assertEquals(2, opened.getIntExtra("content_type", 0));

        opened = route("18", "7", "");
        assertEquals(PersonalHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("accountId"));

        // Route 19 starts a plain VIEW intent on param, with no component.
        opened = route("19", "", "http://x.example/page");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://x.example/page", opened.getDataString());

        opened = route("22", "L2", "");
        assertEquals(RecordAndBroadcastDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("L2", opened.getStringExtra("liveId"));

        // A URI without the ?? part starts nothing.
        AppRun.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("hbz://open")));
        assertNull(AppRun.started());
    }

    /** Types the password into the shown dialog and confirms it. */
    private static void enter(String password) {
        // Takes the latest dialog, so it must follow the route that showed it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        AppRun.click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void liveRoutesCheckThePassword() throws Exception {
        // Route 21 starts nothing at first and shows a password dialog; its param x,123456 carries
        // the expected password after the comma.
        assertNull(route("21", "L1", "x,123456"));
        // A wrong password toasts and starts nothing, leaving the dialog open for a second try.
        enter("000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started());
        enter("123456");
        Intent live = AppRun.started();
        assertEquals(HbzLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("L1", live.getStringExtra("LiveId"));
        // The default of true makes a missing isPublish extra fail the check.
        assertFalse(live.getBooleanExtra("isPublish", true));

        // Route 22 takes the whole param 654321 as its password; with an empty param, as in the
        // first test, it opens directly.
        assertNull(route("22", "L2", "654321"));
        enter("000000");
        assertNull(AppRun.started());
        enter("654321");
        assertEquals("L2", AppRun.started().getStringExtra("liveId"));
    }
}
