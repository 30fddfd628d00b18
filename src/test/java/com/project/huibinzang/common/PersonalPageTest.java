/*
 * Robolectric tests launch the personal home page for an account, as the screens that name an
 * account do. They check its header, its four tabs, following, sharing and the owner's actions.
 * page() seeds the backend, stores a login, account 1001 and the live-video flag, then launches
 * with the accountId extra. Tab contents are reached through AppRun.fragment, and list() reads a
 * tab's list. Viewing 2002 shows a visitor's page; viewing 1001 shows the owner's controls for
 * liking, hiding, deleting and publishing.
 */
package com.project.huibinzang.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ProductPublishActivity;
import com.project.huibinzang.ui.common.fragment.HomePageArticleFragment;
import com.project.huibinzang.ui.common.fragment.HomePageMainFragment;
import com.project.huibinzang.ui.common.fragment.HomePageTopicFragment;
import com.project.huibinzang.ui.common.fragment.SelfLiveBroadcastFragment;
import com.project.huibinzang.util.SharedPreUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.project.huibinzang.AppRun.fields;
import static com.project.huibinzang.AppRun.fragment;
import static com.project.huibinzang.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A personal home page as the screens that name an account open it: header, tabs and actions. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    /**
     * Request paths are used exactly as spelled. The seed holds one post d1 with a video and a
     * first frame, one article r1 with one like, and one live l1. The scalar 1 answers follow and
     * like requests.
     */
    static final String SEED = "\"account/thrid/base/info/query\": {\"accountBase\": {\"userName\": \"李四\", \"followTotal\": 3, \"fabulousTotal\": 5,"
            + " \"companyName\": \"殡葬公司\", \"positionName\": \"经理\"}, \"shareModel\": {\"shareURL\": \"http://s.example/2002\", \"shareTitle\": \"李四的主页\"}},"
            + "\"account/thrid/query\": {\"userDetail\": {\"companyName\": \"殡葬公司\", \"cityName\": \"上海\", \"isAuth\": 2, \"imageAddr\": [\"p.png\"]}},"
            + "\"account/thrid/query/dynamic\": {\"dynamicResult\": {\"dynamicList\": [{\"id\": \"d1\", \"dynamicId\": \"d1\", \"content\": \"一条动态\","
            + " \"fabulousTotal\": 0, \"fabulousList\": [], \"commentList\": [], \"imageAddr\": [\"f.png\"], \"videoPath\": \"http://v.example/1.mp4\"}]}},"
            + "\"account/thrid/query/report\": {\"reportResult\": {\"bigShotReportList\": [{\"contentId\": \"r1\", \"title\": \"一篇文章\", \"fabulousTotal\": 1}]}},"
            + "\"content/app/user/live\": [{\"liveId\": \"l1\", \"title\": \"一场直播\", \"coverImg\": \"\", \"destinationPath\": \"\", \"password\": \"\"}],"
            + "\"account/save/attention/fans\": 1, \"discover/dynamic/fabulous\": 1, \"content/praise\": 1";

    /** The page of the account, opened with the extra its callers put, by user 1001 with live video on. */
    static PersonalHomePageActivity page(String accountId) throws Exception {
        return page(accountId, SEED);
    }

    /**
     * Lets a caller pass its own seed, as the video test does after swapping the video address.
     */
    static PersonalHomePageActivity page(String accountId, String seed) throws Exception {
        AppRun.backend("{" + seed + "}");
        AppRun.storeLogin("13800000000", "secret");
        SharedPreUtils.getInstance().saveValue("accountId", "1001");
        SharedPreUtils.getInstance().saveValue("liveVideoOpen", 1);
        return AppRun.launch(PersonalHomePageActivity.class, new Intent().putExtra("accountId", accountId));
    }

    /**
     * The post and article tabs share the rv_find id; the live tab's list uses recyclerview
     * instead.
     */
    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.rv_find);
    }

    @Test
    public void pageShowsHeaderAndTabsAndFollows() throws Exception {
        PersonalHomePageActivity page = page("2002");
        assertEquals("[2002]", last("account/thrid/base/info/query").query.get("accountId").toString());
        List<String> texts = AppRun.texts(page.getWindow().getDecorView());
        // The fans figure 5 comes from fabulousTotal, and the labels are joined to their values by
        // three spaces.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李四", "关注   3", "粉丝   5", "殡葬公司   经理", "关注", "主页", "动态", "文章", "直播")));
        assertEquals("上海", ((TextView) fragment(page, HomePageMainFragment.class).getView().findViewById(R.id.tv_city)).getText().toString());
        assertTrue(AppRun.texts(list(fragment(page, HomePageTopicFragment.class))).contains("一条动态"));
        assertTrue(AppRun.texts(list(fragment(page, HomePageArticleFragment.class))).contains("一篇文章"));
        assertEquals(1, ((RecyclerView) fragment(page, SelfLiveBroadcastFragment.class).getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("{accountId=[2002], start=[1], end=[10]}", last("content/app/user/live").query.toString());

        AppRun.click(page.findViewById(R.id.tv_is_follow));
        assertEquals("2002", last("account/save/attention/fans").field("accountId"));
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_is_follow)).getText().toString());
        // Following changes the button text and sets the page's result code.
        assertEquals(25651, shadowOf(page).getResultCode());
    }

    @Test
    public void shareSendsThePageLink() throws Exception {
        PersonalHomePageActivity page = page("2002");
        AppRun.click(page.findViewById(R.id.iv_more));
        // The share offer is the first item of the more dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.settle(0);
        assertEquals("http://s.example/2002", ShareAction.getLastShare().getMedia().toUrl());
        assertEquals("李四的主页", ShareAction.getLastShare().getMedia().getTitle());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownItemsAreLikedHiddenAndDeleted() throws Exception {
        // On the user's own page the follow button reads as edit profile.
        PersonalHomePageActivity page = page("1001");
        assertEquals("编辑资料", ((TextView) page.findViewById(R.id.tv_is_follow)).getText().toString());
        RecyclerView articles = list(fragment(page, HomePageArticleFragment.class));
        AppRun.click(articles.getChildAt(0).findViewById(R.id.box_praise));
        assertEquals(Arrays.asList("1001", "r1", "1"), fields(last("content/praise"), "accountId", "contentId", "contentType"));
        // The article's like count goes from the seeded 1 to 2.
        assertTrue(AppRun.texts(articles.getChildAt(0)).contains("2"));

        RecyclerView topics = list(fragment(page, HomePageTopicFragment.class));
        AppRun.click(topics.getChildAt(0).findViewById(R.id.box_admire));
        assertEquals("[d1]", last("discover/dynamic/fabulous").query.get("dynamicId").toString());
        AppRun.click(topics.getChildAt(0).findViewById(R.id.box_del));
        AppRun.confirm();
        assertEquals("d1", last("discover/dynamic/delete/by/id").field("dynamicId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.texts(topics).contains("一条动态"));

        RecyclerView lives = fragment(page, SelfLiveBroadcastFragment.class).getView().findViewById(R.id.recyclerview);
        AppRun.click(lives.getChildAt(0).findViewById(R.id.iv_private));
        // Hiding a live sends isPrivate as the text true.
        assertEquals(Arrays.asList("l1", "true"), fields(last("content/app/live/private"), "liveId", "isPrivate"));
        AppRun.click(lives.getChildAt(0).findViewById(R.id.iv_remove));
        AppRun.confirm();
        assertEquals("l1", last("content/app/live/record/delete").field("liveId"));
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter) lives.getAdapter()).getData().isEmpty());
    }

    @Test
    public void ownPagePublishesAProduct() throws Exception {
        PersonalHomePageActivity page = page("1001");
        TextView auth = fragment(page, HomePageMainFragment.class).getView().findViewById(R.id.tv_auth);
        assertEquals("编辑产品", auth.getText().toString());
        AppRun.click(auth);
        Intent publishIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ProductPublishActivity publish = (ProductPublishActivity) AppRun.next();
        assertEquals(ProductPublishActivity.class.getName(), publishIntent.getComponent().getClassName());
        // Counting requests first proves that a submit without a photo sends nothing.
        int before = Backend.requests().size();
        AppRun.click(publish.findViewById(R.id.rightButton));
        assertEquals("请选择产品图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.requests().size());

        RecyclerView photos = publish.findViewById(R.id.rv_photo);
        AppRun.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        // Delivers the image picker's result with one created file as if it had been chosen.
        AppRun.answer(publish, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_images",
                new ArrayList<>(Arrays.asList(AppRun.file("product.png", 3)))));
        AppRun.click(publish.findViewById(R.id.rightButton));
        // The upload is multipart, and its first part carries the image under the field imageFile.
        Backend.Part part = AppRun.await("content/company/product/add").parts.get(0);
        assertEquals(Arrays.asList("imageFile", "product.png"), Arrays.asList(part.name, part.fileName));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // After publishing, the page asks for its base info again, later than the requests counted
        // before.
        assertTrue(Backend.requests().indexOf(last("account/thrid/base/info/query")) > before);
    }
}
