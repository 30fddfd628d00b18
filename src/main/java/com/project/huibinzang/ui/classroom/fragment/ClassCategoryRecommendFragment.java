/*
 * Builds a recommendation screen from one vertical list. Its header view holds two carousels, a
 * category grid and horizontal rows for picks, videos and featured people; classroom items form
 * the list body. initViews finds every header view, wires the adapters and click handlers, then
 * asks the presenter for data and turns on the refresh spinner. The presenter answers through the
 * show callbacks, which each fill one section and hide its title when given an empty list. The
 * refreshing flag is set when a load starts and cleared in hideLoading, and it gates both the
 * spinner and grid taps. Classroom paging turns on only after a full page of 10, and admire
 * changes reach the rows through showClassroomState, which onActivityResult also calls.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.HomeMenuConfig;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.classroom.ClassroomContract;
import com.project.huibinzang.classroom.ClassSummaryPresenter;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.classroom.ClassBannerBean;
import com.project.huibinzang.model.bean.classroom.ClassReportBean;
import com.project.huibinzang.model.bean.classroom.ClassVideoBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassroomBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;
import com.project.huibinzang.model.bean.common.UiCategoryBean;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityBaseAdapter;
import com.project.huibinzang.ui.classroom.activity.ClassOptimizeMoreActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomCategoryActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomCategoryChildActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomDesignMainActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomVideoMoreActivity;
import com.project.huibinzang.ui.classroom.adapter.ClassHomeVideoAdapter;
import com.project.huibinzang.ui.classroom.adapter.ClassOptimizeAdapter;
import com.project.huibinzang.ui.classroom.adapter.ClassroomAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.adapter.CategoryRootAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.GlideImageLoader;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.CustomLinearLayoutManager;
import com.youth.banner.CustomBanner;
import com.youth.banner.CustomTwoBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
* <p>描述：讲堂分类推荐</p>
*/
public class ClassCategoryRecommendFragment extends BaseFragment<ClassroomContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassroomContract.View {
    private ClassOptimizeAdapter optimizeAdapter;
    private ClassHomeVideoAdapter videoAdapter;
    private ClassroomAdapter classroomAdapter;
    private CelebrityBaseAdapter bigshotAdapter;

    /**
     * Filled once in initViews from the parallel icon and name arrays. showCategoryMenu later adds
     * specialty codes, and the grid click handler reads entries by position.
     */
    private List<UiCategoryBean> categories;
    /**
     * 加载头部布局
     */
    View headerView;
    //报告轮播图
    CustomBanner banner;
    //推荐轮播图
    CustomTwoBanner banner2;
    //分类
    RecyclerView categoryRv;
    //优品
    RelativeLayout optimizeTitleLayout;
    RecyclerView optimizeRv;
    RelativeLayout recommendTitleLayout;
    //视频
    RelativeLayout videoTitleLayout;
    RecyclerView videoRv;
    TextView videoMoreText;
    TextView optimizeMoreText;
    //讲堂
    RelativeLayout classTitleLayout;
    /**
     * The header view is added to this list's adapter, so adapter data index i sits at list
     * position i + 1.
     */
    @BindView(R.id.rv_class)
    RecyclerView mClassRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //大咖推荐
    RecyclerView bigshotRv;
    RelativeLayout bigshotLayout;

    /**
     * True from the start of a load in initViews or onRefresh until hideLoading. While it is true,
     * category grid taps are ignored.
     */
    private boolean refreshing = false;
    /**
     * Used only as scratch in initViews while sizing each carousel.
     */
    private ViewGroup.LayoutParams bannerLayoutParams = null;

    @Override
    protected void initPresenter() {
        presenter = new ClassSummaryPresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated without a parent and later added as the classroom adapter's header. Its child
        // views must therefore be looked up from it, not from the fragment layout.
        headerView = View.inflate(context, R.layout.item_classroom_head, null);
        banner = headerView.findViewById(R.id.banner);
        banner2 = headerView.findViewById(R.id.banner2);
        // Both carousels take their width from the stored "width" value and their height from the
        // stored "width23" value, with 0 when a value is missing. The first one is 130 pixels
        // taller: with width23 at 500 it gets height 630 and the second gets 500.
        bannerLayoutParams = banner.getLayoutParams();
        bannerLayoutParams.width = SharedPreUtils.getInstance().getValue("width", 0);
        bannerLayoutParams.height = SharedPreUtils.getInstance().getValue("width23", 0) + 130;
        banner.setLayoutParams(bannerLayoutParams);
        bannerLayoutParams = null;
        bannerLayoutParams = banner2.getLayoutParams();
        bannerLayoutParams.width = SharedPreUtils.getInstance().getValue("width", 0);
        bannerLayoutParams.height = SharedPreUtils.getInstance().getValue("width23", 0);
        banner2.setLayoutParams(bannerLayoutParams);

        categoryRv = headerView.findViewById(R.id.rv_category);
        optimizeTitleLayout = headerView.findViewById(R.id.optimize_title_layout);
        optimizeRv = headerView.findViewById(R.id.rv_optimize);
        recommendTitleLayout = headerView.findViewById(R.id.recommend_title_layout);
        videoTitleLayout = headerView.findViewById(R.id.video_title_layout);
        videoRv = headerView.findViewById(R.id.rv_video);
        videoMoreText = headerView.findViewById(R.id.tv_video_more);
        optimizeMoreText = headerView.findViewById(R.id.tv_optimize_more);
        bigshotRv = headerView.findViewById(R.id.rv_recommend_bigshot);
        bigshotLayout = headerView.findViewById(R.id.recommend_bigshot_layout);

        videoMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassRoomVideoMoreActivity.class));
            }
        });

        optimizeMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassOptimizeMoreActivity.class));
            }
        });
        classTitleLayout = headerView.findViewById(R.id.class_title_layout);
        // The grid has four columns. The loop below is bounded by the icon array, so the name
        // array must be at least as long.
        categoryRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categories = new ArrayList<>();
        for (int i = 0; i < HomeMenuConfig.categoryIcons.length; i++) {
            UiCategoryBean categoryBean = new UiCategoryBean();
            categoryBean.setImageResouce(HomeMenuConfig.categoryIcons[i]);
            categoryBean.setCategoryName(HomeMenuConfig.categoryNames[i]);
            categories.add(categoryBean);
        }
        CategoryRootAdapter categoryRootAdapter = new CategoryRootAdapter(categories);
        categoryRootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While refreshing is true, taps do nothing at all.
                if (!refreshing) {
                    if (position == 7) {
                        Intent categoryIntent = new Intent(context, ClassRoomCategoryActivity.class);
                        // Started through the parent fragment, so the result for request code 5171
                        // goes to the parent rather than to this fragment's onActivityResult.
                        getParentFragment().startActivityForResult(categoryIntent, 5171);
                    } else if (position == 4) {
                        Intent designIntent = new Intent(getActivity(), ClassRoomDesignMainActivity.class);
                        startActivity(designIntent);
                    } else {
                        Intent categoryChildIntent = new Intent(getActivity(), ClassRoomCategoryChildActivity.class);
                        categoryChildIntent.putExtra("category_child_name",
                                categories.get(position).getCategoryName());
                        // The code stays null until showCategoryMenu matches this entry's name,
                        // and in that case -1 is sent. A non-numeric code makes Integer.parseInt
                        // throw NumberFormatException.
                        String specialtyCode = categories.get(position).getSpecialtyCode();
                        categoryChildIntent.putExtra("category_child_type",
                                Integer.parseInt(specialtyCode == null ? "-1" : specialtyCode));
                        startActivity(categoryChildIntent);
                    }
                }
            }
        });
        categoryRv.setAdapter(categoryRootAdapter);

        optimizeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        optimizeAdapter = new ClassOptimizeAdapter();
        optimizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassBannerBean classBannerBean = optimizeAdapter.getData().get(position);
            ActivityHelper.startWebViewActivity(getActivity(), classBannerBean.getDetailedURL(),
                    classBannerBean.getContentId(), "精选专场", 7);
        });
        optimizeRv.setAdapter(optimizeAdapter);

        videoRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new ClassHomeVideoAdapter();
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list sources send different data-type extras: 4 for videos here, 3 for classroom
            // items and 1 for report carousel slides.
            String contentId = ((ClassVideoBaseBean) (adapter.getData().get(position))).getContentId();
            Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
            intent.putExtra("key_content_id", contentId);
            intent.putExtra("key_data_type", 4);
            startActivity(intent);
        });
        videoRv.setAdapter(videoAdapter);

        mClassRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        classroomAdapter = new ClassroomAdapter();
        classroomAdapter.addHeaderView(headerView);
        mClassRv.setAdapter(classroomAdapter);
        classroomAdapter.setOnLoadMoreListener(this, mClassRv);
        // Load-more stays off until showClassroom receives a full page of 10 items.
        classroomAdapter.setEnableLoadMore(false);

        classroomAdapter.setOnItemClickListener((adapter, view, position) -> {
            String contentId = ((ClassroomBean) (adapter.getData().get(position))).getContentId();
            Intent intent = new Intent(context, ReplyWebViewActivity.class);
            intent.putExtra("key_content_id", contentId);
            intent.putExtra("key_data_type", 3);
            // Request code 21555 is the same number that onActivityResult compares with the
            // returned result code.
            startActivityForResult(intent, 21555);
        });
        classroomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the admire control reacts. The row itself changes only through
            // showClassroomState, which matches on the same content id.
            if (view.getId() == R.id.ll_admire) {
                String contentId =  ((ClassroomBean)(adapter.getData().get(position))).getContentId();
                presenter.loadClassroom(contentId);
                }
        });

        CustomLinearLayoutManager bigshotLayoutManager = new CustomLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bigshotLayoutManager.setCanScroll(false);
        bigshotRv.setLayoutManager(bigshotLayoutManager);
        bigshotAdapter = new CelebrityBaseAdapter();
        bigshotAdapter.setChangeable(true);
        bigshotAdapter.setOnItemClickListener((adapter, view, position) -> {
            int accountId = ((CelebrityBaseInfoBean)(adapter.getData().get(position))).getAccountId();
            Intent intent = new Intent(context, PersonalHomePageActivity.class);
            intent.putExtra("accountId", String.valueOf(accountId));
            startActivity(intent);
        });
        bigshotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // With more than two entries, swaps the tapped entry with one at a random index from 2
            // to the last. For example, with 5 entries randomInRange(2, 4) picks 2, 3 or 4.
            List<CelebrityBaseInfoBean> list1 = bigshotAdapter.getData();
            if (list1.size() > 2) {
                int randomNum = randomInRange(2, list1.size()-1);
                CelebrityBaseInfoBean temp = list1.get(position);
                list1.set(position, list1.get(randomNum));
                list1.set(randomNum, temp);
                bigshotAdapter.replaceData(list1);
                bigshotAdapter.notifyDataSetChanged();
            }
        });
        bigshotRv.setAdapter(bigshotAdapter);

        // Calling setRefreshing(true) does not invoke onRefresh, so the first load is started here
        // by hand. refreshing must be set so that hideLoading turns the spinner off.
        presenter.loadMoreClassroom();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    //随机数
    private int randomInRange(int min, int max) {
        // Returns a value from min to max inclusive. nextInt(max) gives 0 to max-1, the remainder
        // by max-min+1 maps that to 0 to max-min, and adding min shifts it up. With min 2 and max
        // 4, draws 0, 1, 2, 3 become 2, 3, 4, 2. max must be positive or nextInt throws.
        Random random = new Random();
        return random.nextInt(max)%(max-min+1) + min;
    }

    @Override
    public void onRefresh() {
        // The gesture already shows the spinner. Setting refreshing lets hideLoading stop it and
        // blocks grid taps until then.
        presenter.loadMoreClassroom();
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Fires only after showClassroom has enabled load-more on receiving a full page.
        presenter.refreshClassroom();
    }

    @Override
    public void showReports(final List<ClassReportBean> data) {
        //设置图片集合
        List<String> images = new ArrayList<>();
        //设置标题集合
        List<String> titles = new ArrayList<>();
        //设置内容集合
        List<String> contents = new ArrayList<>();

        // Builds three parallel lists with one entry per report, so slide i's image, title and
        // caption all come from data.get(i). Each caption joins the person's name and position
        // with two spaces.
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i).getImageAddr());
            titles.add(data.get(i).getTitle());
            contents.add(data.get(i).getBigshotName() + "  " + data.get(i).getPositionName());
        }

        banner.a(new GlideImageLoader());
        banner.b(images);
        banner.setContents(contents);
        banner.a(titles);
        banner.a(true);
        banner.c(1500);
        banner.d(6);
        banner.a();
        // The handler keeps this call's list, so a slide position indexes the same reports the
        // images were built from.
        banner.a(position -> {
            Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
            intent.putExtra("key_content_id", data.get(position).getContentId());
            intent.putExtra("key_data_type", 1);
            startActivity(intent);
        });
    }

    @Override
    public void showCategoryMenu(List<CategoryMenuBean> menus) {
        // A null list leaves every code as it was.
        if (menus == null) return;
        for (CategoryMenuBean menu : menus) {
            for (UiCategoryBean bean : categories) {
                // Matches by display name, so every grid entry whose name equals a menu's
                // specialty value takes that menu's code. If two menus share a value, the later
                // one wins.
                if (bean.getCategoryName().equals(menu.getSpecialtyValue())) {
                    bean.setSpecialtyCode(menu.getSpecialtyCode());
                }
            }
        }
    }

    @Override
    public void showBanners(List<ClassBannerBean> data) {
        // The title is shown only for a non-empty list, but the adapter receives the data in both
        // cases.
        if (data != null && data.size() > 0) {
            optimizeTitleLayout.setVisibility(View.VISIBLE);
        } else {
            optimizeTitleLayout.setVisibility(View.GONE);
        }
        optimizeAdapter.replaceData(data);
    }

    @Override
    public void showMoreBanners(final List<ClassBannerBean> data) {
        // Only images go to the second carousel. Its click handler indexes the captured list by
        // slide position to open that entry's detail URL.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i).getImageAddr());
        }
        banner2.a(new GlideImageLoader());
        banner2.a(images);
        banner2.a(true);
        banner2.c(1500);
        banner2.d(6);
        banner2.a();
        banner2.a(position -> {
            ActivityHelper.startWebViewActivity(getActivity(),
                    data.get(position).getDetailedURL(),
                    data.get(position).getContentId(),
                    "为您推荐", 7);
        });
    }

    @Override
    public void showVideos(List<ClassVideoBaseBean> data) {
        // On an empty or null list the section is hidden and the adapter keeps whatever it last
        // showed.
        if (data == null || data.size() == 0) {
            videoTitleLayout.setVisibility(View.GONE);
            videoRv.setVisibility(View.GONE);
            return;
        }
        videoTitleLayout.setVisibility(View.VISIBLE);
        videoRv.setVisibility(View.VISIBLE);
        videoAdapter.replaceData(data);
    }

    @Override
    public void showClassroom(List<ClassroomBean> data) {
        // On an empty or null list only the title is hidden. The previous items and the load-more
        // state stay as they were.
        if (data == null || data.size() == 0) {
            classTitleLayout.setVisibility(View.GONE);
            return;
        }
        classTitleLayout.setVisibility(View.VISIBLE);
        classroomAdapter.replaceData(data);
        // Exactly 10 items counts as a full page that may have more. Any other count turns
        // load-more off.
        if (data.size() == 10) {
            classroomAdapter.loadMoreComplete();
            classroomAdapter.setEnableLoadMore(true);
        } else {
            classroomAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreClassroom(List<ClassroomBean> data) {
        // Appends instead of replacing. A short page of fewer than 10 ends paging, while 10 or
        // more lets the adapter request another page.
        classroomAdapter.addData(data);
        if (data.size() < 10) {
            classroomAdapter.loadMoreEnd(false);
        } else {
            classroomAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showClassroomState(String contentId, boolean isFabulous) {
        // Stops at the first item with the given id and does nothing when none matches. Admiring
        // adds one to the count and un-admiring subtracts one, so 5 becomes 6 or 4.
        for(int i=0;i  < classroomAdapter.getData().size(); i++){
            ClassroomBean classroomBean = classroomAdapter.getData().get(i);
            if(classroomBean.getContentId().equals(contentId)){
                classroomBean.setIsAdmire(isFabulous?1:0);
                int count=classroomBean.getFabulousTotal();
                classroomBean.setFabulousTotal(isFabulous?count+1:count-1);
                // position is shifted by one for the header view
                classroomAdapter.notifyItemChanged(i+1);
                break;
            }
        }
    }

    @Override
    public void showCelebrities(List<CelebrityBaseInfoBean> data) {
        if (data == null || data.size() == 0) {
            bigshotLayout.setVisibility(View.GONE);
            bigshotRv.setVisibility(View.GONE);
            return;
        }
        bigshotLayout.setVisibility(View.VISIBLE);
        bigshotRv.setVisibility(View.VISIBLE);
        // Two or fewer entries leave nothing to swap in, which matches the more-than-two check in
        // the child click handler.
        if (data.size() <= 2) {
            bigshotAdapter.setChangeable(false);
        }
        bigshotAdapter.replaceData(data);
        bigshotAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Clears the spinner only for loads that set the flag. Clearing the flag also lets
        // category grid taps through again.
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }

    }

    @Override
    protected String getPageName() {
        return "讲堂分类-推荐";
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the ids bound to mClassRv and mSwipeRefreshLayout.
        return R.layout.fragment_category_recommend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the result code equals 21555. The extras must then hold the content id
        // and a status string where "1" means admired; if either is missing, the call throws.
        if(resultCode == 21555){
            showClassroomState(data.getExtras().getString("result_content_id"),data.getExtras().getString("result_fabulous_status").equals("1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
