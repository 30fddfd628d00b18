/*
 * Lists messages of one type, chosen by the message_type intent extra, with pull-to-refresh and
 * paged loading through a MessageContract presenter. The first page arrives in showMessages and
 * later pages in appendMessages. A page of exactly 10 items is taken to mean more may follow. Item
 * clicks route by message type and open content, a home page, an update check or a routed page.
 * Child clicks open the sender's home page with a shared-element transition.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.MessageContract;
import com.project.huibinzang.model.bean.common.MessageBean;
import com.project.huibinzang.presenter.MessageListPresenter;
import com.project.huibinzang.ui.common.adapter.MessageAdapter;
import com.project.huibinzang.ui.common.update.AppUpdater;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class MessageCategoryActivity extends BaseActivity<MessageContract.MessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MessageContract.MessageView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.title_bar)
    TopBar mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView mMessageRv;

    private int messageType;
    private MessageAdapter messageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new MessageListPresenter();
    }

    @Override
    protected void initViews() {
        // Defaults to 1, which gets the title 通知. A type outside 1, 3, 4 and 5, such as the 0 the
        // hub can send, leaves the title unset.
        messageType = getIntent().getIntExtra("message_type", 1);
        switch (messageType) {
            case 1:
                mTopBar.setTitle("通知");
                break;
            case 3:
                mTopBar.setTitle("评论");
                break;
            case 4:
                mTopBar.setTitle("点赞");
                break;
            case 5:
                mTopBar.setTitle("关注");
                break;
        }
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMessageRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new MessageAdapter();
        messageAdapter.setOnLoadMoreListener(this, mMessageRv);
        // Load-more stays off until showMessages sees a full page, so an empty or short first page
        // never triggers onLoadMoreRequested.
        messageAdapter.setEnableLoadMore(false);
        mMessageRv.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean bean = (MessageBean) adapter.getData().get(position);
            if (bean.getMessageType() == 3 || bean.getMessageType() == 4) {
                // When the screen's own type is 5, a type 3 or 4 item opens the sender's home page
                // instead of the content.
                if (messageType == 5) {
                    //个人主页
                    Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                    intent.putExtra("accountId", bean.getAccountId());
                    startActivity(intent);
                } else if (Integer.parseInt(bean.getContentType()) == 5) {
                    Intent intent = new Intent(MessageCategoryActivity.this, FindDetailActivity.class);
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
                ActivityHelper.routeActivity(MessageCategoryActivity.this,
                        bean.getJumpPage().getContentId(),
                        bean.getJumpPage().getContentType(),
                        bean.getJumpPage().getOtherParam());
            }
        });

        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageBean bean = ((MessageBean) adapter.getData().get(position));
            if (bean.getMessageType() == 3 || bean.getMessageType() == 4 || bean.getMessageType() == 5) {
                //个人主页
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("accountId", bean.getAccountId());
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(MessageCategoryActivity.this, view, "headImg");
                startActivity(intent, compat.toBundle());
            }
        });

        // The spinner is set by hand for the first load; hideLoading clears it.
        presenter.loadMessages(messageType);
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        presenter.loadMessages(messageType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the type is passed from here, so the next-page position is not supplied by this
        // screen.
        presenter.loadMoreMessages(messageType);
    }

    @Override
    public void showMessages(List<MessageBean> messageBeanList) {
        // The page size of 10 decides paging. For example, 10 items turns load-more on and resets
        // its footer, while 7 items turns it off. A first page of exactly 10 with nothing behind
        // it costs one extra request.
        messageAdapter.replaceData(messageBeanList);
        if (messageBeanList.size() == 10) {
            messageAdapter.loadMoreComplete();
            messageAdapter.setEnableLoadMore(true);
        } else {
            messageAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendMessages(List<MessageBean> messageBeanList) {
        messageAdapter.addData(messageBeanList);
        // For example, 4 items ends paging with the end footer kept visible (false means not
        // gone), while 10 items marks this load complete so that scrolling can request another
        // page.
        if (messageBeanList.size() < 10) {
            messageAdapter.loadMoreEnd(false);
        } else {
            messageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onUpdateChecked(boolean success, final String apkUrl) {
        // False success offers an install dialog for apkUrl; true success shows a toast.
        if (!success) {
            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle("发现新版本")
                    .setPositiveButton("马上安装", (dialog, which) -> {
                        new AppUpdater(MessageCategoryActivity.this, apkUrl).checkPermissionAndUpdate();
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
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is installed only once, on the first hideLoading call.
        if (messageAdapter.getEmptyView() == null) {
            messageAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "消息分类";
    }
}
