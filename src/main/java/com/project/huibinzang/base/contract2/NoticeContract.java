/*
 * Pairs a notice settings view with its presenter through BasePresenter's type argument. The
 * presenter loads settings and checks for updates, both without arguments; there is no request
 * method that matches showNotices.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.MessageBean;

import java.util.List;

/**
 * 通知设置
 */
public interface NoticeContract {

    interface NoticeView extends BaseView{
        void showNotices(List<MessageBean> list);
        void onUpdateChecked(boolean upToDate, String apkUrl);
        /**
         * The four flags are all booleans in a row, so a mismatched order still compiles.
         */
        void showNoticeSettings(boolean commentNoticeOn, boolean likeNoticeOn, boolean followNoticeOn,
                                boolean systemNoticeOn);
    }

    abstract class NoticePresenter extends BasePresenter<NoticeView> {
        public abstract void loadNoticeSettings();
        /**
         * Compares this version with the server's; the outcome comes back through onUpdateChecked.
         */
        public abstract void checkUpdate();
    }
}
