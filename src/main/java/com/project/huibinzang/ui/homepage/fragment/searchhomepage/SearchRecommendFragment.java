/*
 * Shows search results for a keyword as a paged news list with pull-to-refresh. A host calls
 * search, which stores the keyword, shows the spinner and asks the presenter for results. Results
 * come back through showNewsResult, which replaces the list, or showMoreNewsResult, which appends
 * to it. Both tag each item with a layout type, a flag and the keyword before handing it to the
 * adapter, and a page of ten items means more may follow. Tapping an item or one of its child
 * views opens the detail web page.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.mvp.contract.NewsResultContract;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.presenter2.NewsSearchPresenter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.homepage.adapter.InformationAdapter;
import com.project.huibinzang.widget.DividerItemDecoration;

import java.util.List;

/**
 * 搜索推荐
 **/
public class SearchRecommendFragment extends BaseFragment<NewsResultContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NewsResultContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    InformationAdapter adapter;
    WindowManager windowManager;
    /**
     * Holds the last searched term and stays null until search is called, so a pull-to-refresh
     * before any search passes null to the presenter; it is also copied onto every item shown.
     */
    String keyword = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(-65536, -65536, -65536);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        adapter = new InformationAdapter(getActivity());
        recyclerview.addItemDecoration(new DividerItemDecoration(activity, 2));
        // Paging stays off until showNewsResult receives a full page; the listener is registered
        // now, so enabling paging later is enough.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(SearchRecommendFragment.this, recyclerview);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerview.setAdapter(adapter);
    }

    public void search(String data) {
        keyword = data;
        // The spinner is shown before the request, and hideLoading turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadMoreNewsResult(keyword);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view and background are set only on the first call, since later calls find the
        // empty view already present. The background then shows the data count at that moment:
        // white if any item is loaded, grey otherwise.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    recyclerview.setBackgroundResource(R.color.white);
                } else if (adapter.getData().size() == 0) {
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            } else {
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Re-runs the same presenter call that search uses, with the stored keyword.
        presenter.loadMoreNewsResult(keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging uses a different presenter call from refresh and passes only the keyword.
        presenter.searchNews(keyword);
    }

    @Override
    protected void initPresenter() {
        presenter = new NewsSearchPresenter();
    }


    @Override
    public void showNewsResult(List<NewsQuesry.ResultDataBean> data) {
        Log.i("SearchRecommendFragment", "refreshDatalist: " );
        // Items with one image get type 2 and items with several get type 3. Items with none keep
        // their current type; each is also marked with 1 and the current keyword.
        for(int i = 0 ;i < data.size();i ++){
           if(data.get(i).getImageAddr().size() == 1){
                data.get(i).setItemType(2);
           }else if(data.get(i).getImageAddr().size() > 1){
                data.get(i).setItemType(3);
           }
            data.get(i).setIsPoistion(1);
            data.get(i).setSearchName(keyword);
        }
        adapter.replaceData(data);
        // Ten items counts as a full page: 10 results turn load more on, while 7 turn it off so
        // the footer never asks for a next page.
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreNewsResult(List<NewsQuesry.ResultDataBean> data) {
        for(int i = 0 ;i < data.size();i ++){
            if(data.get(i).getImageAddr().size() == 1){
                data.get(i).setItemType(2);
            }else if(data.get(i).getImageAddr().size() > 1){
                data.get(i).setItemType(3);
            }
            data.get(i).setIsPoistion(1);
            data.get(i).setSearchName(keyword);
        }
        adapter.addData(data);
        // A short page ends paging: 4 items call loadMoreEnd(false), which stops further requests,
        // while a full page of 10 leaves paging open.
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, so it covers both replaced and appended
        // items.
        NewsQuesry.ResultDataBean data = (NewsQuesry.ResultDataBean) adapter.getData().get(position);
        String id = data.getContentId();
        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", id);
        intent.putExtra("key_data_type", 6);
        // Child-view taps below do the same, so both paths open the same detail page with data
        // type 6 and request code 21555.
        startActivityForResult(intent, 21555);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsQuesry.ResultDataBean data = (NewsQuesry.ResultDataBean) adapter.getData().get(position);
        String id = data.getContentId();
        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", id);
        intent.putExtra("key_data_type", 6);
        startActivityForResult(intent, 21555);
    }


    @Override
    protected String getPageName() {
        return "首页-搜索-推荐";
    }
}
