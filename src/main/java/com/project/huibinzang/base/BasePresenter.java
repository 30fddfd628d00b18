/*
 * Holds the view a presenter reports to and the Disposables of its running requests. attachView
 * sets the view; detachView nulls it and cancels every stored request.
 */
package com.project.huibinzang.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 双向绑定 view controller
 */
public abstract class BasePresenter<V extends BaseView> {
    //view 层
    protected V view;
    private CompositeDisposable disposables;

    protected void attachView(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        // The set is created on the first request only, so dispose must handle null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void dispose() {
        if (disposables != null) {
            // clear disposes every stored request but leaves the set usable for later additions.
            disposables.clear();
        }
    }

    /**
     * 详情查看 Activity#onDestroy
     */
    protected void detachView() {
        view = null;
        dispose();
    }

}
