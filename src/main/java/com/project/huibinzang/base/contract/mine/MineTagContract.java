/*
 * Holds tag saving: the Presenter takes a list of tag strings, and the View gets back one boolean
 * result.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

import java.util.List;

public interface MineTagContract {

    interface View extends BaseView {

        //显示标签保存结果
        void showTagSaveResult(boolean saveToLocal);
    }

    abstract class Presenter extends BasePresenter<View> {

        //保存用户标签
        public abstract void saveMineTags(List<String> tags);
    }

}
