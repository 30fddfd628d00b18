/*
 * Pairs a dynamic list view with its presenter through BasePresenter's type argument. Dynamics
 * load by an int type, with a load-more twin, and the view also receives a separate int count.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.HomePageTopicBean;

import java.util.List;

/**
 * 观点频道
 */
public interface HomeTopicContract {

    interface HomeTopicView extends BaseView{
        void showDynamics(List<HomePageTopicBean.DynamicResultBean.DynamicListBean> list);
        void onDynamicCountLoaded(int count);
        void onLikeChanged(int id, boolean status);
        void appendDynamics(List<HomePageTopicBean.DynamicResultBean.DynamicListBean> list);
    }

    abstract class HomeTopicPresenter extends BasePresenter<HomeTopicView> {
        public abstract void loadDynamics(int type);
        public abstract void loadMoreDynamics(int type);
        /**
         * likeDynamic and unlikeDynamic share a String id and int index signature, while
         * onLikeChanged reports an int id rather than that String.
         */
        public abstract void likeDynamic(String dynamicId, int index);
        public abstract void unlikeDynamic(String dynamicId, int index);
    }
}
