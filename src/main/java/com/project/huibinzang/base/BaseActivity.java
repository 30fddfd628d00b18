/*
 * Binds a presenter of type T to the activity's lifecycle and serves as that presenter's view.
 * Toasts are shown directly, while the loading and failure callbacks are left empty for subclasses
 * to fill.
 */
package com.project.huibinzang.base;

import android.widget.Toast;

/**
 * base activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    //当前的 presenterq
    protected T presenter;

    /**
     * 初始化 presenter
     */
    protected abstract void initPresenter();

    @Override
    protected void initAfterCreate() {
        super.initAfterCreate();
        // Subclasses must assign presenter in initPresenter, or attachView throws a
        // NullPointerException. SimpleActivity calls this hook after views are bound and before
        // initViews, so initViews can already use the presenter.
        initPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestFailed() {
        //e.g. 显示空白页
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
