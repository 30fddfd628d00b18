/*
 * Robolectric tests drive the article screen and the reply-detail screen it opens, each against a
 * local backend seeded with JSON keyed by request path. They assert on the requests each tap sends
 * and on what the views show. Most tests start from article(), which seeds SEED, stores a login
 * and account 1001, then launches the article. Taps go through AppRun, dialogs are accepted with
 * confirm(), and last(path) gives the request each check reads. A result from the detail screen
 * reaches the article only when a test hands it over with receiveResult.
 */
package com.project.huibinzang.common;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.ReplyDetailActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.JsInteraction;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static com.project.huibinzang.AppRun.confirm;
import static com.project.huibinzang.AppRun.fields;
import static com.project.huibinzang.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article's web view with its comments, and a comment's reply detail opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * A JSON fragment with no outer braces, keyed by request path, so article() can wrap it and
     * callers can append keys. The article has two comments: c1 by the stored user 1001 and c2 by
     * 2002. The reply list for c2 holds r1 by 2003 and r2 by 1001. The scalar 1 answers the
     * collection and like paths. The count of 2 matches the comment count label the tests read.
     */
    static final String SEED = "\"content/app/content/details\": {\"detailedURL\": \"http://127.0.0.1/a1.html\", \"count\": 2, \"isCollect\": 0,"
            + " \"commentList\": [{\"replyId\": \"c1\", \"accountId\": \"1001\", \"userName\": \"张三\", \"content\": \"第一条评论\"},"
            + " {\"replyId\": \"c2\", \"accountId\": \"2002\", \"userName\": \"王五\", \"content\": \"第二条评论\", \"replyTotal\": 2}]},"
            + "\"comment/find/comment/reply/query/list\": {\"replyCount\": 2, \"commentSubject\": {\"replyId\": \"c2\", \"accountId\": \"2002\","
            + " \"userName\": \"王五\", \"content\": \"第二条评论\", \"fabulousTotal\": 4}, \"fabulousList\": [{\"accountId\": 7, \"userName\": \"甲\"}],"
            + " \"commentReply\": [{\"replyId\": \"r1\", \"accountId\": \"2003\", \"userName\": \"赵六\", \"content\": \"回复一\"},"
            + " {\"replyId\": \"r2\", \"accountId\": \"1001\", \"userName\": \"张三\", \"content\": \"回复二\"}]},"
            + "\"content/collection\": 1, \"comment/reply/fabulous\": 1";

    /** The article as a report list opens it, for user 1001. */
    static ReplyWebViewActivity article() throws Exception {
        // The login, account id and token are stored before the launch, so requests made while the
        // screen is created can carry them. The collection request is later expected to send
        // accountId 1001.
        AppRun.backend("{" + SEED + "}");
        AppRun.storeLogin("13800000000", "secret");
        SharedPreUtils.getInstance().saveValue("accountId", "1001");
        SharedPreUtils.getInstance().saveValue("loginToken", "token-1");
        // The extras a1 and 1 come back as contentId and dataType in the details query.
        return AppRun.launch(ReplyWebViewActivity.class, new Intent().putExtra("key_content_id", "a1").putExtra("key_data_type", 1));
    }

    /**
     * getChildAt indexes attached child views, not adapter positions. Indexes match rows here only
     * because the seeded lists are short enough to lay out whole.
     */
    static View row(RecyclerView list, int index) {
        return list.getChildAt(index);
    }

    /**
     * Takes the first child two ViewGroup levels under layout_content. The cast fails if that
     * nesting changes.
     */
    static WebView web(ReplyWebViewActivity article) {
        return (WebView) ((ViewGroup) ((ViewGroup) article.findViewById(R.id.layout_content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void articleShowsItsPageAndCommentsAndIsCollected() throws Exception {
        ReplyWebViewActivity article = article();
        // The first page asks for records 1 to 10, and the ids come from the launch extras.
        assertEquals("{contentId=[a1], dataType=[1], start=[1], end=[10]}", last("content/app/content/details").query.toString());
        assertTrue(AppRun.texts(article.findViewById(R.id.title_bar)).contains("报告详情"));
        assertEquals("http://127.0.0.1/a1.html", shadowOf(web(article)).getLastLoadedUrl());
        assertTrue(shadowOf(web(article)).getJavascriptInterface("control") instanceof JsInteraction);
        assertTrue(AppRun.texts(article.findViewById(R.id.rv_comment)).containsAll(Arrays.asList("第一条评论", "第二条评论")));
        assertEquals("2", ((TextView) article.findViewById(R.id.tv_comment_num)).getText().toString());

        AppRun.click(article.findViewById(R.id.ib_admire));
        assertEquals(Arrays.asList("1001", "a1", "1"), fields(last("content/collection"), "accountId", "contentId", "contentType"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentIsSentLikedAndDeleted() throws Exception {
        ReplyWebViewActivity article = article();
        // With an empty message only a toast appears. assertNull shows no comment/save request was
        // made at all.
        AppRun.click(article.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertNull(last("comment/save"));

        ((EditText) article.findViewById(R.id.et_message)).setText("好文章");
        AppRun.click(article.findViewById(R.id.tv_send));
        assertEquals(Arrays.asList("好文章", "a1", "3"), fields(last("comment/save"), "content", "contentId", "type"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        RecyclerView comments = article.findViewById(R.id.rv_comment);
        // Row 1 is c2. Liking it sends commentReplyId c2 and turns its like count label to 1.
        AppRun.click(row(comments, 1).findViewById(R.id.ll_admire));
        assertEquals(Arrays.asList("1001", "c2", "1"), fields(last("comment/reply/fabulous"), "accountId", "commentReplyId", "dataType"));
        assertEquals("1", ((TextView) row(comments, 1).findViewById(R.id.tv_admire)).getText().toString());

        // The delete button is gone on c2, whose author 2002 is not the stored user, but usable on
        // row 0 (c1, by 1001). Deleting c1 drops the count label from 2 to 1.
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.tv_delete).getVisibility());
        AppRun.click(row(comments, 0).findViewById(R.id.tv_delete));
        confirm();
        assertEquals(Arrays.asList("c1", "1"), fields(last("comment/reply/delete"), "commentReplyId", "dataType"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.texts(comments).contains("第一条评论"));
        assertEquals("1", ((TextView) article.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void replyDetailShowsRepliesAndAnswersThem() throws Exception {
        ReplyWebViewActivity article = article();
        // Reply on row 1 opens the detail for c2; AppRun.next() yields the screen that click
        // started.
        AppRun.click(row(article.findViewById(R.id.rv_comment), 1).findViewById(R.id.tv_reply));
        ReplyDetailActivity detail = (ReplyDetailActivity) AppRun.next();
        assertEquals("{accountId=[1001], commentId=[c2], start=[1], end=[10]}", last("comment/find/comment/reply/query/list").query.toString());
        // The reply count text comes from replyCount 2 and the likers text from fabulousTotal 4.
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("2条回复", "王五", "第二条评论", "4人赞过>", "回复一", "回复二")));

        // Liking the subject comment sends dataType 1, then re-queries one record (end 1) rather
        // than a page of ten.
        AppRun.click(detail.findViewById(R.id.ll_admire));
        assertEquals(Arrays.asList("c2", "1"), fields(last("comment/reply/fabulous"), "commentReplyId", "dataType"));
        assertEquals("{accountId=[1001], commentId=[c2], start=[1], end=[1]}", last("comment/find/comment/reply/query/list").query.toString());
        RecyclerView replies = detail.findViewById(R.id.rv_comment);
        // A like on a reply row sends dataType 2 instead of the subject's 1.
        AppRun.click(row(replies, 0).findViewById(R.id.ll_admire));
        assertEquals(Arrays.asList("r1", "2"), fields(last("comment/reply/fabulous"), "commentReplyId", "dataType"));
        assertEquals("1", ((TextView) row(replies, 0).findViewById(R.id.tv_admire)).getText().toString());

        EditText message = detail.findViewById(R.id.et_message);
        AppRun.click(detail.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertNull(last("comment/reply/save"));
        message.setText("同意");
        AppRun.click(detail.findViewById(R.id.tv_send));
        // A plain reply carries only the comment id, so commentReplyId and type are expected to be
        // null.
        assertEquals(Arrays.asList("同意", "c2", null, null), fields(last("comment/reply/save"), "content", "commentId", "commentReplyId", "type"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // Tapping reply on r1 makes the hint name its author. The next send then carries
        // commentReplyId r1 and type 1.
        AppRun.click(row(replies, 0).findViewById(R.id.tv_reply));
        assertEquals("回复赵六", message.getHint().toString());
        message.setText("回你");
        AppRun.click(detail.findViewById(R.id.tv_send));
        assertEquals(Arrays.asList("回你", "c2", "r1", "1"), fields(last("comment/reply/save"), "content", "commentId", "commentReplyId", "type"));

        // r2 is by the stored user, so it can be deleted. The result count 1 is the two seeded
        // replies minus this one.
        AppRun.click(row(replies, 1).findViewById(R.id.tv_delete));
        confirm();
        assertEquals(Arrays.asList("r2", "2"), fields(last("comment/reply/delete"), "commentReplyId", "dataType"));
        assertFalse(AppRun.texts(replies).contains("回复二"));
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("result_count", 0));
    }

    /**
     * Reseeds the reply list with count generated replies r0 to r(count-1), reporting replyCount
     * 13 whatever count is. %1$d fills both the id and the content with the same index. A first
     * call of 10 and a second of 3 make 13 rows in all.
     */
    static void replies(int count) {
        Backend.setRecords("comment/find/comment/reply/query/list", "{\"replyCount\": 13, \"commentSubject\": {\"replyId\": \"c2\"},"
                + " \"fabulousList\": [], \"commentReply\": " + AppRun.records("{\"replyId\": \"r%1$d\", \"accountId\": \"2003\", \"content\": \"回复%1$d\"}", 0, count - 1) + "}");
    }

    @Test
    public void replyDetailPagesItsReplies() throws Exception {
        AppRun.backend("{}");
        replies(10);
        // The list lies in the page's scroll view, so it shows whole and asks for the next page at once.
        ActivityController<ReplyDetailActivity> opening = Robolectric.buildActivity(ReplyDetailActivity.class, new Intent().putExtra("key_reply_id", "c2")).create();
        replies(3);
        ReplyDetailActivity detail = opening.start().resume().visible().get();
        AppRun.settle(0);
        RecyclerView rows = detail.findViewById(R.id.rv_comment);
        // accountId 0 is expected because this test stores no account id; start 2 shows the second
        // page was asked for.
        assertEquals("{accountId=[0], commentId=[c2], start=[2], end=[10]}", last("comment/find/comment/reply/query/list").query.toString());
        assertEquals(13, ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    @Test
    public void deletingTheCommentInItsDetailRemovesItFromTheArticle() throws Exception {
        ReplyWebViewActivity article = article();
        // The detail for c1 gets no replies and a subject owned by the stored user, so its delete
        // control applies.
        Backend.setRecords("comment/find/comment/reply/query/list", "{\"replyCount\": 0, \"commentSubject\": {\"replyId\": \"c1\", \"accountId\": \"1001\","
                + " \"userName\": \"张三\", \"content\": \"第一条评论\"}, \"fabulousList\": [], \"commentReply\": []}");
        AppRun.click(row(article.findViewById(R.id.rv_comment), 0).findViewById(R.id.tv_reply));
        // The intent is peeked before AppRun.next() uses it, so the result can be sent back
        // against it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ReplyDetailActivity detail = (ReplyDetailActivity) AppRun.next();
        AppRun.click(detail.findViewById(R.id.tv_delete));
        confirm();
        assertEquals(Arrays.asList("c1", "1"), fields(last("comment/reply/delete"), "commentReplyId", "dataType"));
        assertTrue(detail.isFinishing());
        // Robolectric does not pass the detail's result to the article by itself. Handing it over
        // here is what removes c1 from the article's list.
        shadowOf(article).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRun.settle(0);
        assertFalse(AppRun.texts(article.findViewById(R.id.rv_comment)).contains("第一条评论"));
    }
}
