/*
 * Sets out the publish screen. The Presenter loads details, publishes or cancels. The View gets
 * progress as a String, the result as a message with an int type, a publish-or-draft flag and an
 * error text.
 */
package com.project.huibinzang.base.contract.find;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

import java.util.List;

@SuppressWarnings("unused")
public interface FindPublishContract {

    interface View extends BaseView {
        //显示上传进度
        void showUploadProgress(String progress);

        //显示发表结果
        void showPublishResult(String msg, int type);

        //显示发表状态
        void showPublishState(boolean publishOrDraft);

        //显示发表出错
        void showPublishError(String error);
    }

    /**
     * publishFind takes the pictures as a List<String> but the videos as a single String;
     * cancelPublish takes no argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载城镇发表详情
        public abstract void loadPublishDetail(String query);

        //发表发现
        public abstract void publishFind(String cityName, String townID, String content,
                                         String address, List<String> pictures, String videos);

        //取消发表
        public abstract void cancelPublish();

    }

}
