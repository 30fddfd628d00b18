/*
 * Shows a recruitment square: a banner, one list page per job category under tabs, an area filter
 * popup, a keyword search bar and a publish button gated by the company's auth status. The
 * presenter's loadBanners leads to showCategories, which builds the pages and tabs. onResume asks
 * for the auth status, and onAuthStatusLoaded reveals the button. Area picks, keyword edits and
 * the area chip each write "areaId" and "type" into shared preferences, then call loadRecruits on
 * the page currently shown.
 */
package com.project.huibinzang.ui.company.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.presenter.company.CompanyHomePresenter;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.company.CompanyRecruitBannerContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.company.CompanyRecruitBannerBean;
import com.project.huibinzang.ui.company.fragment.RecruitFragment;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.util.TextViewUtil;
import com.project.huibinzang.widget.AddressPopupWindow;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class RecruitHomeActivity extends BaseActivity<CompanyRecruitBannerContract.CompanyRecruitBannerPresenter>
    implements CompanyRecruitBannerContract.CompanyRecruitBannerView {

  @BindView(R.id.title_bar)
  TopBar mTopBar;

  @BindView(R.id.banner)
  BannerView mBanner;

  @BindView(R.id.tab_layout)
  XTabLayout mTabLayout;

  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @BindView(R.id.btn_publish)
  Button mPublishBtn;

  @BindView(R.id.ll_right)
  LinearLayout ll_right;

  @BindView(R.id.tl_choice)
  TableLayout tlChoice;

  @BindView(R.id.tv_dq)
  TextView tvDq;

  @BindView(R.id.tl_top)
  TableLayout tableLayout;

  @BindView(R.id.et_search_name)
  EditText mEtSearchName;

  @BindView(R.id.tv_clear)
  TextView tvClear;
  @BindView(R.id.rl_right)
  RelativeLayout rl_right;

  /**
   * Province and area picker; its selection listener in setupAreaPicker drives the area filter.
   */
  private AddressPopupWindow areaPopup;

  /**
   * One page per tab: index 0 carries no category key, index i+1 carries the code of category i.
   * Null until showCategories runs.
   */
  private List<Fragment> fragments;
  /**
   * Tab labels, index-aligned with fragments.
   */
  private String[] titles;
  /**
   * Auth status from onAuthStatusLoaded, read when the publish button is clicked to choose the
   * next screen.
   */
  private String publishType;

  /**
   * Opened in a web view when publishType is "2".
   */
  private String publishUrl;

  @Override
  protected void initPresenter() {
    this.presenter = new CompanyHomePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recruit;
  }

  @Override
  protected void initViews() {

    // The search bar starts hidden; the top bar's right button shows it and tv_clear hides it
    // again.
    tableLayout.setVisibility(View.GONE);
    areaPopup = new AddressPopupWindow(activity, 1);
    presenter.loadBanners();
    // Each visit starts with no area stored.
    SharedPreUtils.getInstance().saveValue("areaId", "");
    setupAreaPicker();

    mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
      @Override
      public void onLeftClick() {
        finish();
      }

      @Override
      public void onRightClick() {
        // Swaps the right-side controls for the search bar and hides the area chip.
        mEtSearchName.setText("");
        rl_right.setVisibility(View.GONE);
        tableLayout.setVisibility(View.VISIBLE);
        tlChoice.setVisibility(View.GONE);
      }
    });
    setupSearch();
  }

  private void setupAreaPicker() {
    areaPopup.setOnSelectedListener(new AddressPopupWindow.OnAddressSelectedListener() {
      @Override
      public void onSelected(Integer provinceId, String provinceName, Integer areaId, String areaName) {
        // Only the page on screen reloads; other pages keep the results they already loaded.
        int currentItem = mViewPager.getCurrentItem();
        // Before the categories arrive there are no pages; they read the stored area when built.
        RecruitFragment recruitFragment = fragments == null ? null : (RecruitFragment) fragments.get(currentItem);
        // A null areaId means no specific area was picked, so the chip is hidden and the stored
        // filter is emptied.
        if (areaId != null) {
          tlChoice.setVisibility(View.VISIBLE);
          tvDq.setVisibility(View.VISIBLE);
          tvDq.setText(areaName);
          TextViewUtil.setCompoundDrawableTextViewRight(activity, tvDq);
        } else {
          tlChoice.setVisibility(View.GONE);
        }
        // type 0 marks the value under "areaId" as an area id; searchByKeyword stores type 1 with
        // a keyword under the same key.
        SharedPreUtils.getInstance().saveValue("type", 0);
        if (areaId != null) {
          if (recruitFragment != null) recruitFragment.loadRecruits(String.valueOf(areaId),0);
          SharedPreUtils.getInstance().saveValue("areaId",String.valueOf(areaId));
        } else {
          SharedPreUtils.getInstance().saveValue("areaId","");
          if (recruitFragment != null) recruitFragment.loadRecruits("",0);
        }
      }
    });
  }

  /**
   * search box
   */
  private void setupSearch() {
    mEtSearchName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so each keystroke reloads the current page with the new text.
        searchByKeyword(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's send action or a hardware Enter key; returning true consumes
        // the event, anything else falls through.
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          searchByKeyword(v.getText().toString());
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Stores the keyword under "areaId" with type 1, then reloads the page on screen with it. For
   * any non-null s the first write is replaced by the second. An empty keyword still goes through
   * as a type 1 load with "".
   */
  private void searchByKeyword(String s) {
    SharedPreUtils.getInstance().saveValue("areaId","");
    int currentItem = mViewPager.getCurrentItem();
    RecruitFragment recruitFragment = (RecruitFragment) fragments.get(currentItem);
    if (null != s) {
      SharedPreUtils.getInstance().saveValue("type", 1);
      SharedPreUtils.getInstance().saveValue("areaId",s);
      // Both branches make the same call, so empty and non-empty keywords load alike.
      if (!s.equals("")) {
        recruitFragment.loadRecruits(s,1);
      } else {
        recruitFragment.loadRecruits(s,1);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Stays hidden until onAuthStatusLoaded reports, so it can't be tapped before publishType is
    // set.
    mPublishBtn.setVisibility(View.GONE);
    // The company's auth status reloads on every resume; the tabs are built once, from loadBanners.
    presenter.loadAuthStatus();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected String getPageName() {
    return "招聘广场";
  }

  @Override
  public void showCategories(List<CodeValuePair> categoryList) {

    // One slot more than the categories for the leading tab. For example, 3 categories give 4
    // titles and 4 pages, with page 2 showing category 1.
    titles = new String[categoryList.size() + 1];
    fragments = new ArrayList<>();

    titles[0] = "全部";
    RecruitFragment recruitFragment = new RecruitFragment();

    Bundle bundle = new Bundle();
    // The first page gets a null key, unlike the category pages, which each get a code.
    bundle.putString("key", null);
    recruitFragment.setArguments(bundle);

    fragments.add(recruitFragment);

    for (int i = 0; i < categoryList.size(); i++) {
      titles[i + 1] = categoryList.get(i).getValue();
      RecruitFragment fragment = new RecruitFragment();
      Bundle bundle2 = new Bundle();
      bundle2.putString("key", categoryList.get(i).getCode());
      fragment.setArguments(bundle2);
      fragments.add(fragment);
    }

    // Hands the pager the prebuilt instances; page count and titles come from the same two arrays
    // built above.
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return titles[position];
      }

      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }
    };
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setTabMode(0);
    // Tabs take their labels from getPageTitle, so titles[i] names page i.
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  public void showBanners(List<CompanyRecruitBannerBean> bannerList) {
  }

  @Override
  public void onAuthStatusLoaded(String type, String url) {
    // Shown only once a status has arrived; type and url are kept for the click handler.
    mPublishBtn.setVisibility(View.VISIBLE);
    publishType = type;
    publishUrl = url;
  }

  @OnClick({R.id.btn_publish, R.id.ll_right, R.id.tv_dq, R.id.tv_clear})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_publish:
        // Stops here when checkAuth returns false.
        if (!checkAuth()) return;
        // "9" offers to refill company info, "1" opens the result page, "2" opens publishUrl in a
        // web view, and any other value prompts the user to bind a company.
        if (publishType.equals("9")) {
          showCreateFailDialog();
        } else if (publishType.equals("1")) {
          startActivity(new Intent(this, CompanyEnterResultActivity.class));
        } else if (publishType.equals("2")) {
          ActivityHelper.startWebViewActivity(activity, publishUrl, "发布招聘");
        } else {// 跳转企业认证页面
          new android.support.v7.app.AlertDialog.Builder(this)
              .setMessage("请先去认证企业信息")
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
              })
              .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(RecruitHomeActivity.this, CompanyBindActivity.class);
                  startActivity(intent);
                }
              })
              .show();
        }
        break;
      case R.id.ll_right:
        // The same control both opens and closes the popup.
        if (areaPopup.isShowing()){
          areaPopup.dismiss();
        }else {
          areaPopup.setAnimationStyle(R.style.RightAnimation);
          areaPopup.show();
        }
        break;
      case R.id.tv_dq:
        // Tapping the chip removes the area filter. It hides the chip, clears the popup's
        // province, stores type 0 with no area and reloads the current page unfiltered.
        tvDq.setVisibility(View.GONE);
        tvDq.setText("");
        if (tvDq.getText().toString().equals("")){
          tlChoice.setVisibility(View.GONE);
        }else {
          tlChoice.setVisibility(View.VISIBLE);
        }
        int currentItem = mViewPager.getCurrentItem();
        RecruitFragment recruitFragment = fragments == null ? null : (RecruitFragment) fragments.get(currentItem);
        areaPopup.clearSelectedProvince();
        SharedPreUtils.getInstance().saveValue("areaId", "");
        SharedPreUtils.getInstance().saveValue("type", 0);
        if (recruitFragment != null) recruitFragment.loadRecruits("",0);
        break;
      case R.id.tv_clear:
        // Closes the search bar, restores the right-side controls and hides the chip.
        SharedPreUtils.getInstance().saveValue("areaId", "");
        mEtSearchName.setText("");
        tableLayout.setVisibility(View.GONE);
        rl_right.setVisibility(View.VISIBLE);
        tlChoice.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Shown for status "9"; confirming opens CompanyEnterActivity to enter the company again, and
   * cancel just closes.
   */
  private void showCreateFailDialog() {
    new AlertDialog.Builder(this)
        .setMessage("创建入驻企业失败，请重新填写公司信息")
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        })
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            Intent intent = new Intent(RecruitHomeActivity.this, CompanyEnterActivity.class);
            startActivity(intent);
          }
        }).show();
  }
}
