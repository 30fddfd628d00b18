/*
 * Base activity that sets up each screen in a fixed order: orientation workaround, content view,
 * ButterKnife binding, the initAfterCreate hook, status bar styling, a spare empty-state view,
 * initViews, then registration with ActivityManagerUtils. onDestroy undoes this by unbinding,
 * clearing the requests ProgressObservers stored in disposables2, and unregistering. It also
 * offers an identity-check guard, empty-state helpers and page reporting to MobclickAgent on
 * resume and pause.
 */
package com.project.huibinzang.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.ui.mine.activity.MineAuthActivity;
import com.project.huibinzang.util.ActivityManagerUtils;
import com.project.huibinzang.widget.StatusBarTintManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * base activity
 */
public abstract class SimpleActivity extends AppCompatActivity {
    protected abstract int getLayoutId();

    protected abstract void initViews();

    private Unbinder unbinder;

    //当前的 activity
    protected Activity activity;
    protected Activity context;
    protected Activity mContext;

    private View defaultView;

    /**
     * The requests of the ProgressObservers made with this activity; onDestroy disposes them.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 and later, a translucent or floating activity has its orientation handled by
        // ActivityManagerUtils.fixOrientation before super.onCreate. The log names the fullscreen
        // orientation-switch crash this targets.
        if (Build.VERSION.SDK_INT >= 26) {
            if (ActivityManagerUtils.isTranslucentOrFloating(this)) {
                ActivityManagerUtils.fixOrientation(this);
                Log.i("SimpleActivity", "api 26 全屏横竖屏切换 crash");
            }
        }

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before setContentView, the point where window features
        // still have to be requested.
        beforeSetContent();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        context = mContext = this;
        // Runs once views are bound but before initViews; BaseActivity attaches its presenter
        // here.
        initAfterCreate();
        setupStatusBar();

        // Inflated before initViews, so showEmptyState and setButtonClickListener already work
        // inside initViews.
        defaultView = View.inflate(activity, R.layout.common_default_view, null);

        initViews();
        // Registered last, so an exception earlier in onCreate leaves the activity out of
        // ActivityManagerUtils.
        ActivityManagerUtils.add(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Matches the onCreate workaround: on API 26+ a translucent or floating activity
            // ignores every orientation request.
            if (ActivityManagerUtils.isTranslucentOrFloating(this)) {
                Log.i("SimpleActivity", "api 26 全屏横竖屏切换 crash");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (disposables2 != null) {
            // Disposes every request a ProgressObserver added with this activity as its context.
            disposables2.clear();
        }
        ActivityManagerUtils.remove(this);
    }

    protected void initAfterCreate() {
    }

    protected void beforeSetContent() {
    }

    protected boolean checkAuth() {
        // Returns true only for isAuth 2; otherwise a dialog is shown and false is returned.
        // Statuses 0 and 3 ask for identity verification, and the confirm button opens
        // MineAuthActivity. Status 1 reports verification in progress, and the button only closes
        // the dialog. Any other value leaves msg null, and the button still opens
        // MineAuthActivity.
        final int authStatus = ((App) getApplication()).getUserInfo().getIsAuth();
        if (authStatus != 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String msg = null;
            switch (authStatus) {
                case 0:
                    msg = "请先验证您的身份信息";
                    break;
                case 1:
                    msg = "身份认证中，成功后才可执行该操作";
                    break;
                case 3:
                    msg = "请先验证您的身份信息";
                    break;
            }
            builder.setMessage(msg).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (authStatus != 1) {
                        Intent intent = new Intent(SimpleActivity.this, MineAuthActivity.class);
                        startActivity(intent);
                    }
                }
            }).show();
            return false;
        }
        return true;
    }

    /**
     * 状态栏
     */
    protected void setupStatusBar() {
        Window window = getWindow();
        // Transparent mode, the default, behaves by API level. On 21+ the layout extends under a
        // fully transparent status bar. On 19 and 20 the translucent flag is set instead. Below 19
        // nothing changes.
        if (isTransparentStatusBar()) {
            if (Build.VERSION.SDK_INT >= 21) {
                //21以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar, so
                // layouts must leave room for it themselves.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //21以下
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            //沉浸式 改变状态栏颜色
            if (Build.VERSION.SDK_INT >= 21) {
                //21以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Colored mode behaves by API level. On 21+ the bar takes getStatusBarColor()
                // directly. On 19 and 20 a StatusBarTintManager paints that color behind the
                // translucent bar.
                window.setStatusBarColor(getStatusBarColor());
            } else if (Build.VERSION.SDK_INT >= 19) {
                //21以下
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarTintManager tintManager = new StatusBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(getStatusBarColor());
            }
        }
    }

    /**
     * 默认透明状态栏
     */
    protected boolean isTransparentStatusBar() {
        // Subclasses return false to get a colored bar from getStatusBarColor.
        return true;
    }

    /**
     * 默认状态栏颜色
     */
    protected int getStatusBarColor() {
        return getPrimaryDarkColor();
    }

    public int getPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();
        // Resolves colorPrimaryDark from the current theme; with resolveRefs true, data holds the
        // final color value rather than a reference.
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    protected View getDefaultView() {
        return defaultView;
    }

    /**
     * 显示空状态
     *
     * @param imgIcon   空状态图标,默认传0则不显示
     * @param hasButton 是否有按钮
     * @param strs      文字
     */
    protected void showEmptyState(int imgIcon, boolean hasButton, String... strs) {
        // defaultView is not attached to any layout here; getDefaultView exposes it for placement.
        // With hasButton, strs[0] is the button label and strs[1] the text, so two entries are
        // required. Otherwise only strs[0] is read. An icon of 0 keeps the current image.
        ImageView imgIcon2 = defaultView.findViewById(R.id.img_icon);
        TextView tvButton = defaultView.findViewById(R.id.tv_button);
        TextView tvText = defaultView.findViewById(R.id.tv_text);
        if (imgIcon != 0) {
            imgIcon2.setImageResource(imgIcon);
        }
        if (hasButton) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(strs[0]);
            tvText.setText(strs[1]);
        } else {
            tvButton.setVisibility(View.GONE);
            tvText.setText(strs[0]);
        }
    }


    /**
     * 设置按钮监听
     *
     * @param listener click listener
     */
    protected void setButtonClickListener(View.OnClickListener listener) {
        ((TextView) defaultView.findViewById(R.id.tv_button)).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an activity whose simple class name is MainActivity skips the page-name call. The
        // calls taking this still run for every activity, on both resume and pause.
        if (!"MainActivity".equals(this.getClass().getSimpleName()))
        MobclickAgent.a(getPageName());
        MobclickAgent.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!"MainActivity".equals(this.getClass().getSimpleName()))
        MobclickAgent.b(getPageName());
        MobclickAgent.a(this);
    }

    protected String getPageName() {
        // Subclasses override this to set the name passed on resume and pause.
        return "其他";
    }

}
