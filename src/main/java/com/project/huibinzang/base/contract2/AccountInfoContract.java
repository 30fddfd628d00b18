/*
 * Pairs an account home view with its presenter through BasePresenter's type argument. Loading
 * takes an int type, while following takes an int account id.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.AccountBaseBean;
import com.project.huibinzang.model.bean.common.ShareInfoBean;

/**
 * 公众号主页
 */
public interface AccountInfoContract {

    interface AccountInfoView extends BaseView{
        void showAccountInfo(AccountBaseBean.ResultBean resultBean);
        void showShareInfo(ShareInfoBean resultBean);
        /**
         * Carries only a boolean, with no account id, so the result does not say which account it
         * refers to.
         */
        void onFollowResult(boolean status);
    }

    /**
     * Account and share info arrive through showAccountInfo and showShareInfo; a follow's outcome
     * through onFollowResult.
     */
    abstract class AccountInfoPresenter extends BasePresenter<AccountInfoView> {
        public abstract void loadAccountInfo(int type);
        public abstract void followAccount(int accountId);
    }
}
