/*
 * Home search screen with a search box, a row of tab radio buttons and a ViewPager of search
 * result fragments. The live-broadcast tab and page exist only when the stored "liveVideoOpen"
 * value equals 1. initViews prepares the icons, then initViewPager fills the shared fragments list
 * that SearchPagerAdapter serves, and bindSearchListeners hooks up the text box. Each text change
 * or send/Enter key goes through doSearch, which toggles the clear icon and passes the query to
 * searchInFragment. Tab clicks, page swipes and searches all map between page index and tab, and
 * with live closed every page after the first shifts left by one.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.homepage.fragment.searchhomepage.SearchBigShortFragment;
import com.project.huibinzang.ui.homepage.fragment.searchhomepage.SearchDemandFragment;
import com.project.huibinzang.ui.homepage.fragment.searchhomepage.SearchLiveBroadcastFragment;
import com.project.huibinzang.ui.homepage.fragment.searchhomepage.SearchRecommendFragment;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索界面
 */
public class SearchHomePageActivity extends SimpleActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.box_tab_layout)
    LinearLayout boxTabLayout;
    @BindView(R.id.rb_top1)
    RadioButton rbTop1;
    @BindView(R.id.rb_top2)
    RadioButton rbTop2;
    @BindView(R.id.rb_top3)
    RadioButton rbTop3;
    @BindView(R.id.rb_top4)
    RadioButton rbTop4;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.et_search_name)
    EditText mEtSearchName;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.statusbar_bolder)
    View statusBarHolder;

    /**
     * Pages in display order. The adapter reads both its count and its items straight from this
     * list, so the list must be complete before setAdapter runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SearchPagerAdapter pagerAdapter;

    /**
     * Progress dialog that cannot be dismissed by touching outside it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Both are sized to 14dp squares in initViews. finishIcon is the right-hand clear icon, and
     * onTouch only reacts while some right drawable is present.
     */
    private Drawable searchIcon, finishIcon;

    /**
     * Direct references kept beside the list so searchInFragment can call search on the fragment
     * shown at a page index. liveBroadcastFragment is only assigned when live is open.
     */
    private SearchRecommendFragment recommendFragment;
    private SearchLiveBroadcastFragment liveBroadcastFragment;
    private SearchBigShortFragment bigShortFragment;
    private SearchDemandFragment demandFragment;

    /**
     * On Lollipop and later the placeholder view takes the status bar height so the content starts
     * below the status bar. On older versions it takes no space.
     */
    private void adjustStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = CommonUtils.getStateBarHeight(activity);
            statusBarHolder.getLayoutParams().height = statusHeight;
            statusBarHolder.setVisibility(View.VISIBLE);
        } else {
            statusBarHolder.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        adjustStatusBar();
        // Clearing first keeps the list from holding duplicate pages if this method runs again.
        fragments.clear();

        // With live open the pages are recommend, live, big-short and demand (4 pages). Otherwise
        // they are recommend, big-short and demand (3 pages), and the second radio button is
        // hidden.
        recommendFragment = new SearchRecommendFragment();
        fragments.add(recommendFragment);

        //直播是否开放
        if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
            liveBroadcastFragment = new SearchLiveBroadcastFragment();
            fragments.add(liveBroadcastFragment);

            rbTop2.setVisibility(View.VISIBLE);
        } else {
            rbTop2.setVisibility(View.GONE);
        }

        bigShortFragment = new SearchBigShortFragment();
        fragments.add(bigShortFragment);

        demandFragment = new SearchDemandFragment();
        fragments.add(demandFragment);

        // Created only after the list is complete, because getCount and getItem read it directly.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Restores the saved "currentItem" into a page and a checked button. With live open, saved
        // 0 or 3 go to page 0, 1 to page 1, 2 to page 2 and 4 to page 3. With live closed, saved 0
        // or 2 go to page 0, 1 to page 1 (third button) and 3 to page 2 (fourth button). Any other
        // saved value changes neither here.
        if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
            int currentItem = SharedPreUtils.getInstance().getValue("currentItem", 0);
            if (currentItem == 0 || currentItem == 3) {
                rgTop.check(R.id.rb_top1);
                mViewPager.setCurrentItem(0, true);
            } else if (currentItem == 1) {
                rgTop.check(R.id.rb_top2);
                mViewPager.setCurrentItem(1, true);
            } else if (currentItem == 2) {
                rgTop.check(R.id.rb_top3);
                mViewPager.setCurrentItem(2, true);
            } else if (currentItem == 4) {
                rgTop.check(R.id.rb_top4);
                mViewPager.setCurrentItem(3, true);
            }
        } else {
            int currentItem = SharedPreUtils.getInstance().getValue("currentItem", 0);
            if (currentItem == 0 || currentItem == 2) {
                rgTop.check(R.id.rb_top1);
                mViewPager.setCurrentItem(0, true);
            } else if (currentItem == 1) {
                rgTop.check(R.id.rb_top3);
                mViewPager.setCurrentItem(1, true);
            } else if (currentItem == 3) {
                rgTop.check(R.id.rb_top4);
                mViewPager.setCurrentItem(2, true);
            }
        }

        // Registered after the restore above, so those setCurrentItem calls do not reach
        // onPageSelected.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps the selected page back to its radio button. With live open, positions 0 to 3 check
     * buttons 1 to 4. With live closed, position 1 checks the third button and position 2 the
     * fourth, because the second button is hidden.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rgTop.check(R.id.rb_top1);
                mViewPager.setCurrentItem(0, true);
                break;
            case 1:
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    rgTop.check(R.id.rb_top2);
                    mViewPager.setCurrentItem(1, true);
                } else {
                    rgTop.check(R.id.rb_top3);
                    mViewPager.setCurrentItem(1, true);
                }
                break;
            case 2:
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    rgTop.check(R.id.rb_top3);
                    mViewPager.setCurrentItem(2, true);
                } else {
                    rgTop.check(R.id.rb_top4);
                    mViewPager.setCurrentItem(3, true);
                }
                break;
            case 3:
                rgTop.check(R.id.rb_top4);
                mViewPager.setCurrentItem(3, true);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_homepage;
    }

    /**
     * The dialog and both icons must exist before bindSearchListeners runs, because doSearch and
     * onTouch use searchIcon and finishIcon.
     */
    @Override
    protected void initViews() {
        //加载对话框
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("操作中...");

        // setCompoundDrawables draws a drawable only inside the bounds set on it, so each icon is
        // given a 14dp square converted to pixels by dip2px.
        searchIcon = activity.getResources().getDrawable(R.mipmap.icon_search_white);
        searchIcon.setBounds(0, 0, DpOrPxUtil.dip2px(activity, 14), DpOrPxUtil.dip2px(activity, 14));

        finishIcon = activity.getResources().getDrawable(R.mipmap.icon_finish);
        Log.i("SearchHomePageActivity", "initEventAndDatakql1: " + finishIcon.getMinimumWidth());
        Log.i("SearchHomePageActivity", "initEventAndDatakql2: " + finishIcon.getMinimumHeight());
        finishIcon.setBounds(0, 0, DpOrPxUtil.dip2px(activity, 14), DpOrPxUtil.dip2px(activity, 14));

        //设置显示图片，位置：左上右下
        mEtSearchName.setCompoundDrawables(searchIcon, null, null, null);
        mEtSearchName.setOnTouchListener(this);

        initViewPager();
        bindSearchListeners();
    }

    /**
     * Serves pages straight from the shared fragments list. FragmentPagerAdapter keeps the
     * fragments it creates in the FragmentManager, and calls getItem only when no fragment for
     * that position is held there yet.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    //处理搜索逻辑
    private void doSearch(String text, int type) {
        // Null text is ignored. Non-empty text adds the clear icon on the right and empty text
        // removes it. In both cases the current page's fragment is searched, so emptying the box
        // also runs a search with "". type 0 comes from typing and type 1 from the send key.
        if (text == null) {
            return;
        }
        //非空
        if (!text.equals("")) {
            mEtSearchName.setCompoundDrawables(searchIcon, null, finishIcon, null);
            searchInFragment(mViewPager.getCurrentItem(), text, type);
        } else {

            mEtSearchName.setCompoundDrawables(searchIcon, null, null, null);
            searchInFragment(mViewPager.getCurrentItem(), "", type);
        }
    }

    //绑定搜索监听器
    private void bindSearchListeners() {
        // Each keystroke searches with type 0, which leaves the keyboard open.
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //text变化，搜索
                doSearch(s.toString(), 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A send action or an Enter key event searches the whole text with type 1, which also
        // hides the keyboard. Returning true consumes the event, and other actions return false so
        // they are handled normally.
        mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //回车键 / 点击了发送键
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch(v.getText().toString(), 1);
                    return true;
                }
                return false;
            }
        });
    }

    //在fragment中搜索
    private void searchInFragment(int index, String text, int type) {
        // Chooses the fragment with the same shift the adapter uses. With live open, index 1 is
        // live and 2 is big-short. With live closed, index 1 is big-short and 2 is demand, and
        // index 3 is reached only when there are four pages. An index outside 0 to 3 searches
        // nothing.
        switch (index) {
            case 0:
                recommendFragment.search(text);
                mViewPager.setCurrentItem(index, true);
                break;
            case 1:
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    liveBroadcastFragment.search(text);
                    mViewPager.setCurrentItem(1, true);
                } else {
                    bigShortFragment.search(text);
                    mViewPager.setCurrentItem(1, true);
                }
                break;
            case 2:

                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    bigShortFragment.search(text);
                    mViewPager.setCurrentItem(2, true);
                } else {
                    demandFragment.search(text);
                    mViewPager.setCurrentItem(2, true);
                }

                break;
            case 3:
                demandFragment.search(text);
                mViewPager.setCurrentItem(3, true);
                break;
        }
        // Only an explicit submit (type 1) hides the keyboard. Typing keeps it up so the user can
        // continue.
        if (type == 1) {
            //隐藏键盘
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(mEtSearchName.getWindowToken(), 0);
        }
    }

    /**
     * The second button is visible only when live is open, so its fixed page 1 is the live page.
     * The third and fourth buttons point one page lower when live is closed.
     */
    @OnClick({R.id.rb_top1, R.id.rb_top2, R.id.rb_top3, R.id.rb_top4, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_top1:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_top2:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.rb_top3:
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    mViewPager.setCurrentItem(2, true);
                } else {
                    mViewPager.setCurrentItem(1, true);
                }
                break;
            case R.id.rb_top4:
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
                    mViewPager.setCurrentItem(3, true);
                } else {
                    mViewPager.setCurrentItem(2, true);
                }
                break;
            // Emptying the text fires the watcher, which runs an empty search before the keyboard
            // closes and the activity finishes.
            case R.id.tv_clear:
                mEtSearchName.setText("");
                CommonUtils.closeKeybord(mEtSearchName, activity);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hit-tests the clear icon. It acts only when a right drawable exists and on ACTION_UP, when x
     * lies within the icon's intrinsic width of the right padding edge. For example, width 600,
     * right padding 20 and icon width 42 means any x above 538 clears the text. It always returns
     * false, so the EditText still handles the touch for focus and cursor.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable drawableRight = mEtSearchName.getCompoundDrawables()[2];
        if (drawableRight == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        if (event.getX() > mEtSearchName.getWidth() - mEtSearchName.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
            //点击叉图标了
            mEtSearchName.setText("");
            //只有右边图标变了，其它的图标还是原来的位置
            mEtSearchName.setCompoundDrawables(searchIcon, null, null, null);
        }
        return false;
    }

    /**
     * Returns this screen's label.
     */
    @Override
    protected String getPageName() {
        return "首页-搜索";
    }
}
