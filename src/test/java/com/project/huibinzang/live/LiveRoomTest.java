/*
 * Robolectric tests of a live room: one follows the host from the GoLiveTest setup through
 * publishing, chat and ending, and the others enter as a viewer from the live tab's first channel
 * page. detail builds the init answer, say sends a chat line and chat reads the chat list. The
 * viewer tests share enter and the LIVES and ROOM seeds. Both paths call LiveApp.latency just
 * before the room starts, so answers reach the main looper 100 ms late and the tests settle for
 * time before checking.
 */
package com.project.huibinzang.live;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.fragment.SonLiveBroadcastFragment;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live room, as its host (after the room setup) and as a viewer (from the live tab). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Builds the viewer init answer for live L1, with likeCount 3. The token, roomId, owner and
     * name are the caller's; the host test passes the roomId its start request sent, and the
     * ended-live test passes an empty token.
     */
    static String detail(String token, String roomId, int accountId, String userName) {
        return "{\"token\": \"" + token + "\", \"likeCount\": 3, \"liveInfo\": {\"liveId\": \"L1\", \"accountId\": " + accountId
                + ", \"roomId\": \"" + roomId + "\", \"userName\": \"" + userName + "\", \"headImage\": \"h.png\"}}";
    }

    /**
     * Types into the room's input and taps send; the line shows only once the caller settles the
     * looper.
     */
    static void say(Activity room, String text) {
        AppRun.type(room, R.id.input_editor, text);
        AppRun.click(room.findViewById(R.id.input_send));
    }

    /**
     * The texts of every chat row, in list order, including system lines such as the entry notice.
     */
    static List<String> chat(Activity room) {
        return AppRun.texts(room.findViewById(R.id.chat_listview));
    }

    @Test
    public void hostPublishesChatsAndEndsTheLiveOnce() throws Exception {
        Activity setup = GoLiveTest.goLive(1);
        // The start answer gives live id L9, which the room's own start request is later checked
        // for.
        Backend.setRecords("content/app/live/start", "{\"liveInfo\": {\"liveId\": \"L9\"}}");
        GoLiveTest.pickChannel(setup, 0);
        AppRun.type(setup, R.id.et_title, "清明追思");
        AppRun.click(setup.findViewById(R.id.tv_start));
        AppRun.settle(1000);
        // Latency begins after the setup has settled, so only the room's answers are delayed. The
        // room's window is up before them, and the preparing popup can be read first.
        LiveApp.latency();
        Activity room = AppRun.next();
        assertTrue(room instanceof HbzLiveActivity);
        PopupWindow preparing = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("直播准备中...", ((TextView) preparing.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // The room sends the start request some time after it opens, so the loop settles in 10 ms
        // steps until Backend has recorded it.
        while (AppRun.last("content/app/live/start") == null) {
            AppRun.settle(10);
        }
        Backend.Request started = AppRun.last("content/app/live/start");
        assertEquals("L9", started.field("liveId"));
        // The server keeps the published stream as the live's room.
        Backend.setRecords("content/app/viewer/live/init", detail("host-token", started.field("roomId"), 1001, "张三"));
        // Only once the init answer carries the start's roomId and the host's account 1001 does
        // the room fill in, within this 2 s settle. Being the host's own room hides the follow
        // button.
        AppRun.settle(2000);
        assertEquals("L9", AppRun.last("content/app/viewer/live/init").query.get("liveId").get(0));
        assertEquals("张三", ((TextView) room.findViewById(R.id.tv_holder_name)).getText().toString());
        assertFalse(room.findViewById(R.id.tv_gz).isShown());

        say(room, "开播了");
        AppRun.settle(100);
        assertTrue(chat(room).toString(), chat(room).contains("开播了"));

        // Back asks to confirm the end. Confirming finishes the room and sends exactly one close
        // request, carrying L1 from the init answer rather than L9 from the start.
        AppRun.click(room.findViewById(R.id.btn_black));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确认结束当前直播？", ((TextView) exit.findViewById(R.id.tv_title)).getText().toString());
        AppRun.click(exit.findViewById(R.id.tv_sure));
        AppRun.settle(500);
        assertTrue(room.isFinishing());
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.equals("content/app/live/close")).count());
        assertEquals("L1", AppRun.last("content/app/live/close").field("liveId"));
    }

    /**
     * Two lives for the first page. L1 is open, and L2 carries password 888888, which
     * privateLiveAsksItsPassword enters. The trailing comma lets a further seed follow.
     */
    static final String LIVES = GoLiveTest.CHANNELS + "\"content/app/live/home/list\": [{\"liveId\": \"L1\", \"title\": \"清明直播\", \"userName\": \"李四\", \"coverImg\": \"\","
            + " \"destinationPath\": \"\", \"password\": \"\"}, {\"liveId\": \"L2\", \"title\": \"私密直播\", \"userName\": \"王五\", \"coverImg\": \"\","
            + " \"destinationPath\": \"\", \"password\": \"888888\"}],";

    /** A viewer enters the live at the position of the live tab's first page. */
    static Activity enter(String seed, int position) throws Exception {
        // position picks the tile; latency is set after the tap and before the room starts, as in
        // the host test.
        Activity main = LiveApp.main(LIVES + seed);
        SonLiveBroadcastFragment page = AppRun.fragment(LiveApp.liveTab(main).getChildFragmentManager(), SonLiveBroadcastFragment.class);
        AppRun.click(((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getChildAt(position));
        LiveApp.latency();
        return AppRun.next();
    }

    /**
     * Viewer answers: the like returns 9, the count the room then shows; the follow returns 1; the
     * share details; and the init for L1 hosted by 2002.
     */
    static final String ROOM = "\"content/app/live/like\": \"9\", \"account/save/attention/fans\": 1,"
            + " \"content/share/query/details\": {\"shareURL\": \"http://s/L1\", \"shareTitle\": \"清明直播\"},"
            + " \"content/app/viewer/live/init\": " + detail("viewer-token", "R1", 2002, "李四");

    @Test
    public void viewerChatsAndLikesInTheRoom() throws Exception {
        Activity room = enter(ROOM, 0);
        AppRun.settle(1000);
        assertEquals("L1", AppRun.last("content/app/viewer/live/init").query.get("liveId").get(0));
        assertEquals("李四", ((TextView) room.findViewById(R.id.tv_holder_name)).getText().toString());
        // The starting count 3 is the init answer's likeCount.
        assertEquals("3", ((TextView) room.findViewById(R.id.tv_like_count)).getText().toString());
        assertTrue(chat(room).toString(), chat(room).contains("进入直播间"));

        say(room, "大家好😀");
        AppRun.settle(100);
        // A sent line shows the sender's name and colon and the message as separate texts. The
        // emoji in it carries exactly one AbsoluteSizeSpan, as PanelTextFormatter sets.
        assertTrue(chat(room).contains("张三: ") && chat(room).contains("大家好😀"));
        RecyclerView list = room.findViewById(R.id.chat_listview);
        Spanned said = (Spanned) ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.msg_text)).getText();
        assertEquals(1, said.getSpans(0, said.length(), AbsoluteSizeSpan.class).length);

        // One heart tap sends likeCount 1 and posts a one-like line. The counter then shows the
        // server's 9, not 3 plus 1.
        AppRun.click(room.findViewById(R.id.iv_heart));
        AppRun.settle(1000);
        assertTrue(chat(room).toString(), chat(room).contains("给主播点了1个赞"));
        assertEquals("1", AppRun.last("content/app/live/like").query.get("likeCount").get(0));
        assertEquals("9", ((TextView) room.findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void viewerFollowsAndSharesTheHost() throws Exception {
        Activity room = enter(ROOM, 0);
        // These taps come before the delayed init answer arrives. After settling, follow is tapped
        // again and must use 2002 from the answer, then hide itself.
        for (int button : new int[]{R.id.tv_gz, R.id.iv_share, R.id.btn_send_sms}) {
            AppRun.click(room.findViewById(button));
        }
        AppRun.settle(1000);
        AppRun.click(room.findViewById(R.id.tv_gz));
        AppRun.settle(200);
        assertEquals("2002", AppRun.last("account/save/attention/fans").field("accountId"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(room.findViewById(R.id.tv_gz).isShown());

        AppRun.click(room.findViewById(R.id.iv_share));
        AppRun.settle(200);
        Backend.Request asked = AppRun.last("content/share/query/details");
        // The share request names contentId L1, dataType 9 and the host 2002. Choosing item 0 in
        // the platform list shares the returned URL.
        assertEquals("[L1, 9, 2002]", AppRun.fields(asked, "contentId", "dataType", "accountId").toString());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppRun.settle(0);
        assertEquals("http://s/L1", ShareAction.getLastShare().getMedia().toUrl());
    }

    @Test
    public void viewerOfAnEndedLiveSeesItEnded() throws Exception {
        // With an empty token in the init answer, the room shows its ended popup and never sends a
        // like.
        Activity room = enter("\"content/app/viewer/live/init\": " + detail("", "R1", 2002, "李四"), 0);
        AppRun.settle(2000);
        PopupWindow ended = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("当前直播已结束", ((TextView) ended.getContentView().findViewById(R.id.tv_title)).getText().toString());
        assertNull(AppRun.last("content/app/live/like"));
    }

    @Test
    public void privateLiveAsksItsPassword() throws Exception {
        Activity main = LiveApp.main(LIVES + ROOM);
        SonLiveBroadcastFragment page = AppRun.fragment(LiveApp.liveTab(main).getChildFragmentManager(), SonLiveBroadcastFragment.class);
        // Tile 1 is L2. A wrong password toasts and starts nothing; the right one, in the same
        // dialog, starts the room with L2 as its LiveId extra.
        AppRun.click(((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getChildAt(1));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pwd)).setText("123456");
        AppRun.click(password.findViewById(R.id.tv_sure));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("888888");
        AppRun.click(password.findViewById(R.id.tv_sure));
        Activity room = AppRun.next();
        assertEquals("L2", room.getIntent().getStringExtra("LiveId"));
    }
}
