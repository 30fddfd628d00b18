/*
 * Search entry screen for reports. Typing a keyword and tapping a hot-search row both open
 * ClassRoomSearchResultActivity with the keyword under search_keyword_key, then hide the keyboard.
 * The hot-search list is requested once in initViews on the IO scheduler and placed into the
 * adapter on the main thread.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.api.ClassRoomApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.SearchItemBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.ui.classroom.adapter.HotSearchAdapter;
import com.project.huibinzang.widget.TopSearchBar;

/**
 * 讲堂-大咖报告搜索
 */
public class ClassRoomSearchActivity extends SimpleActivity {

    @BindView(R.id.topbar)
    TopSearchBar mTopSearchBar;
    @BindView(R.id.rv_hot_search)
    RecyclerView mHotSearchRv;

    private HotSearchAdapter searchAdapter;

    @Override
    protected void initViews() {
        mTopSearchBar.setHint("查找报告");
        mTopSearchBar.activateSearch();
        mTopSearchBar.setListener(new TopSearchBar.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // The typed keyword is passed on exactly as the search bar reports it.
                Intent intent = new Intent(activity,ClassRoomSearchResultActivity.class);
                intent.putExtra("search_keyword_key",keyword);
                startActivity(intent);
                // The keyboard is hidden after the result screen is launched, in both this path
                // and the row-click path.
                mTopSearchBar.hideKeyboard();
            }
        });

        mHotSearchRv.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        searchAdapter = new HotSearchAdapter();
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds only SearchItemBean rows, as filled by the
                // response handler below.
                SearchItemBean searchItemBean = (SearchItemBean)adapter.getData().get(position);
                Intent intent = new Intent(activity,ClassRoomSearchResultActivity.class);
                intent.putExtra("search_keyword_key",searchItemBean.getSearchKeyword());
                startActivity(intent);
                mTopSearchBar.hideKeyboard();
            }
        });
        mHotSearchRv.setAdapter(searchAdapter);

        // getHotSearchList is called with a null argument.
        RetrofitClient.createService(ClassRoomApi.class)
                .getHotSearchList(null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this){

                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        // Unchecked cast that assumes this call's response is an ArrayCountResp of
                        // SearchItemBean.
                        handleResult((ArrayCountResp<SearchItemBean>)bean);
                    }

                    public void handleResult(ArrayCountResp<SearchItemBean> resp) {
                        // The adapter is already attached to the list, so replacing its data shows
                        // the rows as soon as they arrive.
                        searchAdapter.replaceData(resp.getRespData().getResultData());
                    }
                });

    }



    @Override
    protected int getLayoutId() {
        // The layout must hold topbar and rv_hot_search for binding to succeed.
        return R.layout.activity_classroom_search;
    }

    @Override
    protected String getPageName() {
        return "讲堂-大咖报告搜索";
    }
}
