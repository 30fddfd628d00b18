/*
 * Sets out the share-code flow. The Presenter loads a code for a live, a town and a component,
 * builds a link from a parameter map and content, or cancels. The View gets a loading call, the
 * code with an int share type, and a list of CodeValuePair options.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.common.ShareInfoBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public interface ShareCodeContract {

    interface View extends BaseView {
        //显示加载
        void showShareLoading();

        //显示分享码
        void showShareCode(int shareType, ShareInfoBean data);

        //显示分享选项
        void showShareOptions(List<CodeValuePair> data);
    }

    /**
     * loadShareCode takes the live ID and the component ID as ints but the town ID as a String.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载分享码
        public abstract void loadShareCode(int liveID, String townID, int componentID);

        //创建网络二维码
        public abstract void createShareLink(Map<String, Object> paramsMap, String content);

        //取消加载
        public abstract void cancelShareCode();

    }

}
