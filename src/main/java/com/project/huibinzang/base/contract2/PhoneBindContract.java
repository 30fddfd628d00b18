package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 绑定手机号
 */
public interface PhoneBindContract {

    interface PhoneBindView extends BaseView{
        void onBindResult(boolean success);
        /**
         * Declared on both view and presenter with the same signature; keep the two in step.
         */
        void checkCode(String phone);
    }

    abstract class PhoneBindPresenter extends BasePresenter<PhoneBindView> {
        public abstract void showToast(String msg);
        /**
         * The phone and code travel with accTokenWx, openId and imgUrl. All five are Strings, so a
         * swapped argument still compiles.
         */
        public abstract void bindPhone(String phone, String code, String accTokenWx, String openId, String imgUrl);
        public abstract void checkCode(String phone);
    }
}
