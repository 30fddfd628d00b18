/*
 * Shows the live-streaming user agreement in a web view and gates real-name authentication behind
 * a checkbox. initViews builds the web view inside the content layout, passes it the SSL-failing
 * web client and loads a URL read from shared preferences. Ticking the checkbox enables the
 * authenticate button with a red background, and clearing it disables the button again. Pressing
 * the enabled button opens RealNameAuthenticationActivity and closes this screen; the title bar's
 * back button also closes it.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.bd;
import com.just.agentweb.c_2;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.TopBar;

/**
 * 类说明:直播协议
 */
public class BroadcastProtocolActivity extends SimpleActivity {


    /**
     * The four annotated views are assigned by the BroadcastProtocolActivity_ViewBinding
     * constructor and set back to null by its unbind, so they are usable only between those two
     * calls.
     */
    @BindView(R.id.title_bar)
    TopBar titleBar;
    @BindView(R.id.rb_ok)
    CheckBox checkBox;
    @BindView(R.id.tv_immediate_authentication)
    TextView mTvImmediateAuthentication;
    @BindView(R.id.layout_content)
    LinearLayout mContentLayout;

    /**
     * Holds the result of the builder chain in initViews, so it stays null until initViews has
     * run.
     */
    c_2 agentWeb;
    ProgressDialog progressDialog;

    /**
     * Created with the activity instance, so it already exists when initViews hands it to the
     * builder chain.
     */
    private bd webClient = new bd() {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            //证书校验失败时取消加载
            handler.cancel();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcast_protocol_web;
    }

    @Override
    protected void initViews() {

        // The dialog cannot be dismissed by tapping outside it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");

        titleBar.setTitle("实名认证");
        titleBar.setLeftButtonVisibility(true);
        titleBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Falls back to an empty string when no value is stored under "broadcastProtocol".
        String url = SharedPreUtils.getInstance().getValue("broadcastProtocol","");
        // The chain attaches the web view to mContentLayout with match-parent width and height,
        // installs webClient, and ends by loading url.
        agentWeb =c_2.a(this)
                .a(mContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .a()
                .a(webClient)
                .a()
                .a()
                .a(url);


    }


    @Override
    protected String getPageName() {
        return "直播-用户协议";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * One handler serves both bound ids, and it tells them apart by view id.
     */
    @OnClick({R.id.rb_ok, R.id.tv_immediate_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_ok:
                // This reads the state after the click has toggled it, so a tick from unchecked to
                // checked takes the enabling branch.
                if (checkBox.isChecked()) {
                    mTvImmediateAuthentication.setBackgroundResource(R.drawable.shape_red_soure);
                    mTvImmediateAuthentication.setEnabled(true);
                } else {
                    mTvImmediateAuthentication.setBackgroundResource(R.drawable.shape_out);
                    mTvImmediateAuthentication.setEnabled(false);
                }
                break;
            case R.id.tv_immediate_authentication:
                startActivity(new Intent(activity, RealNameAuthenticationActivity.class));
                // Finishing here keeps this screen off the back stack, so going back from the
                // authentication screen does not return to the agreement.
                finish();
                break;
        }

    }
}
