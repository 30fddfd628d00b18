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
         * markAllRead takes no type. Its outcome comes back here as a success flag plus a type
         * string.
         */
        void onMarkResult(boolean success, String type);
        void appendMessages(List<MessageBean> list);
    }

    abstract class MessagePresenter extends BasePresenter<MessageView> {
        /**
         * loadMessages and loadMoreMessages take the same type.
         */
        public abstract void loadMessages(int type);
        public abstract void loadMoreMessages(int type);
        public abstract void markAllRead();
    }
}
