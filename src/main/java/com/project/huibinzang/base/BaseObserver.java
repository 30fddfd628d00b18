/*
 * Receives a network response of type T from an RxJava stream on behalf of a presenter and turns
 * the response's codes into actions on the presenter's view. Subscribing registers the Disposable
 * with the presenter and shows loading; completion or error hides it again. onNext casts each item
 * to T. It then routes the item: respCode 0 means a network problem, dataCode 2 ends the login
 * session, dataCode 1 goes to the subclass's onSuccess, and anything else shows the server's
 * message.
 */
package com.project.huibinzang.base;

import android.content.Intent;
import android.text.TextUtils;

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
public abstract class BaseObserver<T extends RespBaseBean> implements Observer {
    private BasePresenter presenter;
    private boolean retryOnError = true;
    private String message;

    protected BaseObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering here lets BasePresenter.detachView clear this request when the view goes
        // away.
        presenter.addDisposable(d);
        presenter.view.showLoading();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        handleResult((T) o);
    }

    public abstract void onSuccess(T result);

    public void handleResult(T result) {
        // respCode is checked first, so a response with respCode 0 and dataCode 1 never reaches
        // onSuccess.
        if (result.getRespCode() == 0) {
            presenter.view.showToast("网络不稳定，请稍后再试");
        } else if (result.getDataCode() == 2) {
            presenter.view.showToast("用户登录状态超时，请重新登录");
            // Session expiry clears the saved auto-login flag, token and credentials, closes the
            // activities tracked by ActivityManagerUtils and opens LoginActivity in a new task
            // from the held context.
            SharedPreUtils.getInstance().clearData("isAutoLogin");
            SharedPreUtils.getInstance().clearData("loginToken");
            SharedPreUtils.getInstance().clearData("login_mobile");
            SharedPreUtils.getInstance().clearData("login_pwd");
            ActivityManagerUtils.removeAll();
            ContextHolder.getContext().startActivity(new Intent(ContextHolder.getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (result.getDataCode() == 1) {
            onSuccess(result);
        } else {
            presenter.view.showToast(result.getRespMsg());
        }

    }

    @Override
    public void onError(Throwable e) {
        System.out.println("====error:" + e.toString());
        // After detachView the view is null, so a late error does no UI work.
        if (presenter.view == null) {
            return;
        }
        if (message != null && !TextUtils.isEmpty(message)) {
            presenter.view.showToast(message);
        } else if (e instanceof HttpException) {
            presenter.view.showToast("请检查网络状况");
        } else {
            presenter.view.showToast("请检查网络状况");
        }

        //网络错误
        if (retryOnError) {
            presenter.view.onRequestFailed();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
