/*
 * Pairs a company recruitment list view with its presenter through BasePresenter's type argument.
 * Both loads take the same String code and no page number, and the view has show and append
 * callbacks for CompanyRecruitBean lists.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;

import java.util.List;

/**
 * 公司的招聘列表
 */
public interface CompanyRecruitContract {

    interface CompanyRecruitView extends BaseView{
        void showRecruits(List<CompanyRecruitBean> list);
        void appendRecruits(List<CompanyRecruitBean> list);
    }

    abstract class CompanyRecruitPresenter extends BasePresenter<CompanyRecruitView> {
        public abstract void loadRecruits(String code);
        public abstract void loadMoreRecruits(String code);
    }
}
