package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.MessageBean;

import java.util.List;

/**
 * 消息列表
 */
public interface MessageContract {

    interface MessageView extends BaseView{
        void showMessages(List<MessageBean> list);
        /**
         * checkUpdate's outcome comes back here: true when this version is the newest, else false
         * with the new APK's address.
         */
        void onUpdateChecked(boolean upToDate, String apkUrl);
        void appendMessages(List<MessageBean> list);
    }

    abstract class MessagePresenter extends BasePresenter<MessageView> {
        /**
         * loadMessages and loadMoreMessages take the same type.
         */
        public abstract void loadMessages(int type);
        public abstract void loadMoreMessages(int type);
        public abstract void checkUpdate();
    }
}
