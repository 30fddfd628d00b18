/*
 * Pairs a profile edit view with its presenter through BasePresenter's type argument. The
 * presenter loads CodeValuePair options and MineProvinceBean provinces for display, then submits
 * the edited profile. The view gets a no-argument callback once a submit is reported.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;

import java.io.File;
import java.util.List;

/**
 * 个人资料编辑
 */
public interface ProfileEditContract {

    interface ProfileEditView extends BaseView{
        void onProfileSubmitted();
        void showOptions(List<CodeValuePair> list);
        void showProvinces(List<MineProvinceBean> list);
    }

    abstract class ProfileEditPresenter extends BasePresenter<ProfileEditView> {
        /**
         * Takes nine parameters, the first eight all Strings, so an order mismatch still compiles;
         * an avatar object key and a File are both passed.
         */
        public abstract void submitProfile(String avatarObjectKey, String nickname, String gender, String birthday,
                                          String provinceCode, String cityCode, String introduction,
                                          String company, File file);
        public abstract void loadProvinces();
        public abstract void loadOptions();
    }
}
