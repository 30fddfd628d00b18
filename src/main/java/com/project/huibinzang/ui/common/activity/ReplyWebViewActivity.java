/*
 * Shows one content item as a web page above a paged comment list, both inside one outer scroll
 * view under a pull-to-refresh layout. initViews reads the intent extras, sets the title, wires
 * the list, scroll and click listeners, and asks the presenter for the first page. The presenter
 * answers through the view callbacks: onCommentPosted sets the comment count and admire icon and
 * builds or reloads the web content, while showComments and appendComments fill the list. Results
 * from the reply detail screen come back through onActivityResult and patch the matching row in
 * place. One progress dialog is shared by posting and web loading, and it is closed by the
 * page-finish handler, onNoMoreComments, onRequestFailed or onDestroy.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.bd;
import com.just.agentweb.c_2;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.CommentListContract;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.presenter.ContentDetailPresenter;
import com.project.huibinzang.ui.common.adapter.CommentAdapter;
import com.project.huibinzang.util.AndroidBug5497Workaround;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.JsInteraction;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.OuterScrollView;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * Acts as its own refresh listener, load-more listener and contract view, so presenter results and
 * list events all land in this class.
 */
public class ReplyWebViewActivity extends BaseActivity<CommentListContract.CommentListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentListContract.CommentListView {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sv_content)
    OuterScrollView mContentSv;
    @BindView(R.id.layout_content)
    LinearLayout mContentLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mCommentRv;
    @BindView(R.id.tv_comment_num)
    TextView mContentNumTv;
    @BindView(R.id.ib_admire)
    ImageButton mAdmireBtn;
    @BindView(R.id.et_message)
    EditText mMessageEt;
    /**
     * Read from the key_content_id extra; it is sent with every page load, post and admire
     * request, and it is handed to the JavaScript bridge.
     */
    private String contentId;
    /**
     * Content kind from key_data_type, defaulting to 1; it picks the title and, for 6, hides the
     * admire button.
     */
    private int dataType;
    /**
     * Final title after any key_title override; it is also sent with each posted comment.
     */
    private String title;
    /**
     * Null until showShareInfo runs; until then the top bar's right button does nothing.
     */
    private ShareInfoBean shareInfo;
    private CommentAdapter commentAdapter;
    /**
     * Null until the first onCommentPosted builds it; later calls reuse it.
     */
    c_2 agentWeb;
    /**
     * Non-null only while a full-screen video view from the page is on screen.
     */
    private FullscreenContainer fullScreenContainer;
    /**
     * One shared match-parent params object, used both for the video view inside the container and
     * for the container inside the window's decor view.
     */
    private static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Shown while a comment is posted and while web content loads.
     */
    private ProgressDialog progressDialog;
    // scroll position of the outer scroll view, kept while the web page loads resources
    private int scrollY;

    @Override
    protected void initPresenter() {
        presenter = new ContentDetailPresenter();
    }

    /**
     * Taken from agentWeb when it is built; stays null before the first onCommentPosted and is set
     * back to null in onDestroy.
     */
    WebView webView;

    @Override
    protected void initViews() {
        contentId = getIntent().getStringExtra("key_content_id");
        dataType = getIntent().getIntExtra("key_data_type", 1);
        title = "详情";

        // Types 1 to 4 and 6 get their own titles; 5 or any other value keeps the generic title
        // set just above.
        switch (dataType) {
            case 1:
                title = "报告详情";
                break;
            case 2:
                title = "设计详情";
                break;
            case 3:
                title = "课堂详情";
                break;
            case 4:
                title = "视频详情";
                break;
            case 6:
                title = "新闻详情";
                mAdmireBtn.setVisibility(View.GONE);
                break;
        }
        mTopBar.setTitle(title);
        // When present, a key_title extra replaces the type-based title, both in the bar and in
        // what is sent with new comments.
        String key_title = getIntent().getStringExtra("key_title");
        if (key_title!=null){
            title=key_title;
            mTopBar.setTitle(title);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");

        // Stores true under the "webview" preference key each time this screen opens.
        SharedPreUtils.getInstance()
                .saveValue("webview", true);
        mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The right button is ignored until share info has arrived.
                if (shareInfo != null)
                    ShareUtils.getInstance(activity)
                            .share(shareInfo.getShareURL(),shareInfo.getShareTitle(),shareInfo.getShareMessge(),
                                    shareInfo.getShareImage());

            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        AndroidBug5497Workaround.assistActivity(this);
        mCommentRv.setNestedScrollingEnabled(false);
        mCommentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCommentRv.setHasFixedSize(false);
        mCommentRv.setNestedScrollingEnabled(true);
        commentAdapter = new CommentAdapter(this, CommentAdapter.MODE_HOT);
        commentAdapter.setOnLoadMoreListener(this, mCommentRv);
        // Load-more starts disabled, and only the scroll listener below turns it on, so a short
        // list never triggers a load until the user scrolls near its end.
        commentAdapter.setEnableLoadMore(false);
        // Row child clicks are routed by the clicked view id; replyId identifies the tapped
        // comment for the presenter calls and the reply detail screen.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentBean commentBean = (CommentBean) adapter.getData().get(position);
            String replyId = commentBean.getReplyId();
            switch (view.getId()) {
                case R.id.iv_image:
                    Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                    intent.putExtra("accountId", String.valueOf(commentBean.getAccountId()));
                    // The avatar view is passed as the shared element named "headImg" for the
                    // transition into the profile screen.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ReplyWebViewActivity.this, view, "headImg");
                    startActivity(intent, options.toBundle());
                    break;
                case R.id.ll_admire:
                    presenter.loadComments(replyId);
                    break;
                case R.id.tv_delete:
                    // Deletion needs confirmation: the negative button has an empty handler and
                    // only closes the dialog, and only the positive button sends replyId to the
                    // presenter.
                    new AlertDialog.Builder(ReplyWebViewActivity.this)
                            .setMessage("是否要删除该条评论?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    presenter.admireComment(replyId);
                                }
                            })
                            .show();
                    break;
                case R.id.tv_reply:

                    // Request code 1; whatever the detail screen reports comes back through
                    // onActivityResult.
                    Intent replyDetailIntent = new Intent(this, ReplyDetailActivity.class);
                    replyDetailIntent.putExtra("key_reply_id", replyId);
                    startActivityForResult(replyDetailIntent, 1);
                    break;
            }
        });
        mCommentRv.setAdapter(commentAdapter);
        // Each scroll compares scrollY with the comment list's bottom minus
        // CommonUtils.dp2Px(this, 750). For example, with a bottom of 6000 and a margin of 2250,
        // load-more is enabled from scrollY 3750 on. It is never disabled here; appendComments
        // turns it off after a full batch.
        mContentSv.setOnScrollListener(scrollY -> {
            System.out.println("scrollY="+scrollY+"  "+"Bottom="+mCommentRv.getBottom());
            if(scrollY>=mCommentRv.getBottom()-CommonUtils.dp2Px(this,750)){
                commentAdapter.setEnableLoadMore(true);
            }
        });
        // First page load; the refresh spinner shows at once and is stopped in hideLoading.
        presenter.loadCommentPage(contentId, dataType);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected String getPageName() {
        // The page name is whatever the top bar shows, so it follows the key_title override.
        return mTopBar.getTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_web;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request as the first load.
        presenter.loadCommentPage(contentId, dataType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reached only after the scroll listener has enabled load-more; the request carries
        // contentId and dataType.
        presenter.cancelAdmireComment(contentId, dataType);
    }

    @OnClick({R.id.ib_comment, R.id.ib_admire, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_comment:
                // Scrolls the outer view so the top of the comment list sits at the top of the
                // view.
                int y = mCommentRv.getTop();
                mContentSv.scrollTo(0, y);
                break;
            case R.id.ib_admire:
                presenter.deleteComment(contentId, dataType);
                break;
            case R.id.tv_send:
                // Empty input is rejected with a toast before any request is sent or any dialog is
                // shown.
                if (mMessageEt.getText() == null || mMessageEt.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.postComment(mMessageEt.getText().toString(), contentId, dataType,title);
                // Closed later by onNoMoreComments, onRequestFailed or the page-finish handler.
                progressDialog.show();
                break;
        }
    }

    @Override
    public void onCommentPosted(String commentId, int commentCount, int isAdmire) {
        // A count of zero or below hides the badge rather than showing 0.
        if (commentCount > 0) {
            mContentNumTv.setVisibility(View.VISIBLE);
            mContentNumTv.setText(String.valueOf(commentCount));
        } else {
            mContentNumTv.setVisibility(View.GONE);
        }
        // Any isAdmire value other than 1 shows the normal icon.
        if (isAdmire == 1)
            mAdmireBtn.setImageResource(R.mipmap.icon_collect_red);
        else
            mAdmireBtn.setImageResource(R.mipmap.icon_collect_normal);

        // The first call builds the web container into mContentLayout at index 0, at full width
        // and height, with sslErrorClient and the agentweb_error_page layout, and gives it
        // commentId. Later calls hand commentId to the existing container instead of building it
        // again.
        if (agentWeb == null) {
            agentWeb = c_2.a(this)
                    .a(mContentLayout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .b()
                    .a(sslErrorClient)
                    .a(R.layout.agentweb_error_page, -1)
                    .a()
                    .a()
                    .a(commentId);
            // The underlying WebView is taken out once so that initWebView can configure it.
            webView = agentWeb.c().b();
            initWebView();
        } else agentWeb.e().a(commentId);
        // Shown on every call; the page-finish handler closes it.
        progressDialog.show();
    }

    private void initWebView() {
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Exposes a JsInteraction bound to this activity and contentId to page scripts under the
        // name "control".
        webView.addJavascriptInterface(new JsInteraction(this, contentId), "control");
        // Lets the page start media without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // When about:blank finishes, the dialog closes at once. Any other page closes it
                // after a one-second pause on a background thread, and the dismiss is posted back
                // to the UI thread because dialogs must be touched there.
                if (s.contains("about:blank")) {
                    progressDialog.dismiss();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                // Each resource load pins the outer scroll view to the position saved on the last
                // touch, so a page that grows while loading does not move the view. The null check
                // covers the field being cleared by the binding's unbind.
                if (mContentSv != null) {
                    mContentSv.scrollTo(0, scrollY);
                }
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Saves the scroll position on every touch and returns false, so the web view
                // still handles the touch itself.
                scrollY = mContentSv.getScrollY();
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Both are non-null only while a video is shown full-screen.
            private View customView;
            private CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second request while a view is already showing is refused by telling the new
                // callback its view is hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                getWindow().getDecorView();

                // The video view goes inside a black, touch-consuming container that is added over
                // the whole window, and the screen is forced to landscape.
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                fullScreenContainer = new FullscreenContainer(ReplyWebViewActivity.this);
                fullScreenContainer.addView(view, fullScreenParams);
                decor.addView(fullScreenContainer, fullScreenParams);
                customView = view;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                customViewCallback = callback;
            }


            @Override
            public void onHideCustomView() {
                // Does nothing when no view is shown. Otherwise it removes the container, informs
                // the stored callback and returns to portrait.
                if (customView == null) {
                    return;
                }
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(fullScreenContainer);
                fullScreenContainer = null;
                customView = null;
                customViewCallback.onCustomViewHidden();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
    }

    @Override
    public void showComments(List<CommentBean> beans) {
        // Replaces the whole list. A batch of exactly 10 marks the load-more round complete, while
        // a shorter batch leaves the load-more state as it is.
        commentAdapter.replaceData(beans);
        if (beans.size() == 10) {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void appendComments(List<CommentBean> beans) {
        commentAdapter.addData(beans);
        // A batch under 10, e.g. 7, ends load-more. A full batch of 10 completes the round and
        // disables load-more again until the scroll listener re-enables it.
        if (beans.size() < 10) {
            commentAdapter.loadMoreEnd(false);
        } else {
            commentAdapter.loadMoreComplete();
            commentAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onPostResult(boolean result) {
        // true sets the red icon and false the normal one, matching the isAdmire mapping in
        // onCommentPosted.
        if (result) {
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
            mAdmireBtn.setImageResource(R.mipmap.icon_collect_red);
        } else {
            Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
            mAdmireBtn.setImageResource(R.mipmap.icon_collect_normal);
        }
    }

    @Override
    public void onAdmireResult(String commentId, boolean result) {
        // Finds the first row whose replyId equals commentId, sets its flag to 1 or 0, and moves
        // its count by one: 5 becomes 6 when result is true and 4 when it is false. Only that row
        // is redrawn.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean asd = commentAdapter.getData().get(i);
            if (asd.getReplyId().equals(commentId)) {
                asd.setIsAdmire(result ? 1 : 0);
                int fabulous = asd.getFabulousTotal();
                if (result)
                    fabulous++;
                else
                    fabulous--;
                asd.setFabulousTotal(fabulous);
                commentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onNoMoreComments() {
        // Closes the posting dialog, clears the input, calls CommonUtils.closeKeybord, then
        // reloads the first page.
        progressDialog.dismiss();
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        mMessageEt.setText("");
        CommonUtils.closeKeybord(mMessageEt, activity);
        presenter.loadCommentPage(contentId, dataType);

    }

    @Override
    public void onCommentDeleted(String replyId) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // Only the first row with the given replyId is removed; removing the last remaining row
        // redraws the whole list with notifyDataSetChanged.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean asd = commentAdapter.getData().get(i);
            if (replyId.equals(asd.getReplyId())) {
                if (commentAdapter.getData().size() == 1) {
                    commentAdapter.getData().remove(i);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    commentAdapter.notifyItemRemoved(i);
                    commentAdapter.getData().remove(i);
                }
                break;
            }
        }
        // The badge text is the running count: "3" becomes 2 and stays visible, while "1" becomes
        // 0 and hides the badge.
        int count = Integer.parseInt(mContentNumTv.getText().toString());
        count -= 1;
        if (count > 0) {
            mContentNumTv.setVisibility(View.VISIBLE);
            mContentNumTv.setText(String.valueOf(count));
        } else {
            mContentNumTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareInfo(ShareInfoBean mShareInfo) {
        shareInfo = mShareInfo;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // Also closes the shared dialog so a failed request does not leave it on screen.
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner started in initViews or by a pull.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result code carries the reply id under result_reply. 2441 goes to onCommentDeleted,
        // 1945 goes to onAdmireResult with result_admire, and 1688 sets the matching row's reply
        // total from result_count. Other codes change nothing.
        if (resultCode == 2441) {
            onCommentDeleted(data.getExtras().getString("result_reply"));
        } else if (resultCode == 1945) {
            onAdmireResult(data.getExtras().getString("result_reply"), data.getExtras().getBoolean("result_admire"));
        } else if (resultCode == 1688) {
            String replyId = data.getExtras().getString("result_reply");
            int replyTotal = data.getExtras().getInt("result_count");
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                CommentBean asd = commentAdapter.getData().get(i);
                if (asd.getReplyId().equals(replyId)) {
                    asd.setReplyTotal(replyTotal);
                    commentAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Black full-screen holder for page video; onTouchEvent returns true, so the touches it
     * receives stay with it and do not reach the views beneath.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Passed to the web container builder; it cancels on any SSL error, the same as the client set
     * in initWebView.
     */
    private bd sslErrorClient = new bd() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    protected void onDestroy() {
        // Closed here, so a delayed dismiss from onPageFinished finds it already closed.
        progressDialog.dismiss();
        // Blanks the page, clears history and detaches the WebView from its parent before
        // destroying it; this is skipped when no web content was built.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
