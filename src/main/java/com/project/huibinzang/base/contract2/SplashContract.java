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
        void onStartLoad();

        //加载数据至启动页面
        void onLoadingDataLoaded(LoadingDataBean data);

        //请求异常返回结果
        void onRequestFailed(RespBaseBean bean);

        //开屏广告获取成功
        void onAdvListLoaded(RespBaseBean resp, SplashAdvListBean data);

        //跳转至首页
        void navigateToMain();

        //跳转至登录页
        void navigateToLogin();

        /**
         * Finishing and skipping the advert are separate callbacks, so the view can act
         * differently on each.
         */
        void onAdvFinished();

        void onAdvSkipped();
    }

    abstract class SplashPresenter extends BasePresenter<SplashView> {
        /**
         * platform and daXueyuan are both Strings; a swap still compiles.
         */
        public abstract void loadLoadingData(String platform, String daXueyuan);

        /**
         * channelId and versionName are both Strings; keep their order.
         */
        public abstract void reportStartup(String channelId, String versionName);

        public abstract void loadAdv(String daXueyuan);

        /**
         * Takes the same SplashAdvListBean type that onAdvListLoaded delivers.
         */
        public abstract void cacheAdvList(SplashAdvListBean data);
    }
}
