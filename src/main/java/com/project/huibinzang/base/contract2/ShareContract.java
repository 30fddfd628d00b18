package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 分享
 */
public interface ShareContract {

    interface ShareView extends BaseView{
        void onShareSuccess(String tag);
        void onShareFailed(String msg);
    }

    abstract class SharePresenter extends BasePresenter<ShareView> {
        /**
         * tag is taken by every presenter method and returned in onShareSuccess. That ties a share
         * request to its result.
         */
        public abstract void shareToPlatform(String tag, String id, String title, String des);
        public abstract void loadShareContent(String tag);
        public abstract void recordShare(String tag);
    }
}
