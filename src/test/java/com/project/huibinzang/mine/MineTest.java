/*
 * Robolectric tests of the mine tab and the screens it opens, each started through FindTest.tab
 * with a JSON seed keyed by backend path. open reaches a screen from the tab, started reads the
 * intent an activity launched last, and page turns a pager to one page. Contacts answers contact
 * queries from a fixed table. Tests tap views with AppRun, then compare what is shown with the
 * requests Backend recorded, the toasts, the started intents and the stored preferences.
 */
package com.project.huibinzang.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.mine.activity.MineContactActivity;
import com.project.huibinzang.ui.mine.fragment.MineFragment;
import com.project.huibinzang.util.SharedPreUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.c.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.project.huibinzang.AppRun.answer;
import static com.project.huibinzang.AppRun.await;
import static com.project.huibinzang.AppRun.fields;
import static com.project.huibinzang.AppRun.file;
import static com.project.huibinzang.AppRun.last;
import static com.project.huibinzang.find.FindTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the user's home and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The mine tab with the seed's records, then the screen its view of the given id opens. */
    static Activity open(int entry, String seed) throws Exception {
        // Unlike LiveApp.main, the seed here is a whole JSON object with its braces, as
        // FindTest.tab takes it.
        Activity main = tab(R.id.main_mine, seed);
        AppRun.click(main.findViewById(entry));
        return AppRun.next();
    }

    /** The screen the activity started last, its class and extras as "name=value". */
    static List<String> started(Activity activity, String... extras) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call reads
        // the next one. The regex keeps the class name after its last dot, so a name ending in
        // .WebViewActivity becomes WebViewActivity. An extra that is absent from the bundle reads
        // as name=null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        List<String> values = new ArrayList<>();
        values.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String extra : extras) {
            values.add(extra + "=" + intent.getExtras().get(extra));
        }
        return values;
    }

    /** The pager turned to the position, and that page's view. */
    static View page(ViewPager pager, int position) {
        // The settle gives the pager time to create the page. Its view is then read from the
        // fragment that the adapter's getItem returns for the position.
        pager.setCurrentItem(position);
        AppRun.settle(0);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Left open at the end: the caller appends the verify-collection answer and the two closing
     * braces. One seed thus serves both the open and the deleted-content tests, with one entry,
     * contentId k1 and collectionId c1, answering all four tabs.
     */
    static final String COLLECTED = "{\"content/bigshot/myCollectionList\": {\"resultData\": [{\"contentId\": \"k1\", \"collectionId\": \"c1\","
            + " \"title\": \"殡葬报告\", \"positionName\": \"馆长助理\", \"detailedURL\": \"http://x/p\", \"fabulousList\": [], \"commentList\": []}]},"
            + " \"content/praise\": 1, \"content/verify/collection\": ";

    /** The phone's contacts as the contacts provider answers them: name, sort key, id, number. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is name, sort key, contact id and number, in the order of columns in query. The
         * invite test expects the first number at the server as 13900000001, and the third is
         * absent from its expected list.
         */
        static final String[][] ROWS = {{"李四", "L", "1", "+86 139 0000 0001"}, {"王五", "W", "2", "13900000002"}, {"客服", "K", "3", "10086"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns are matched by name against the caller's projection. A requested column
            // outside these four gets null. The cursor's columns follow the projection's order, so
            // the caller reads them by its own indices. Selection, arguments and sort order are
            // ignored, and every query returns all three rows.
            List<String> columns = Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = columns.contains(projection[i]) ? row[columns.indexOf(projection[i])] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the contacts queries reach query.
            return true;
        }

        /**
         * The remaining operations report nothing: no type, no inserted row and zero rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void homeShowsTheUserAndOffersANewerVersion() throws Exception {
        // The detail has isAuth 2 and userType 3, which leave the auth label and the celebrity
        // layout gone. The loading data offers version 2.0 with an APK link.
        Activity main = tab(R.id.main_mine, "{\"account/get/account/detail\": {\"accountId\": 1001, \"userName\": \"张三\", \"companyName\": \"安泰\","
                + " \"positionName\": \"经理\", \"followTotal\": 3, \"fabulousTotal\": 5, \"isAuth\": 2, \"userType\": \"3\"},"
                + " \"system/unsecured/start/loading/data\": {\"versionNumber\": \"2.0\", \"apkURL\": \"http://x/a.apk\"}}");
        View mine = AppRun.fragment(main, MineFragment.class).getView();
        assertTrue(AppRun.texts(mine).containsAll(Arrays.asList("张三", "安泰 | 经理", "关注：3", "粉丝：5")));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_auth).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.layout_celebrity).getVisibility());

        AppRun.click(mine.findViewById(R.id.layout_update));
        // The update check sends the installed 1.0; since 2.0 is newer, the dialog offers to
        // install.
        assertEquals("1.0", last("system/unsecured/start/loading/data").query.get("versionNumber").get(0));
        assertEquals("马上安装", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // A three-part version is compared part by part: "1.0.0" is the installed "1.0".
        Backend.setRecords("system/unsecured/start/loading/data", "{\"versionNumber\": \"1.0.0\"}");
        AppRun.click(mine.findViewById(R.id.layout_update));
        assertEquals("当前版本为系统最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authUploadsThePickedPhoto() throws Exception {
        // The photo menu's choose option opens a picker, and answer hands back a 200-byte file in
        // result_images. Submit sends accountId 1001 and the file as the second multipart part,
        // named imageFile, then finishes the screen.
        Activity auth = open(R.id.tv_auth, "{}");
        AppRun.click(auth.findViewById(R.id.img_photo));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_choose_photo));
        answer(auth, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images", new ArrayList<>(Arrays.asList(file("id.jpg", 200)))));
        AppRun.click(auth.findViewById(R.id.btn_submit));
        Backend.Request sent = last("account/auth/submit");
        assertEquals("1001", sent.field("accountId"));
        assertEquals("imageFile", sent.parts.get(1).name);
        assertEquals(200, sent.parts.get(1).bytes.length);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void authNeedsAPhoto() throws Exception {
        // Without a photo, submit only toasts; no auth request is recorded.
        Activity auth = open(R.id.tv_auth, "{}");
        AppRun.click(auth.findViewById(R.id.btn_submit));
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("account/auth/submit"));
    }

    @Test
    public void articlesShowAndPraiseThenAScanLogsInOnTheWeb() throws Exception {
        // One article with 2 praises, the praise answer and the web-login confirm answer.
        Activity articles = open(R.id.layout_home, "{\"content/bigShotReport/getMyList\": {\"resultData\": [{\"contentId\": \"r1\","
                + " \"title\": \"殡葬新规\", \"fabulousTotal\": 2}]}, \"content/praise\": 1, \"auth/unsecured/app/confirm/login\": \"\"}");
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).contains("殡葬新规"));
        AppRun.click(list.getChildAt(0).findViewById(R.id.box_praise));
        // Praising sends the user, the article r1 and contentType 1, and the count shows 2 + 1 =
        // 3.
        assertEquals(Arrays.asList("1001", "r1", "1"), fields(last("content/praise"), "accountId", "contentId", "contentType"));
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_praise)).getText().toString());

        // Camera permission is granted first. The scan button then gets two answers in turn, one
        // with is_never_show and one with the scanned address, whose qrCodeId q9 is sent with
        // source 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(articles.findViewById(R.id.rightButton));
        answer(articles, Activity.RESULT_OK, new Intent().putExtra("is_never_show", true));
        answer(articles, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", "https://x/scan?qrCodeId=q9"));
        assertEquals(Arrays.asList("q9", "2"), Arrays.asList(last("auth/unsecured/app/confirm/login").query.get("qrCodeId").get(0),
                last("auth/unsecured/app/confirm/login").query.get("source").get(0)));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activitiesShowAndOpenTheirDetail() throws Exception {
        Activity actions = open(R.id.layout_activity, "{\"content/industry/enroll/activity\": {\"resultData\": [{\"activityId\": \"a1\","
                + " \"title\": \"清明论坛\", \"startTime\": \"4月1日\", \"detailURL\": \"http://x/a1\"}]}}");
        RecyclerView list = actions.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("清明论坛", "4月1日")));
        AppRun.click(list.getChildAt(0));
        // A tap opens the web view with the activity's detailURL and its activityId.
        assertEquals(Arrays.asList("WebViewActivity", "string_url=http://x/a1", "content_id=a1"), started(actions, "string_url", "content_id"));
    }

    @Test
    public void collectionsShowFourTabsOpenTheirEntriesAndPraiseAVideo() throws Exception {
        Activity collections = open(R.id.layout_collection, COLLECTED + "{\"delStatus\": 0}}");
        ViewPager pager = collections.findViewById(R.id.report_viewpager);
        // Page 0 lists the entry. A tap first verifies collection c1 and, with delStatus 0, opens
        // the reply web view for k1 with data type 1.
        RecyclerView reports = page(pager, 0).findViewById(R.id.rv_find);
        assertTrue(AppRun.texts(reports).contains("殡葬报告"));
        AppRun.click(reports.getChildAt(0));
        assertEquals("c1", last("content/verify/collection").field("collectionId"));
        assertEquals(Arrays.asList("ReplyWebViewActivity", "key_content_id=k1", "key_data_type=1"), started(collections, "key_content_id", "key_data_type"));

        // Page 2 shows the positionName and opens its detailedURL with content_type 3.
        RecyclerView positions = page(pager, 2).findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(positions).contains("馆长助理"));
        AppRun.click(positions.getChildAt(0));
        assertEquals(Arrays.asList("WebViewActivity", "string_url=http://x/p", "content_type=3"), started(collections, "string_url", "content_type"));

        RecyclerView videos = page(pager, 3).findViewById(R.id.rv_find);
        assertTrue(AppRun.texts(videos).contains("殡葬报告"));
        // Page 3 shows the same entry as a video, and its praise sends contentType 4.
        AppRun.click(videos.getChildAt(0).findViewById(R.id.box_praise));
        assertEquals(Arrays.asList("1001", "k1", "4"), fields(last("content/praise"), "accountId", "contentId", "contentType"));
        // The list requests carry contentType 1 to 4 in page order, once each, so every tab asked
        // exactly once for its own type.
        List<String> types = new ArrayList<>();
        for (Backend.Request request : Backend.requests()) {
            if (request.path.equals("content/bigshot/myCollectionList")) {
                types.add(request.query.get("contentType").get(0));
            }
        }
        assertEquals(Arrays.asList("1", "2", "3", "4"), types);
    }

    @Test
    public void aCollectionNoLongerThereShowsTheServersMessage() throws Exception {
        // With dataCode 1, the respMsg is toasted and no screen starts, even though the tap still
        // verified the collection.
        Activity collections = open(R.id.layout_collection, COLLECTED + "{\"dataCode\": 1, \"respMsg\": \"内容已删除\", \"respData\": {\"delStatus\": 1}}}");
        RecyclerView reports = page(collections.findViewById(R.id.report_viewpager), 0).findViewById(R.id.rv_find);
        AppRun.click(reports.getChildAt(0));
        assertEquals("内容已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(collections).getNextStartedActivity());
    }

    @Test
    public void likesShowAndOpenTheArticle() throws Exception {
        Activity likes = open(R.id.layout_admire, "{\"content/bigshot/myfabulous\": {\"resultData\": [{\"contentId\": \"p1\", \"accountId\": 7,"
                + " \"realName\": \"李四\", \"contentTitle\": \"殡葬新规\"}]}}");
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("李四", "殡葬新规")));
        AppRun.click(list.getChildAt(0));
        // A liked article opens the reply web view with its contentId p1.
        assertEquals(Arrays.asList("ReplyWebViewActivity", "key_content_id=p1"), started(likes, "key_content_id"));
    }

    @Test
    public void commentsShowAndOpenTheArticle() throws Exception {
        Activity comments = open(R.id.layout_comment, "{\"content/my/reply/batch\": {\"resultData\": [{\"contentId\": \"p2\", \"bigShotId\": \"7\","
                + " \"realName\": \"李四\", \"content\": \"说得好\", \"contentTitle\": \"殡葬新规\"}]}}");
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("李四", "说得好", "殡葬新规")));
        AppRun.click(list.getChildAt(0));
        // A comment row opens the article it was made on, p2.
        assertEquals(Arrays.asList("ReplyWebViewActivity", "key_content_id=p2"), started(comments, "key_content_id"));
    }

    /** Native graphics, as the start runs: rows bound while detached and recycled before drawn must not leave the window redrawing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postsShowLikeLoadTheirSecondPageAndDelete() throws Exception {
        // A post template that AppRun.records fills for indexes 1 to 12. %1$d sets the ids x1 and
        // d1, the text, the days and the like total, and each post has one other liker.
        String post = "{\"id\": \"x%1$d\", \"dynamicId\": \"d%1$d\", \"accountId\": 1001, \"userName\": \"张三\", \"content\": \"我的帖子%1$d\","
                + " \"beforeTime\": \"%1$d天前\", \"fabulousTotal\": %1$d, \"isFabulous\": 0, \"fabulousList\": [{\"accountId\": 8, \"userName\": \"赵六\"}],"
                + " \"commentList\": [], \"commentTotal\": 0, \"imageAddr\": []}";
        // Post 1 runs to six lines; post 2 is a video with no image list.
        Activity posts = open(R.id.layout_topic, "{\"discover/dynamic/query\": " + AppRun.records(post, 1, 12).replace("帖子1\",", "帖子1\\n2\\n3\\n4\\n5\\n6\",")
                .replaceFirst("(\"x2\".*?)\"imageAddr\": \\[\\]", "$1\"videoPath\": \"http://x/v.mp4\"") + ", \"discover/dynamic/fabulous\": 1}");
        // The replace gives post 1 five escaped newlines, so its text has six lines. The
        // replaceFirst swaps post 2's image list for a video path. The list request asks ttype 4.
        assertEquals("4", last("discover/dynamic/query").query.get("ttype").get(0));
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        // The "more" label shows for six-line post 1 and not for post 2, and post 2's video layout
        // shows.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(list.getChildAt(0).findViewById(R.id.tv_more).getVisibility(),
                list.getChildAt(1).findViewById(R.id.tv_more).getVisibility()));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.video_layout).getVisibility());
        AppRun.click(list.getChildAt(0).findViewById(R.id.box_admire));
        assertEquals("d1", last("discover/dynamic/fabulous").query.get("dynamicId").get(0));
        // Liking post 1 sends d1, and the likers line puts the user before the existing liker,
        // counted as 2.
        assertTrue(AppRun.texts(list).contains("张三、赵六...等2人觉得很赞"));

        // The first scroll to the end asks for start 2, after which the adapter holds all 12
        // posts. A second scroll brings post 12 into view.
        AppRun.scrollToEnd(list);
        assertEquals("2", last("discover/dynamic/query").query.get("start").get(0));
        assertEquals(12, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        AppRun.scrollToEnd(list);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("我的帖子12"));

        // Position 11 is post 12. After confirming, its delete sends d12 and the adapter drops to
        // 11 posts.
        AppRun.click(list.getLayoutManager().findViewByPosition(11).findViewById(R.id.box_del));
        AppRun.confirm();
        assertEquals("d12", last("discover/dynamic/delete/by/id").field("dynamicId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void followsShowAndUnfollow() throws Exception {
        // The header shows count 1. The follow answer 0 turns the followed button into "+ 关注"
        // after the tap.
        Activity follows = open(R.id.tv_follow, "{\"account/query/mine/attention\": {\"count\": 1, \"resultData\": [{\"thirdAccountId\": 7,"
                + " \"userName\": \"李四\", \"isAttention\": 1}]}, \"account/save/attention/fans\": 0}");
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(follows.getWindow().getDecorView()).containsAll(Arrays.asList("全部关注 1", "李四", "已关注")));
        AppRun.click(list.getChildAt(0).findViewById(R.id.tv_follow_state));
        assertEquals("7", last("account/save/attention/fans").field("accountId"));
        assertEquals("+ 关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_follow_state)).getText().toString());
    }

    @Test
    public void fansShowAndFollowBack() throws Exception {
        // isAttention 2 shows the fan as not followed. The follow answer 1 turns the button to
        // followed.
        Activity fans = open(R.id.tv_fans, "{\"account/query/mine/fans\": {\"count\": 1, \"resultData\": [{\"thirdAccountId\": 8,"
                + " \"userName\": \"王五\", \"isAttention\": 2}]}, \"account/save/attention/fans\": 1}");
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).contains("王五"));
        AppRun.click(list.getChildAt(0).findViewById(R.id.tv_follow_state));
        assertEquals("8", last("account/save/attention/fans").field("accountId"));
        assertEquals("已关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_follow_state)).getText().toString());

        // A refresh with no list hides the count, the next one shows it again; a short page after a full one ends paging.
        Backend.setRecords("account/query/mine/fans", "{\"count\": 0}");
        ((SwipeRefreshLayout.OnRefreshListener) fans).onRefresh();
        // The activity itself is the refresh listener. Count 0 with no resultData hides the total.
        AppRun.settle(0);
        assertEquals(View.GONE, fans.findViewById(R.id.tv_total).getVisibility());
        String fan = "{\"thirdAccountId\": %1$d, \"userName\": \"粉丝%1$d\", \"isAttention\": 2}";
        Backend.setRecords("account/query/mine/fans", "{\"count\": 20, \"resultData\": " + AppRun.records(fan, 1, 20) + "}");
        ((SwipeRefreshLayout.OnRefreshListener) fans).onRefresh();
        AppRun.settle(0);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.tv_total).getVisibility());
        // Three fans after twenty end paging, so the scroll asks for no further page: the last
        // request stays at start 1 with three rows.
        Backend.setRecords("account/query/mine/fans", "{\"count\": 3, \"resultData\": " + AppRun.records(fan, 1, 3) + "}");
        ((SwipeRefreshLayout.OnRefreshListener) fans).onRefresh();
        AppRun.scrollToEnd(list);
        assertEquals("1", last("account/query/mine/fans").query.get("start").get(0));
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void contactsShowWhoUsesTheAppAndInviteTheOthersBySms() throws Exception {
        // The provider is registered under the contacts authority and the permission is granted
        // before opening, so the screen reads the three rows. await waits until the check request
        // is recorded with just the two mobile numbers.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity invite = open(R.id.layout_invite, "{\"account/query/friends/check\": {\"templateContent\": \"来用慧殡葬\", \"invitationList\":"
                + " [{\"accountId\": 7, \"userName\": \"李四\", \"mobile\": \"13900000001\", \"isAttention\": 2}]}, \"account/save/attention/fans\": 1}");
        assertEquals(Arrays.asList("13900000001", "13900000002"), await("account/query/friends/check").fields.get("mobiles"));
        assertTrue(AppRun.texts(invite.findViewById(R.id.rv_check)).contains("李四"));
        assertEquals("有 1 个好友正在使用慧殡葬", ((TextView) invite.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView others = invite.findViewById(R.id.rv_local);
        // The first of the others is the contact not matched by the server. Its invite starts an
        // SMS to that contact's number, with the template text as body.
        assertEquals(Arrays.asList("王五"), AppRun.texts(others).subList(0, 1));
        AppRun.click(others.getChildAt(0).findViewById(R.id.tv_invite));
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Arrays.asList("smsto:13900000002", "来用慧殡葬"), Arrays.asList(sms.getDataString(), sms.getStringExtra("sms_body")));

        AppRun.click(((RecyclerView) invite.findViewById(R.id.rv_check)).getChildAt(0).findViewById(R.id.tv_follow_state));
        // Following the matched user sends its accountId 7.
        assertEquals("7", last("account/save/attention/fans").field("accountId"));
    }

    @Test
    public void inviteSharesTheDownloadToWeChat() throws Exception {
        Activity invite = open(R.id.iv_invert, "{\"account/thrid/sharedown\": {\"shareURL\": \"http://x/down\", \"shareTitle\": \"慧殡葬\"}}");
        AppRun.click(invite.findViewById(R.id.iv_wechat_circle));
        // The share request carries accountId 1001, and the returned URL and title go to the
        // circle platform.
        assertEquals("1001", last("account/thrid/sharedown").query.get("accountId").get(0));
        assertEquals(b_2.WEIXIN_CIRCLE, ShareAction.getLastShare().getPlatform());
        assertEquals(Arrays.asList("http://x/down", "慧殡葬"), Arrays.asList(ShareAction.getLastShare().getMedia().toUrl(), ShareAction.getLastShare().getMedia().getTitle()));
    }

    @Test
    public void privacySwitchTurnsOff() throws Exception {
        Activity privacy = open(R.id.layout_privacy, "{}");
        // The switch starts on, and the button beside it turns it off.
        assertTrue(((SwitchCompat) privacy.findViewById(R.id.switch_privacy)).isChecked());
        AppRun.click(privacy.findViewById(R.id.btn_privacy));
        assertEquals(false, ((SwitchCompat) privacy.findViewById(R.id.switch_privacy)).isChecked());
    }

    @Test
    public void helpSendsASuggestionAndShowsTheVersion() throws Exception {
        Activity help = open(R.id.layout_help, "{\"system/complain/deliver\": 1}");
        AppRun.click(help.findViewById(R.id.box_contact));
        // The contact screen is built from the intent the tap started and shows version 1.0. The
        // suggestion is submitted with performClick without settling, so the answer is still
        // pending when the contact screen is destroyed.
        ActivityController<MineContactActivity> contact = Robolectric.buildActivity(MineContactActivity.class, AppRun.started()).setup();
        assertEquals("当前版本：1.0", ((TextView) contact.get().findViewById(R.id.tv_version_info)).getText().toString());
        AppRun.click(help.findViewById(R.id.box_suggest));
        Activity suggest = AppRun.next();
        ((EditText) suggest.findViewById(R.id.ed_suggest)).setText("希望增加搜索");
        suggest.findViewById(R.id.btn_submit).performClick();
        // The contact screen, left before, is destroyed while the answer is on its way: the answer still reaches this screen.
        contact.destroy();
        AppRun.settle(0);
        assertEquals(Arrays.asList("希望增加搜索", "1"), fields(last("system/complain/deliver"), "complainContent", "complainType"));
        assertEquals("谢谢您的反馈建议,我们会及时改进", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void suggestionMustNotBeBlank() throws Exception {
        // Spaces alone count as blank: only the toast shows and no request is recorded.
        AppRun.click(open(R.id.layout_help, "{}").findViewById(R.id.box_suggest));
        Activity suggest = AppRun.next();
        ((EditText) suggest.findViewById(R.id.ed_suggest)).setText("  ");
        AppRun.click(suggest.findViewById(R.id.btn_submit));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("system/complain/deliver"));
    }

    @Test
    public void settingsClearTheCacheOpenThePasswordAndLogOut() throws Exception {
        // Clearing the cache toasts and shows none left. Change password starts
        // ForgetPasswordActivity with isFromSetting true. Logout sends a GET, starts the login
        // screen, turns off auto-login and clears the stored password.
        Activity settings = open(R.id.layout_setting, "{\"account/logout\": \"\"}");
        AppRun.click(settings.findViewById(R.id.box_clear));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无缓存", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        AppRun.click(settings.findViewById(R.id.box_change_pwd));
        assertEquals(Arrays.asList("ForgetPasswordActivity", "isFromSetting=true"), started(settings, "isFromSetting"));

        AppRun.click(settings.findViewById(R.id.box_login_out));
        assertEquals("GET", last("account/logout").method);
        assertEquals(Arrays.asList("LoginActivity"), started(settings));
        assertEquals(false, SharedPreUtils.getInstance().getValue("isAutoLogin", false));
        assertEquals("", SharedPreUtils.getInstance().getValue("login_pwd", ""));
    }
}
