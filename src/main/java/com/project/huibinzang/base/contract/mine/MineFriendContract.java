/*
 * Sets out the friends screen. The Presenter loads friends by user ID and status code, reads
 * contacts and invites, and the View shows the lists, search results, invite state and follow
 * state.
 */
package com.project.huibinzang.base.contract.mine;

import android.app.Activity;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineFriendBean;

import java.util.List;

@SuppressWarnings("unused")
public interface MineFriendContract {

    /**
     * showFriendSearchResult gets the query text alongside its results, and showFriendState pairs
     * its boolean with an int status code.
     */
    interface View extends BaseView {
        //显示好友列表
        void showMineFriends(List<MineFriendBean> mineFriendList);

        //显示搜索结果列表
        void showFriendSearchResult(List<MineFriendBean> data, String query);

        //显示邀请状态结果
        void showInviteState(boolean inviteOrUninvite);

        //显示关注状态
        void showFriendState(int statusCode, boolean followOrUnfollow);

    }

    /**
     * The contacts and invite calls take an Android Activity rather than any ID.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载用户数据
        public abstract void loadMineFriends(int userID, int statusCode);

        //加载手机通讯录
        public abstract void loadFriendsFromContacts(Activity activity);

        //邀请朋友
        public abstract void inviteFriends(Activity activity);
    }

}
