/*
 * Shows a message hub: a four-column grid of message categories, each with a dot flag, above a
 * pull-to-refresh list of messages backed by a NoticeContract presenter. initViews builds the
 * category list from the parallel HomeMenuConfig.messageIcons and messageNames arrays, wires click
 * routing for both lists, then asks the presenter for notice settings and turns the refresh
 * spinner on. Results come back through showNoticeSettings, which sets each category's dot by
 * matching its name, and showNotices, which replaces the message list. hideLoading stops the
 * spinner. The categories list is shared by the grid adapter, the grid click handler and
 * showNoticeSettings.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.R;
import com.project.huibinzang.app.HomeMenuConfig;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.NoticeContract;
import com.project.huibinzang.model.bean.common.MessageBean;
import com.project.huibinzang.model.bean.common.UiCategoryBean;
import com.project.huibinzang.presenter.NotificationPresenter;
import com.project.huibinzang.ui.common.adapter.CategoryRootAdapter;
import com.project.huibinzang.ui.common.adapter.MessageAdapter;
import com.project.huibinzang.ui.common.update.AppUpdater;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<NoticeContract.NoticePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, NoticeContract.NoticeView {
    @BindView(R.id.top_bar)
    TopBar mTitleBar;
    @BindView(R.id.simple_top_bar)
    TopBar mSimpleTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.rv_category)
    RecyclerView mCategoryRv;
    @BindView(R.id.rv_message)
    RecyclerView mMessageRv;

    private MessageAdapter messageAdapter;
    /**
     * Backing list of the category grid; an index here is the same as the grid position passed to
     * the click handler.
     */
    private List<UiCategoryBean> categories;
    private CategoryRootAdapter categoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPresenter() {
        presenter = new NotificationPresenter();
    }

    @Override
    protected void initViews() {
        // With push stopped, the collapsing layout replaces the simple top bar; onClick switches
        // back after resuming push.
        if (JPushInterface.isPushStopped(activity)) {
            mSimpleTopBar.setVisibility(View.GONE);
            mCollapsingToolbarLayout.setVisibility(View.VISIBLE);
        } else {
            mSimpleTopBar.setVisibility(View.VISIBLE);
            mCollapsingToolbarLayout.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Four categories per row.
        mCategoryRv.setLayoutManager(new GridLayoutManager(activity, 4));
        categories = new ArrayList<>();
        // The loop is bounded by messageIcons' length, so messageNames needs at least as many
        // entries or indexing it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < HomeMenuConfig.messageIcons.length; i++) {
            UiCategoryBean cate = new UiCategoryBean();
            cate.setImageResouce(HomeMenuConfig.messageIcons[i]);
            cate.setCategoryName(HomeMenuConfig.messageNames[i]);
            categories.add(cate);
        }
        categoryAdapter = new CategoryRootAdapter(categories);
        mCategoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            UiCategoryBean category = categories.get(position);
            // Turns the tapped category's name into the message_type extra read by
            // MessageCategoryActivity: 评论 gives 3, 点赞 4, 关注 5, 通知 1, any other name 0. For
            // example, tapping 点赞 opens the category screen with type 4.
            int messageType = category.getCategoryName().equals("评论") ? 3 : (category.getCategoryName().equals("点赞") ? 4 :
                    (category.getCategoryName().equals("关注") ? 5 : (category.getCategoryName().equals("通知") ? 1 : 0)));
            Intent intent = new Intent(MessageActivity.this, MessageCategoryActivity.class);
            intent.putExtra("message_type", messageType);
            startActivity(intent);
            // The dot is cleared locally right after launching, without a server round trip; a
            // later showNoticeSettings call can set it again.
            category.setHasDot(false);
            adapter.notifyDataSetChanged();
        });
        mMessageRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new MessageAdapter();
        // Types 3 and 4 open the related content, type 19 asks the presenter for an update check
        // (answered in onUpdateChecked), type 99 hands the bean's jump page to ActivityHelper, and
        // every other type does nothing.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean bean = ((MessageBean) adapter.getData().get(position));
            if (bean.getMessageType() == 3 || bean.getMessageType() == 4) {
                // getContentType returns a string, so a non-numeric value makes parseInt throw
                // NumberFormatException. Content type 5 goes to FindDetailActivity and any other
                // type goes to ReplyWebViewActivity.
                if (Integer.parseInt(bean.getContentType()) == 5) {
                    Intent intent = new Intent(MessageActivity.this, FindDetailActivity.class);
                    intent.putExtra("key", bean.getContentId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                    intent.putExtra("key_content_id", bean.getContentId());
                    intent.putExtra("key_data_type", Integer.parseInt(bean.getContentType()));
                    startActivity(intent);
                }
            } else if (bean.getMessageType() == 19) {
                presenter.checkUpdate();
            } else if (bean.getMessageType() == 99) {
                ActivityHelper.routeActivity(MessageActivity.this,
                        bean.getJumpPage().getContentId(),
                        bean.getJumpPage().getContentType(),
                        bean.getJumpPage().getOtherParam());
            }
        });

        // Child-view clicks on type 3, 4 or 5 messages open the sender's home page, using the
        // clicked child as a shared element named headImg for the transition.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageBean bean = ((MessageBean) adapter.getData().get(position));
            if (bean.getMessageType() == 3 || bean.getMessageType() == 4 || bean.getMessageType() == 5) {
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("accountId", bean.getAccountId());
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(MessageActivity.this, view, "headImg");
                startActivity(intent, compat.toBundle());
            }
        });
        mMessageRv.setAdapter(messageAdapter);
        // The spinner is switched on by hand because SwipeRefreshLayout shows it by itself only on
        // a user pull; hideLoading turns it off.
        presenter.loadNoticeSettings();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // A pull repeats the same settings request that initViews makes at startup.
        presenter.loadNoticeSettings();
    }

    @Override
    public void showNotices(List<MessageBean> messageBeanList) {
        // Swaps the whole list rather than appending to it.
        messageAdapter.replaceData(messageBeanList);
    }

    @Override
    public void showNoticeSettings(boolean newLike, boolean newComment, boolean newFollow, boolean newNotice) {
        // A category whose name matches none of the four keeps its current dot. The grid is
        // redrawn once after the loop.
        for (UiCategoryBean category : categories) {
            if (category.getCategoryName().equals("评论")) {
                category.setHasDot(newComment);
            } else if (category.getCategoryName().equals("点赞")) {
                category.setHasDot(newLike);
            } else if (category.getCategoryName().equals("关注")) {
                category.setHasDot(newFollow);
            } else if (category.getCategoryName().equals("通知")) {
                category.setHasDot(newNotice);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_open_push)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_push:
                System.out.println("JPUSH-RegistrationID:" + JPushInterface.getRegistrationID(this));
                JPushInterface.resumePush(this);
                JPushInterface.setAlias(this, 1, JPushInterface.getRegistrationID(this));
                mSimpleTopBar.setVisibility(View.VISIBLE);
                mCollapsingToolbarLayout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onUpdateChecked(boolean success, final String apkUrl) {
        // When success is false, a cancelable dialog offers to install from apkUrl through
        // AppUpdater, and the negative button only dismisses it. When success is true, a toast is
        // shown instead.
        if (!success) {
            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle("发现新版本")
                    .setPositiveButton("马上安装", (dialog, which) -> {
                        new AppUpdater(MessageActivity.this, apkUrl).checkPermissionAndUpdate();
                        dialog.dismiss();
                    })
                    .setNegativeButton("暂不升级", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            Toast.makeText(this, "当前版本为系统最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The empty view is attached on the first call only, so it is not rebuilt on every
        // refresh; after that the adapter shows it whenever the list is empty.
        mSwipeRefreshLayout.setRefreshing(false);
        if (messageAdapter.getEmptyView() == null) {
            messageAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }


    @Override
    protected String getPageName() {
        return "消息页面";
    }
}
