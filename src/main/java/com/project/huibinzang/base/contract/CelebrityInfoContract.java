/*
 * Defines the contract for a celebrity info list: the View shows a first list, takes more items
 * and updates one row's follow state, while the Presenter loads by category id and follows or
 * unfollows.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityInfoBean;

import java.util.List;

public interface CelebrityInfoContract {
    interface View extends BaseView {
        void showCelebrityInfo(List<CelebrityInfoBean> items);
        void showMoreCelebrityInfo(List<CelebrityInfoBean> items);
        void showFollowState(int position, boolean follow);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadCelebrityInfo(int categoryId);
        /**
         * The position here is the same list index type that showFollowState takes.
         */
        public abstract void followCelebrity(int position, String userId, String accessToken);
        public abstract void unfollowCelebrity(int position, String userId, String accessToken);
    }
}
