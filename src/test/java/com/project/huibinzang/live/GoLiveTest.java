/*
 * Covers starting a live broadcast. The create-room request's authState decides between the room
 * setup form, a review toast, an auth screen and a refusal dialog. The setup form is then checked
 * and submitted, and the real-name identity chain is walked. goLive, pickChannel and realNameForm
 * are package-visible static helpers built on LiveApp.main and AppRun; realNameForm itself goes
 * through goLive(2). Multipart requests are checked by part name and byte count.
 */
package com.project.huibinzang.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.activity.BroadcastProtocolActivity;
import com.project.huibinzang.ui.homepage.activity.GetAuthenticationActivity;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.activity.LiveInfoActivity;
import com.project.huibinzang.ui.homepage.activity.RealNameAuthenticationActivity;
import com.project.huibinzang.ui.homepage.activity.SubmitRealNameCertificationActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

import static com.project.huibinzang.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Going live: the auth gate, the room setup form and the identity chain. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * Two channels, codes 1 and 2, so picker position 1 is code 2; the trailing comma lets callers
     * append further records.
     */
    static final String CHANNELS = "\"system/masterData/list\": {\"resultData\": [{\"code\": \"1\", \"value\": \"殡葬\"}, {\"code\": \"2\", \"value\": \"陵园\"}]},";

    /** The live tab's go-live button, answered with the auth state; the screen it opens. */
    static Activity goLive(int authState) throws Exception {
        // The create-room answer carries the auth state and the new live id L9; the result is the
        // next started activity, which is null when the state starts none.
        Activity main = LiveApp.main(CHANNELS + "\"content/app/live/create/room\": {\"authState\": " + authState + ", \"liveId\": \"L9\"}");
        AppRun.click(LiveApp.liveTab(main).getView().findViewById(R.id.ib_live));
        return AppRun.next();
    }

    /** Picks the channel at the position in the setup form's channel picker. */
    static void pickChannel(Activity setup, int position) {
        // Opens the channel dialog; its picker is the content view's first child, with the list at
        // child 2 and the confirm control at child 2 of child 0.
        AppRun.click(setup.findViewById(R.id.sv_live_broadcast_channel));
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) picker.getChildAt(2)).performItemClick(null, position, position);
        AppRun.click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void goLiveFromTheHomePopupOpensTheRoomSetupForTheNewLive() throws Exception {
        // The same create-room answer, reached through the home page's scan popup and its tv_live
        // entry instead of the live tab.
        Activity main = LiveApp.main(CHANNELS + "\"content/app/live/create/room\": {\"authState\": 1, \"liveId\": \"L9\"}");
        AppRun.click(main.findViewById(R.id.img_24));
        AppRun.click(AppRun.fragment(main, HomePageFragment.class)
                .scanPopup.getContentView().findViewById(R.id.tv_live));
        Activity setup = AppRun.next();
        assertTrue(setup instanceof LiveInfoActivity);
        assertEquals("L9", setup.getIntent().getStringExtra("liveId"));
    }

    @Test
    public void goLiveFromTheHomePopupClosesItsLoadingWhenTheRequestFails() throws Exception {
        // No create-room answer is seeded, so the request fails; the failure must toast and close
        // the loading dialog.
        Activity main = LiveApp.main("\"content/app/live/home/list\": []");
        AppRun.click(main.findViewById(R.id.img_24));
        AppRun.click(AppRun.fragment(main, HomePageFragment.class)
                .scanPopup.getContentView().findViewById(R.id.tv_live));
        assertEquals("请检查网络状况", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goLiveWaitsWhileUnderReviewAndAsksForAuthWithoutIt() throws Exception {
        // State 0 starts nothing and toasts that review is pending; state 3 opens the auth screen.
        assertNull(goLive(0));
        assertEquals("认证审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(goLive(3) instanceof GetAuthenticationActivity);
    }

    @Test
    public void roomSetupSendsTheFormWithTheCoverAndStartsPublishing() throws Exception {
        Activity setup = goLive(1);
        // The cover is chosen through the album option and returned as a single result_images
        // path; it is later sent as a 7-byte coverImg part.
        AppRun.click(setup.findViewById(R.id.ll_handCardPic));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        AppRun.answer(setup, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images",
                new ArrayList<>(Collections.singletonList(LiveApp.image("cover.png")))));
        pickChannel(setup, 1);
        type(setup, R.id.et_title, "清明追思");
        type(setup, R.id.et_pwd, "123456");
        // Two phone numbers joined by # are expected back comma-joined as publishPasswordPhones.
        type(setup, R.id.et_phone, "13900000001#13900000002");
        // ll_start_lp is clicked before start, and the request must carry needRecord true.
        AppRun.click(setup.findViewById(R.id.ll_start_lp));
        AppRun.click(setup.findViewById(R.id.tv_start));

        Backend.Request sent = AppRun.last("content/app/live/complete/room/info");
        // Each field is the first value of its query list; channel 2 is the code at picker
        // position 1.
        assertEquals("[L9, 2, 清明追思, 123456, 13900000001,13900000002, true]", java.util.Arrays.asList(sent.query.get("liveId").get(0),
                sent.query.get("channel").get(0), sent.query.get("title").get(0), sent.query.get("password").get(0),
                sent.query.get("publishPasswordPhones").get(0), sent.query.get("needRecord").get(0)).toString());
        assertEquals("coverImg", sent.parts.get(0).name);
        assertEquals(7, sent.parts.get(0).bytes.length);
        // settle(1000) lets delayed work run, after which the publishing room for L9 is expected.
        AppRun.settle(1000);
        Activity room = AppRun.next();
        assertTrue(room instanceof HbzLiveActivity);
        assertTrue(room.getIntent().getBooleanExtra("isPublish", false));
        assertEquals("L9", room.getIntent().getStringExtra("LiveId"));
    }

    @Test
    public void roomSetupWithoutChannelsTakesTheChannelTap() throws Exception {
        // No master data is seeded, so the channel list is empty; tapping the channel field must
        // not fail, and start still reports the missing channel.
        Activity main = LiveApp.main("\"content/app/live/create/room\": {\"authState\": 1, \"liveId\": \"L9\"}");
        AppRun.click(LiveApp.liveTab(main).getView().findViewById(R.id.ib_live));
        Activity setup = AppRun.next();
        AppRun.click(setup.findViewById(R.id.sv_live_broadcast_channel));
        AppRun.click(setup.findViewById(R.id.tv_start));
        assertEquals("频道不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomSetupChecksChannelTitleAndPassword() throws Exception {
        Activity setup = goLive(1);
        AppRun.click(setup.findViewById(R.id.tv_start));
        assertEquals("频道不能为空", ShadowToast.getTextOfLatestToast());
        pickChannel(setup, 0);
        // With a channel but no title, start is disabled, yet a click still produces the title
        // toast.
        assertFalse(setup.findViewById(R.id.tv_start).isEnabled());
        AppRun.click(setup.findViewById(R.id.tv_start));
        assertEquals("直播标题不能为空", ShadowToast.getTextOfLatestToast());
        type(setup, R.id.et_title, "清明追思");
        // A five-digit password enables start but fails the six-digit check, and no room info
        // request is sent.
        type(setup, R.id.et_pwd, "12345");
        assertTrue(setup.findViewById(R.id.tv_start).isEnabled());
        AppRun.click(setup.findViewById(R.id.tv_start));
        assertEquals("请输入6位数密码", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.last("content/app/live/complete/room/info"));
    }

    /** From a refused auth (state 2) through the agreement to the real-name form, filled but for the fields given empty. */
    static Activity realNameForm(String name, String idNumber) throws Exception {
        // State 2 starts nothing and shows a refusal dialog whose confirm opens the auth screen.
        Activity auth = goLive(2);
        assertNull(auth);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("审核被拒！请重新提交", ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        AppRun.click(refused.findViewById(R.id.tv_sure));
        auth = AppRun.next();
        assertTrue(auth instanceof GetAuthenticationActivity);
        AppRun.click(auth.findViewById(R.id.tv_immediate_authentication));
        Activity agreement = AppRun.next();
        assertTrue(agreement instanceof BroadcastProtocolActivity);
        // The agreement's button stays disabled until rb_ok is checked.
        assertFalse(agreement.findViewById(R.id.tv_immediate_authentication).isEnabled());
        AppRun.click(agreement.findViewById(R.id.rb_ok));
        assertTrue(agreement.findViewById(R.id.tv_immediate_authentication).isEnabled());
        AppRun.click(agreement.findViewById(R.id.tv_immediate_authentication));
        Activity form = AppRun.next();
        assertTrue(form instanceof RealNameAuthenticationActivity);
        type(form, R.id.et_name, name);
        type(form, R.id.et_id_card, idNumber);
        // Two photo slots, hand card then card back, each filled through the album answer.
        int[] slots = {R.id.ll_handCardPic, R.id.ll_cardBackPic};
        for (int i = 0; i < 2; i++) {
            AppRun.click(form.findViewById(slots[i]));
            AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
            AppRun.answer(form, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images",
                    new ArrayList<>(Collections.singletonList(LiveApp.image("card" + i + ".png")))));
        }
        return form;
    }

    @Test
    public void identityChainSubmitsNameNumberAndBothCardPhotos() throws Exception {
        Activity form = realNameForm("张三", "110101199001011234");
        assertTrue(form.findViewById(R.id.tv_next_step).isEnabled());
        // The first submit answers dataCode 0 with a message that must be toasted as the loading
        // dialog closes; dataCode 1 then lets the submit through.
        Backend.setRecords("account/app/advance/auth/submit", "{\"dataCode\": 0, \"respMsg\": \"稍后再试\"}");
        AppRun.click(form.findViewById(R.id.tv_next_step));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Backend.setRecords("account/app/advance/auth/submit", "{\"dataCode\": 1}");
        AppRun.click(form.findViewById(R.id.tv_next_step));
        Backend.Request sent = AppRun.last("account/app/advance/auth/submit");
        assertEquals("张三", sent.query.get("realName").get(0));
        assertEquals("110101199001011234", sent.query.get("identificationNum").get(0));
        // Part order follows the slots: hand card first, card back second.
        assertEquals("handCardPic", sent.parts.get(0).name);
        assertEquals("cardBackPic", sent.parts.get(1).name);
        assertTrue(AppRun.next() instanceof SubmitRealNameCertificationActivity);
    }

    @Test
    public void identityFormNeedsNameAndNumber() throws Exception {
        // With an empty name, next step is disabled and a click toasts the name message; an empty
        // number then toasts its own message, and nothing is sent.
        Activity form = realNameForm("", "110101199001011234");
        assertFalse(form.findViewById(R.id.tv_next_step).isEnabled());
        AppRun.click(form.findViewById(R.id.tv_next_step));
        assertEquals("提交姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id_card, "");
        AppRun.click(form.findViewById(R.id.tv_next_step));
        assertEquals("提交身份证号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.last("account/app/advance/auth/submit"));
    }
}
