/*
 * No-op implementation of xUtils CommonCallback, so a subclass overrides only the callbacks it
 * needs and the rest do nothing.
 */
package com.project.huibinzang.util;

import org.xutils.common.Callback;

public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType> {
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

}
