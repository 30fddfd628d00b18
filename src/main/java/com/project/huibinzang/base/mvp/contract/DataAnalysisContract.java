/*
 * Lays out the data analysis screen, whose View takes a first list and a further list of
 * DataAnalysisBean.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.DataAnalysisBean;

import java.util.List;

@SuppressWarnings("unused")
public interface DataAnalysisContract {

    interface View extends BaseView {

        //更新下拉数据分析数
        void showMoreDataAnalysis(List<DataAnalysisBean> data);

        //显示当前用户阅览数据分析内容
        void showDataAnalysis(List<DataAnalysisBean> data);
    }

    /**
     * Neither loadDataAnalysis nor refreshDataAnalysis takes an argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载阅览数据
        public abstract void loadDataAnalysis();

        //刷新阅览数据
        public abstract void refreshDataAnalysis();

    }

}
