package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.SplashAdvListBean;

/**
 * 启动页
 */
public interface SplashContract {

    interface SplashView extends BaseView {
        void onLoadingDataFailed();

        //加载数据至启动页面
        void onLoadingDataLoaded(LoadingDataBean data);

        //开屏广告展示已上报
        void onAdvShowReported(RespBaseBean bean);

        //开屏广告点击已上报
        void onAdvClicked(RespBaseBean resp, SplashAdvListBean data);

        //跳转至首页
        void navigateToMain();

        //跳转至登录页
        void navigateToLogin();

        /**
         * A failed click report and a failed show report are separate callbacks, so the view can act
         * differently on each.
         */
        void onAdvClickFailed();

        void onAdvShowFailed();
    }

    abstract class SplashPresenter extends BasePresenter<SplashView> {
        /**
         * versionNumber and machineType are both Strings; a swap still compiles.
         */
        public abstract void loadLoadingData(String versionNumber, String machineType);

        /**
         * mobile and password are both Strings; keep their order.
         */
        public abstract void login(String mobile, String password);

        public abstract void reportAdvShow(String advId);

        /**
         * Takes the same SplashAdvListBean type that onAdvClicked delivers.
         */
        public abstract void clickAdv(SplashAdvListBean data);
    }
}
