/*
 * Fragment version of the presenter-backed view. The subclass creates the presenter, which is
 * attached to this fragment before the layout is inflated and detached when the view is destroyed.
 * The detach also cancels the presenter's stored requests.
 */
package com.project.huibinzang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends LazyFragment implements BaseView {


    //当前的 presenterq
    protected T presenter;

    /**
     * 初始化 presenterq
     */
    protected abstract void initPresenter();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached before super inflates the layout, because LazyFragment.onCreateView calls
        // initViews, which may already use the presenter.
        initPresenter();
        presenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against presenter never having been assigned before the view is torn down.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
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
