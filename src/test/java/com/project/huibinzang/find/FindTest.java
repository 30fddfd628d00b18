/*
 * Robolectric tests for the find tab, started through the app's normal launch with a stored login,
 * so user 1001 (张三) does the liking, commenting and posting. tab builds the seed and switches
 * tabs, feed takes the list from FindFragment's first child fragment, and publisher opens the post
 * editor. The tests then act on views and check the requests Backend recorded, the toasts shown
 * and the results activities hand back. Multipart sends are read through fields and parts, and the
 * post save is read with await rather than last.
 */
package com.project.huibinzang.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.find.activity.FindMyBusinessActivity;
import com.project.huibinzang.ui.find.adapter.FindTopicAdapter;
import com.project.huibinzang.ui.find.fragment.FindFragment;
import com.project.huibinzang.widget.VideoSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

import static com.project.huibinzang.AppRun.answer;
import static com.project.huibinzang.AppRun.await;
import static com.project.huibinzang.AppRun.fields;
import static com.project.huibinzang.AppRun.file;
import static com.project.huibinzang.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab: the feed, a post's detail, publishing and the cooperation forms. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * A post by account 7 with two likes and no comments or images. Tests derive variants from it
     * by string replacement, so the exact substrings "\"imageAddr\":[]" and ":7," must stay as
     * they are.
     */
    static final String POST = "{\"id\":\"d1\",\"accountId\":7,\"userName\":\"李四\",\"content\":\"第一条动态\",\"fabulousTotal\":2,"
            + "\"isFabulous\":0,\"fabulousList\":[],\"commentList\":[],\"imageAddr\":[]}";

    /**
     * Seed entry for the detail query: the post itself plus one comment r1 with four likes,
     * written by user 1001, the logged-in user.
     */
    static final String DETAIL = "\"discover/dynamic/reply/query\": {\"dynamicDetail\": " + POST + ", \"ddFabulousList\": [],"
            + " \"commentList\": [{\"replyId\":\"r1\",\"accountId\":\"1001\",\"userName\":\"张三\",\"content\":\"好文\",\"fabulousTotal\":4}]}";

    /** MainActivity from the start with a stored login (user 1001, 张三) and the seed's records, switched to the tab as the user does. */
    public static Activity tab(int tabId, String seed) throws Exception {
        // Splices the seed into the start-up records. substring(1) drops the seed's opening brace,
        // and its closing brace ends the whole object, so "{\"a\": 1}" becomes ", \"a\": 1}" while
        // a bare "{}" adds only "}".
        Activity main = AppRun.main("{\"system/unsecured/start/loading/data\": {\"liveVideoOpen\": 1}, " + AppRun.LOGIN
                + (seed.length() > 2 ? ", " : "") + seed.substring(1));
        AppRun.click(main.findViewById(tabId));
        return main;
    }

    /** The feed list of the find tab's first page. */
    static RecyclerView feed(Activity main) {
        return AppRun.fragment(main, FindFragment.class).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_find);
    }

    /** The publish screen, opened from the find tab. */
    static Activity publisher(String seed) throws Exception {
        AppRun.click(tab(R.id.main_find, seed).findViewById(R.id.iv_publish));
        return AppRun.next();
    }

    @Test
    public void feedShowsSeededPostsAndLikesOne() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [" + POST + "], \"discover/dynamic/fabulous\": 1}");
        RecyclerView feed = feed(main);
        View row = feed.getChildAt(0);
        assertTrue(AppRun.texts(row).contains("第一条动态"));

        AppRun.click(row.findViewById(R.id.box_admire));
        assertEquals("d1", last("discover/dynamic/fabulous").query.get("dynamicId").get(0));
        // Liking as 张三 raises the two seeded likes to three, so the row's summary reads
        // "张三...等3人觉得很赞".
        assertTrue(AppRun.texts(feed.getChildAt(0)).contains("张三...等3人觉得很赞"));
    }

    @Test
    public void detailShowsCommentsAndSendsLikeCommentLikeDeleteAndReply() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [" + POST + "], " + DETAIL + ", \"discover/dynamic/fabulous\": 1,"
                + " \"comment/reply/fabulous\": 1}");
        AppRun.click(feed(main).getChildAt(0));
        Activity detail = AppRun.next();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Child 0 of the comment list shows the post and child 1 the comment; "2人赞过>" reflects the
        // post's fabulousTotal of 2.
        assertTrue(AppRun.texts(comments).containsAll(Arrays.asList("第一条动态", "好文", "2人赞过>", "关注")));

        AppRun.click(detail.findViewById(R.id.ib_admire));
        assertEquals("d1", last("discover/dynamic/fabulous").query.get("dynamicId").get(0));
        // Liking inside the detail sets result code 1945 with result_admire true, which is what
        // the feed receives when the detail closes.
        assertEquals(1945, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("result_admire", false));

        AppRun.click(comments.getChildAt(1).findViewById(R.id.ll_admire));
        assertEquals("r1", last("comment/reply/fabulous").field("commentReplyId"));
        // The comment's count goes from the seeded 4 to 5 after the like.
        assertEquals("5", ((TextView) comments.getChildAt(1).findViewById(R.id.tv_admire)).getText().toString());

        ((EditText) detail.findViewById(R.id.et_message)).setText("说两句");
        AppRun.click(detail.findViewById(R.id.tv_send));
        assertEquals(Arrays.asList("说两句", "d1", "6"), fields(last("comment/save"), "content", "contentId", "type"));

        AppRun.click(comments.getChildAt(1).findViewById(R.id.tv_delete));
        // Deleting asks for confirmation first; AppRun.confirm accepts the dialog before the
        // delete request is checked.
        AppRun.confirm();
        assertEquals("r1", last("comment/reply/delete").field("commentReplyId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPostWithoutImagesOpensItsVideoAndItsDetail() throws Exception {
        // Video variant: the empty imageAddr is replaced by a videoPath, and DETAIL.replace(POST,
        // video) gives the detail seed the same post.
        String video = POST.replace("\"imageAddr\":[]", "\"videoPath\":\"v.mp4\"");
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [" + video + "], " + DETAIL.replace(POST, video) + "}");
        AppRun.click(feed(main).getChildAt(0).findViewById(R.id.video_layout));
        assertEquals("v.mp4", AppRun.started().getStringExtra("first_frame"));
        AppRun.click(feed(main).getChildAt(0));
        Activity detail = AppRun.next();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_layout).getVisibility());
        assertTrue(AppRun.texts(detail).contains("第一条动态"));
    }

    @Test
    public void detailRefusesAnEmptyComment() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [" + POST + "], " + DETAIL + "}");
        AppRun.click(feed(main).getChildAt(0));
        Activity detail = AppRun.next();
        AppRun.click(detail.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("comment/save"));
    }

    @Test
    public void detailReportsAPostAndItsOwnerDeletesItFromTheFeed() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [" + POST + "], " + DETAIL + "}");
        AppRun.click(feed(main).getChildAt(0));
        Activity detail = AppRun.next();
        AppRun.click(detail.findViewById(R.id.rightButton));
        // The report menu's cause row. Its own text is sent as reportCause, so the test reads the
        // text instead of hard-coding it.
        TextView cause = ShadowDialog.getLatestDialog().findViewById(R.id.menu_adv);
        AppRun.click(cause);
        AppRun.settle(1000);
        assertEquals(Arrays.asList("d1", cause.getText().toString(), "1"), fields(last("discover/dynamic/report/save"), "dynamicId", "reportCause", "type"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // Swaps the detail answer for the same post owned by 1001, the logged-in user, so the
        // right button now deletes instead of reporting.
        Backend.setRecords("discover/dynamic/reply/query", "{\"dynamicDetail\": " + POST.replace(":7,", ":1001,") + ", \"ddFabulousList\": [], \"commentList\": []}");
        AppRun.click(feed(main).getChildAt(0));
        // The start intent is captured first because receiveResult needs the original request
        // intent to route the detail's result back to main.
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        detail = AppRun.next();
        AppRun.click(detail.findViewById(R.id.rightButton));
        AppRun.confirm();
        assertEquals("d1", last("discover/dynamic/delete/by/id").field("dynamicId"));
        assertTrue(detail.isFinishing());
        // Hands the finished detail's result code and intent to main as Android would. After that,
        // the feed adapter must have dropped d1 and be empty.
        shadowOf(main).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRun.settle(0);
        assertTrue(((FindTopicAdapter) feed(main).getAdapter()).getData().isEmpty());
    }

    @Test
    public void publishSendsTextWithAMentionAndImages() throws Exception {
        Activity publish = publisher("{\"discover/dynamic/query\": []}");
        ((EditText) publish.findViewById(R.id.et_topic_content)).setText("你好 ");
        ((EditText) publish.findViewById(R.id.et_topic_content)).setSelection(3);
        // The cursor sits after "你好 " (3 characters), so the chosen mention "@李四 " is inserted at
        // 3 and spans 3 to 7, the rangeList expected below.
        AppRun.click(publish.findViewById(R.id.iv_at));
        // answer feeds the mention picker's result back to the publish screen: code 2084 with user
        // 7, 李四.
        answer(publish, 2084, new Intent().putExtra("result_userId", "7").putExtra("result_username", "李四"));
        AppRun.click(publish.findViewById(R.id.iv_add));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_choose_photo));
        answer(publish, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images",
                new ArrayList<>(Arrays.asList(file("a.jpg", 200), file("b.jpg", 300)))));

        AppRun.click(publish.findViewById(R.id.rightButton));
        Backend.Request sent = await("discover/dynamic/save");
        assertEquals(Arrays.asList("你好 @李四 ", "7", "@李四 ", "3-7"), fields(sent, "content", "idsList", "nameList", "rangeList"));
        // The save carries the four text fields plus one part per image; part 5 is the second
        // image, hence its 300 bytes.
        assertEquals(2, sent.parts.size() - 4);
        assertEquals("imageFile", sent.parts.get(5).name);
        assertEquals(300, sent.parts.get(5).bytes.length);
        assertTrue(ShadowToast.showedToast("发帖成功"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishUploadsAVideoThenSendsItsPathAndCover() throws Exception {
        Activity publish = publisher("{\"discover/dynamic/query\": []}");
        String video = file("v.mp4", 4096);
        // Registers an 8x6 frame at time 0 for the video's URI, so the editor can take a cover
        // from it through MediaMetadataRetriever.
        ShadowMediaMetadataRetriever.addFrame(publish, Uri.parse(video), 0, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        AppRun.click(publish.findViewById(R.id.iv_add));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_choose_photo));
        answer(publish, Activity.RESULT_OK, new Intent().putExtra("result_video", video));
        // Polls up to 100 times at 50 ms, about five seconds in all, until the video view holds
        // its first frame.
        for (int i = 0; i < 100 && ((VideoSelectView) publish.findViewById(R.id.video_layout)).getFirstFrame() == null; i++) {
            Thread.sleep(50);
        }

        AppRun.click(publish.findViewById(R.id.rightButton));
        Backend.Request sent = await("discover/dynamic/save");
        // substring(1) drops the first character of videoPath so the upload can be looked up by
        // its path. That upload must be a PUT of the whole 4096-byte file.
        Backend.Request put = last(sent.field("videoPath").substring(1));
        assertEquals("PUT", put.method);
        assertEquals(4096, put.body.length);
        assertEquals("imageFile", sent.parts.get(1).name);
        // Exactly one save is sent, and its part 1 is the cover image.
        assertEquals(1, Backend.requests().stream().filter(request -> request.path.equals("discover/dynamic/save")).count());
        assertTrue(ShadowToast.showedToast("发帖成功"));
    }

    @Test
    public void publishRefusesAnEmptyPost() throws Exception {
        Activity publish = publisher("{\"discover/dynamic/query\": []}");
        ((EditText) publish.findViewById(R.id.et_topic_content)).setText("  ");
        AppRun.click(publish.findViewById(R.id.rightButton));
        assertEquals("发帖内容不能为空", ShadowToast.getTextOfLatestToast());
        // await yields null, so no save was sent for the whitespace-only text.
        assertEquals(null, await("discover/dynamic/save"));
    }

    @Test
    public void publishRetriedWithoutTheMentionSendsNone() throws Exception {
        // The save is seeded to fail with dataCode 0 and message 稍后再试, which the first attempt
        // must show as a toast.
        Activity publish = publisher("{\"discover/dynamic/query\": [], \"discover/dynamic/save\": {\"dataCode\": 0, \"respMsg\": \"稍后再试\"}}");
        AppRun.click(publish.findViewById(R.id.iv_at));
        answer(publish, 2084, new Intent().putExtra("result_userId", "7").putExtra("result_username", "李四"));
        AppRun.click(publish.findViewById(R.id.rightButton));
        assertEquals("7", await("discover/dynamic/save").field("idsList"));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_topic_content)).setText("不提了");
        // Replacing the text removes the mention, and restarting the backend with an empty seed
        // drops the failing save answer. The second save must then carry no idsList.
        Backend.start("{}");
        AppRun.click(publish.findViewById(R.id.rightButton));
        assertEquals(Arrays.asList("不提了", null), Arrays.asList(await("discover/dynamic/save").field("content"), last("discover/dynamic/save").field("idsList")));
    }

    @Test
    public void cooperationFormShowsItsBannerAndSubmitsThenOpensMyRequests() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [], \"content/app/cooperation/banner\": [{\"img\": \"b.png\"}],"
                + " \"content/app/cooperation/mine\": []}");
        AppRun.click(main.findViewById(R.id.box_park_investment));
        Activity form = AppRun.next();
        // The park-investment form asks for its banner with type 1, and the submit below sends the
        // same type.
        assertEquals("1", last("content/app/cooperation/banner").query.get("type").get(0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.banner).getVisibility());
        int[] fields = {R.id.ed_project_name, R.id.ed_investment_amount, R.id.ed_description, R.id.ed_mobile, R.id.ed_email};
        String[] values = {"东山陵园", "500万", "扩建", "13900000000", "a@b.cn"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        AppRun.click(form.findViewById(R.id.tv_submit));
        Backend.Request sent = last("content/app/cooperation/submit");
        assertEquals(Arrays.asList("东山陵园", "500万", "扩建", "13900000000", "a@b.cn", "1"), fields(sent, "projectName",
                "investmentAmount", "description", "mobile", "email", "type"));
        assertTrue(form.isFinishing());
        assertTrue(AppRun.next() instanceof FindMyBusinessActivity);
    }

    @Test
    public void cooperationFormNeedsANameAndAMobile() throws Exception {
        // Submitting an empty form checks the project name first and the mobile second, and no
        // submit request goes out while either is missing.
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": []}");
        AppRun.click(main.findViewById(R.id.box_business_cooperation));
        Activity form = AppRun.next();
        AppRun.click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_project_name)).setText("某公司");
        AppRun.click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("content/app/cooperation/submit"));
    }

    @Test
    public void myCooperationRequestsShowAndAskForDocking() throws Exception {
        Activity main = tab(R.id.main_find, "{\"discover/dynamic/query\": [], \"content/app/cooperation/banner\": [],"
                + " \"content/app/cooperation/mine\": [{\"contentId\": \"c1\", \"projectName\": \"东山陵园\", \"status\": 3, \"passedDays\": 2}]}");
        // The project-design form's right button opens my requests, where the row for c1 shows
        // passedDays 2 as "已提交2天".
        AppRun.click(main.findViewById(R.id.box_project_design));
        AppRun.click(AppRun.next().findViewById(R.id.rightButton));
        Activity mine = AppRun.next();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("东山陵园", "已提交2天")));
        AppRun.click(list.getChildAt(0).findViewById(R.id.tv_docking));
        // Asking for docking sends status 2 for c1 and hides that row's docking button.
        assertEquals(Arrays.asList("c1", "2"), fields(last("content/app/cooperation/status/change"), "contentId", "status"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_docking).getVisibility());
    }
}
