/*
 * Holds the avatar upload: the Presenter takes both a String path and a File, and the View's
 * single callback carries no data.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

import java.io.File;

@SuppressWarnings("all")
public interface MineAvatarContract {

    interface View extends BaseView {

        //显示更新头像结果
        void showAvatarResult();

    }

    abstract class Presenter extends BasePresenter<View> {

        //更新头像
        public abstract void uploadAvatar(String path, File file);

    }

}
