/*
 * Shows the home recommend tab: a header carousel with indicator dots sits above a vertically
 * scrolling news list that supports pull-to-refresh and paged loading. initViews builds the
 * header, sizes the carousel from stored widths, wires the adapter and asks the presenter for data
 * right away. The presenter answers through showRecommendNews for the carousel, showNewsList for
 * the first page and showMoreNews for later pages, and hideLoading stops the refresh spinner.
 * Carousel taps, row taps and child-view taps all open ReplyWebViewActivity with the tapped item's
 * content id. onStart and onStop call into the carousel only when it exists and its state checks
 * pass.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ms.banner.Banner;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.mvp.contract.NewsContract;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.presenter2.NewsPresenter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.homepage.adapter.BannerImageAdapter;
import com.project.huibinzang.ui.homepage.adapter.InformationAdapter;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment<NewsContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener , BaseQuickAdapter.RequestLoadMoreListener, NewsContract.View{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the header view plus the news rows; whether its data list is empty decides the list
     * background in hideLoading.
     */
    InformationAdapter adapter;

    private View headerView;
    Banner banner;
    LinearLayout indicatorLayout;
    private ViewGroup.LayoutParams bannerLayoutParams;
    WindowManager windowManager;

    private int selectedIndicatorRes = R.drawable.shape_red_select;
    private int normalIndicatorRes = R.drawable.shape_gray_radius;
    private LinearLayout.LayoutParams selectedParams;
    private LinearLayout.LayoutParams normalParams;
    /**
     * One dot per carousel item, in list order, so onPageSelected can look a dot up by page
     * position modulo the list size.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Last page position reported by the pager, or 0 after renderBanners, which matches the first
     * dot being drawn as selected.
     */
    private int currentPage = 0;
    /**
     * Scratch copy of the list handed to the carousel click callback; it is refilled on every
     * click and then indexed by the clicked position.
     */
    private List<NewsQuesry.HomeRecommandListBean> recommendList = new ArrayList<>();


    @Override
    protected void initPresenter() {
        presenter = new NewsPresenter();//presenter层初始化
    }

    @Override
    protected void initViews() {
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // 滑动选中的
        selectedParams = new LinearLayout.LayoutParams(DpOrPxUtil.dip2px(activity, 8), DpOrPxUtil.dip2px(activity, 2));
        // The selected dot is an 8x2 dp bar and a normal dot is 4x4 dp, while the 5 margins on
        // both are raw pixels that are not converted from dp.
        selectedParams.leftMargin = 5;
        selectedParams.rightMargin = 5;

        // 默认
        normalParams = new LinearLayout.LayoutParams(DpOrPxUtil.dip2px(activity, 4), DpOrPxUtil.dip2px(activity, 4));
        normalParams.leftMargin = 5;
        normalParams.rightMargin = 5;
        // Inflated with no parent, so the header is attached only when addHeaderView is called
        // further down.
        headerView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_header_banner, null, false);
        indicatorLayout = headerView.findViewById(R.id.indicator);

        // If initViews runs again while an earlier banner is still held, that banner's a field and
        // the banner reference are cleared before the new header's banner is looked up.
        if (this.banner != null) {
            if (this.banner.a != null) {
                this.banner.a = null;
            }
            this.banner = null;
        }

        this.banner = headerView.findViewById(R.id.banner1);
        bannerLayoutParams = this.banner.getLayoutParams();
        // Both sizes come from values stored under "width" and "width23", and the height is that
        // stored value minus 20 pixels, so a stored 500 gives a 480 px tall banner.
        bannerLayoutParams.width = SharedPreUtils.getInstance().getValue("width", 0);
        bannerLayoutParams.height = SharedPreUtils.getInstance().getValue("width23", 0) - 20;
        this.banner.setLayoutParams(bannerLayoutParams);

        // The callback receives the carousel's list and the clicked position, copies the list into
        // recommendList and opens the detail screen with the same extras and request code 21555
        // that row taps use.
        this.banner.a(new com.ms.banner.b.a_2() {
            @Override
            public void a(List list, int position) {
                //list 点击所对应的位置
                recommendList.clear();
                recommendList.addAll(list);
                String contend_id = recommendList.get(position).getContentId();
                //跳转去查看文章详情
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contend_id);
                intent.putExtra("key_data_type", 6);
                startActivityForResult(intent, 21555);
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new InformationAdapter(getActivity());
        // Paging stays off until showNewsList receives a full page of 10 rows.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Added before setAdapter, so the banner header is the list's first view.
        adapter.addHeaderView(headerView);
        recyclerview.addItemDecoration(new DividerItemDecoration(activity, 3));
        recyclerview.setAdapter(adapter);
        // The spinner is shown before the first request, and hideLoading stops it.
        mSwipeRefreshLayout.setRefreshing(true);

        // 一加载，就开始刷新操作
        presenter.loadMoreNews();

    }

    /**
     * Reaching the list end calls the presenter's refreshNews, while pull-down and the first load
     * call loadMoreNews; which show method each one leads to depends on the presenter.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        presenter.refreshNews();
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadMoreNews();
    }

    /**
     * The empty view and background are set only on the first call, when no empty view exists yet:
     * grey if there are no rows, white if there are. Later calls only stop the spinner, so the
     * background does not change after that.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if (adapter.getData()!=null){
                if (adapter.getData().size()>0){
                    recyclerview.setBackgroundResource(R.color.white);
                }else if (adapter.getData().size()==0){
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            }else {
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
        }
    }

    /**
     * Rebuilds the indicator dots, one per item with the first one selected, and resets
     * currentPage to 0. The banner is shown only for a non-empty list and hidden when the list is
     * null or empty.
     */
    private void renderBanners(final List<NewsQuesry.HomeRecommandListBean> list) {
        currentPage = 0;
        if (list != null) {

            indicatorViews.clear();
            indicatorLayout.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                indicatorLayout.setGravity(Gravity.CENTER);
                if (i == 0) {
                    iv.setImageResource(selectedIndicatorRes);//设置默认页面
                    indicatorViews.add(iv);
                    indicatorLayout.addView(iv, selectedParams);
                } else {
                    iv.setImageResource(normalIndicatorRes);
                    indicatorViews.add(iv);
                    indicatorLayout.addView(iv, normalParams);
                }
            }
            if (list.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.a(true).d(list.size()).a(list, new BannerImageAdapter(getActivity())).e(0).c(2000).a(com.ms.banner.c_2.m).a();
                // 设置监听来调整指示器
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Adding the size before taking the modulo keeps the index in range for
                        // positions past the end. With 3 items, moving from page 5 to page 6
                        // resets dot (5+3)%3=2 and selects dot (6+3)%3=0. The old dot is reset
                        // before the new one is set, so if both map to the same dot it ends up
                        // selected.
                        indicatorViews.get((currentPage + list.size()) % list.size()).setImageResource(normalIndicatorRes);//原来的位置设置默认
                        indicatorViews.get((position + list.size()) % list.size()).setImageResource(selectedIndicatorRes);//现在在哪个位置就把他改变成滑动选中
                        indicatorViews.get((currentPage + list.size()) % list.size()).setLayoutParams(normalParams);
                        indicatorViews.get((position + list.size()) % list.size()).setLayoutParams(selectedParams);

                        // Stored so the next page change knows which dot to reset.
                        currentPage = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendNews(List<NewsQuesry.HomeRecommandListBean> data) {
        //展示推荐的是数据----轮播图
        renderBanners(data);
    }

    /**
     * Content type 1 rows get item type 3. Other rows get type 2 when they have exactly one image
     * and type 3 otherwise, including rows with zero images. Then the list is replaced. Exactly 10
     * rows counts as a full page and turns paging on; any other count turns it off.
     */
    @Override
    public void showNewsList(List<NewsQuesry.ResultDataBean> data) {

        //展示新闻列表
        Log.i("RecommendFragment", "refreshDatalist: ");
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getContentType() == 1) {
                // 内容类型 1 按多图布局处理
                data.get(i).setItemType(3);
            } else {
                if (data.get(i).getImageAddr().size() == 1) {
                    //单图
                    data.get(i).setItemType(2);
                } else {
                    //所有图片
                    data.get(i).setItemType(3);
                }
            }
        }
        adapter.replaceData(data);
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Uses the same item-type rules as showNewsList, then appends the rows. A batch of fewer than
     * 10 rows ends paging; 10 or more lets another load-more request happen.
     */
    @Override
    public void showMoreNews(List<NewsQuesry.ResultDataBean> data) {
        //展示更多新闻列表
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getContentType() == 1) {
                // 内容类型 1 按多图布局处理
                data.get(i).setItemType(3);
            } else {
                if (data.get(i).getImageAddr().size() == 1) {
                    //单图
                    data.get(i).setItemType(2);
                } else {
                    //所有图片
                    data.get(i).setItemType(3);
                }
            }
        }
        adapter.addData(data);
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The position indexes the adapter's data list, and each entry there is cast to
     * ResultDataBean.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String content_id = ((NewsQuesry.ResultDataBean) adapter.getData().get(position)).getContentId();
        //H5-查看文章
        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", content_id);
        intent.putExtra("key_data_type", 6);
        startActivityForResult(intent, 21555);
    }

    /**
     * A tap on any clickable child view opens the same detail screen as a tap on its row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String content_id = ((NewsQuesry.ResultDataBean) adapter.getData().get(position)).getContentId();
        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", content_id);
        intent.putExtra("key_data_type", 6);
        startActivityForResult(intent, 21555);
    }

    /**
     * The banner is null until initViews runs, which is why it is checked here.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (this.banner != null && this.banner.b() && !this.banner.c()) {
            this.banner.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        if (this.banner != null && this.banner.b() && !this.banner.c()) {
            this.banner.e();
        }
    }


    @Override
    protected String getPageName() {
        return "首页-推荐";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }
}
