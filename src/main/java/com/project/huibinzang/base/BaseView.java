package com.project.huibinzang.base;

/**
 * 注意: 具体数据处理逻辑在 presenter 中处理
 *
 */
public interface BaseView {

    void showToast(String msg);

    /**
     * Called by BaseObserver after each error while the view is attached.
     */
    void onRequestFailed();

    void showLoading();

    void hideLoading();
}
