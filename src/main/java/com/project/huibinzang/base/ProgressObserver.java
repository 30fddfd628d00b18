/*
 * Handles a network response like the presenter-based observer, but reports through Toasts on a
 * given Context and an optional ProgressDialog instead of a view. On subscribe the Disposable is
 * kept. When the context is a SimpleActivity, it is also added to that activity's disposables2 so
 * the activity's onDestroy cancels the request. Responses are cast to T and routed by respCode and
 * dataCode in the same order as BaseObserver. Completion or error disposes the subscription and
 * dismisses the dialog.
 */
package com.project.huibinzang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.util.ActivityManagerUtils;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * rxjava的基类,统一处理网络错误和返回的业务状态码
 */
public abstract class ProgressObserver<T extends RespBaseBean> implements Observer {

    private String message;

    private Context context;
    protected Disposable disposable;
    private ProgressDialog progressDialog;

    /**
     * Without a dialog no progress is shown; only Toasts report the outcome.
     */
    public ProgressObserver(Context context) {
        this.context = context;
    }

    public ProgressObserver(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to its activity's set so that activity's onDestroy reaches it, and kept in a
        // field so this observer can dispose itself on its final event.
        if (context instanceof SimpleActivity) {
            ((SimpleActivity) context).disposables2.add(d);
        }
        this.disposable = d;
        // The dialog appears as soon as the request is subscribed and stays up through onNext.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        handleResult((T) o);
    }

    public abstract void onSuccess(T result);

    public void handleResult(T result) {
        // respCode 0 wins over any dataCode. Otherwise dataCode 2 clears the saved login data and
        // restarts at LoginActivity, 1 calls onSuccess, and any other value toasts getRespMsg().
        if (result.getRespCode() == 0) {
            Toast.makeText(context, "网络不稳定，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if (result.getDataCode() == 2) {
            Toast.makeText(context, "用户登录状态超时，请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreUtils.getInstance().clearData("isAutoLogin");
            SharedPreUtils.getInstance().clearData("loginToken");
            SharedPreUtils.getInstance().clearData("login_mobile");
            SharedPreUtils.getInstance().clearData("login_pwd");
            ActivityManagerUtils.removeAll();
            ContextHolder.getContext().startActivity(new Intent(ContextHolder.getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (result.getDataCode() == 1) {
            onSuccess(result);
        } else {
            Toast.makeText(context, result.getRespMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (message != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (e instanceof HttpException) {
            Toast.makeText(context, "请检查网络状况", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "请检查网络状况", Toast.LENGTH_SHORT).show();
        }
        // The isDisposed check skips the call when the activity's clear has already disposed this
        // request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Dismissed after both error and completion, so a dialog shown at subscribe closes on
        // every terminal event.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
