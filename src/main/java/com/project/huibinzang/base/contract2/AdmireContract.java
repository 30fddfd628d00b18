package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.AdmireBean;

import java.util.List;

/**
 * 点赞用户列表
 */
public interface AdmireContract {

    /**
     * The view gets two list callbacks. The page number comes back with each, so rows can be
     * matched to their page.
     */
    interface AdmireView extends BaseView{
        void showAdmireList(List<AdmireBean> list, int page);
        void appendAdmireList(List<AdmireBean> list, int page);
    }

    /**
     * Bound to AdmireView through BasePresenter's type argument; loadAdmireList and
     * loadMoreAdmireList take the same id and type pair.
     */
    abstract class AdmirePresenter extends BasePresenter<AdmireView> {
        public abstract void loadAdmireList(String id, int type);
        public abstract void loadMoreAdmireList(String id, int type);
    }
}
