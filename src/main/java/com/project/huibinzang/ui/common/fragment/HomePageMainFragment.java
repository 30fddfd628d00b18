/*
 * Shows the profile details of one account and, when that account is the signed-in user, turns the
 * fields into entry points for editing, certification and products. initViews registers with
 * EventBus, reads accountId, starts the detail load and sets isSelf by comparing accountId with
 * the App's user info. The presenter answers through showUserDetail and hideLoading. Details are
 * loaded again on every onPageStart, on pull-to-refresh and on an "updateBaseInfo" event. The
 * EventBus registration made in initViews is paired with the unregister in onDestroyView.
 */
package com.project.huibinzang.ui.common.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.tag.TagLayout;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract2.HomeUserContract.HomeUserPresenter;
import com.project.huibinzang.base.contract2.HomeUserContract.HomeUserView;
import com.project.huibinzang.model.bean.common.HomePageMainBean;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.presenter.UserDetailPresenter;
import com.project.huibinzang.ui.common.activity.ImageDetailActivity;
import com.project.huibinzang.ui.common.activity.ProductPublishActivity;
import com.project.huibinzang.ui.common.activity.RegisterStepTwoActivity;
import com.project.huibinzang.ui.mine.activity.MineAuthActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageMainFragment extends BaseFragment<HomeUserPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HomeUserView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img_city_select)
    ImageView mImgCitySelect;
    @BindView(R.id.tv_auth)
    TextView mTvAuch;
    @BindView(R.id.box_domain)
    LinearLayout mBoxDomain;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.box_company_name)
    LinearLayout mBoxCompanyName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.box_domain_name)
    LinearLayout mBoxDomainName;
    @BindView(R.id.tv_domain_name)
    TextView mTvDomainName;
    @BindView(R.id.box_city)
    LinearLayout mBoxCityName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.nineGrid)
    NineGridView ninePhotoLayout;
    @BindView(R.id.box_introduce)
    LinearLayout mBoxIntroduce;
    @BindView(R.id.tv_about_celebrity)
    TextView mTvIntroduction;
    @BindView(R.id.box_about)
    LinearLayout mBoxAbout;
    @BindView(R.id.box_product)
    LinearLayout mBoxProduct;
    private boolean firstLoad = true;
    private boolean isSelf;
    private int authStatus;
    private int accountId;

    @Override
    protected void initViews() {
        // This registration is matched by the unregister in onDestroyView, which keeps events from
        // reaching a destroyed view.
        EventBus.getDefault().register(this);
        accountId = (int) getArguments().get("accountId");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        presenter.loadUserDetail(accountId);
        mSwipeRefreshLayout.setRefreshing(true);
        firstLoad = true;
        //  判断是否是个人界面
        if (String.valueOf(((App) getActivity().getApplication()).getUserInfo().getAccountId()).equals(String.valueOf(accountId))) {
            // Both ids are compared as strings; for example, account 1024 and user 1024 both give
            // "1024". isSelf is only ever set to true here and is never reset.
            isSelf = true;
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Reloading on every page start lets edits made in other screens show up on return.
        presenter.loadUserDetail(accountId);
    }

    @Override
    protected void initPresenter() {
        presenter = new UserDetailPresenter();
    }

    @Override
    protected String getPageName() {
        return "个人主页-主页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_main;
    }

    @Override
    public void onRefresh() {
        presenter.loadUserDetail(accountId);
        // The swipe shows the spinner itself; firstLoad lets the next hideLoading stop it.
        firstLoad = true;
    }

    @OnClick({R.id.tv_domain_name
            , R.id.tv_company_name
            , R.id.tv_auth
            , R.id.tv_about_celebrity
            , R.id.tv_city
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auth:
                // Clicks from visitors do nothing; only the profile owner gets these entry points.
                if (!isSelf) {
                    return;
                }
                if (authStatus == 2) { //已通过
                    startActivity(new Intent(getActivity(), ProductPublishActivity.class));
                } else if (authStatus != 1) {
                    startActivity(new Intent(getActivity(), MineAuthActivity.class));
                }
                break;
            case R.id.tv_domain_name:
            case R.id.tv_company_name:
            case R.id.tv_about_celebrity:
            case R.id.tv_city:
                // Each of these profile fields leads the owner to the same edit screen.
                if (!isSelf) {
                    return;
                }
                startActivity(new Intent(getActivity(), RegisterStepTwoActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserDetail(HomePageMainBean.UserDetailBean bean) {

        List<String> domain = bean.getProfessionalAblity();
        // A null list hides the domain box, while an empty list shows the box with no tags.
        if (domain != null) {
            //设置专业领域
            mBoxDomain.setVisibility(View.VISIBLE);
            mTagLayout.cleanTags();
            for (String name : domain) {
                mTagLayout.addTag(name);
            }
        } else {
            mBoxDomain.setVisibility(View.GONE);
        }
        String companyName = bean.getCompanyName();
        String domainName = bean.getDomainName();
        String cityName = bean.getCityName();
        String introduce = bean.getIntroduce();
        List<String> imageUrls = bean.getImageAddr();

        // The owner sees every field, with a grey hint in place of empty values. A visitor sees
        // only the fields that have values.
        if (isSelf) {
            mImgCitySelect.setVisibility(View.VISIBLE);
            mTvAuch.setVisibility(View.VISIBLE);
            //  个人主页
            setTextOrHint(mTvCompanyName, companyName, "请输入任职公司");
            setTextOrHint(mTvDomainName, domainName, "请输入您擅长的领域");
            setTextOrHint(mTvCity, cityName, "请输入您所在的工作省市");

            if (TextUtils.isEmpty(introduce)) {
                mTvIntroduction.setTextColor(getResources().getColor(R.color.colorD1D1D1));
                mTvIntroduction.setText("详细的介绍一下自己吧！");
            } else {
                mTvIntroduction.setTextColor(getResources().getColor(R.color.color5B5C66));
                mTvIntroduction.setText(introduce);
            }
            mBoxProduct.setVisibility(View.VISIBLE);
            // authStatus is saved for onClick; it is only updated on the owner's profile.
            authStatus = bean.getIsAuth();

            // 1 shows a pending label, 2 opens product editing, and any other value opens
            // certification, which matches the branches in onClick.
            if (authStatus == 1) {
                mTvAuch.setText("认证中");

            } else if (authStatus == 2) {
                mTvAuch.setText("编辑产品");
                mTvAuch.setOnClickListener(this);
            } else {
                mTvAuch.setText("去认证");
                mTvAuch.setOnClickListener(this);

            }

        } else {
            setBoxText(mBoxCompanyName, mTvCompanyName, companyName);
            setBoxText(mBoxDomainName, mTvDomainName, domainName);
            setBoxText(mBoxCityName, mTvCity, cityName);
            setBoxText(mBoxIntroduce, mTvIntroduction, introduce);

            // Visitors see the product box only when there are images; the owner always sees it.
            if (imageUrls != null && imageUrls.size() > 0) {
                mBoxProduct.setVisibility(View.VISIBLE);
            } else {
                mBoxProduct.setVisibility(View.GONE);
            }
        }

        List<ImageInfo> imageInfo = new ArrayList<>();
        // With no images the grid gets an empty adapter, so images shown before are cleared.
        if (imageUrls == null || imageUrls.size() == 0) {
            ninePhotoLayout.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo, ImageDetailActivity.class));
            return;
        }
        for (String url : imageUrls) {
            // Each URL serves as both the thumbnail and the large image.
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            imageInfo.add(info);
        }
        ninePhotoLayout.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo, ImageDetailActivity.class));

    }

    @Override
    public void hideLoading() {
        // Only the end of a fresh load stops the spinner; firstLoad is then cleared until the next
        // refresh.
        if (firstLoad) {
            mSwipeRefreshLayout.setRefreshing(false);
            firstLoad = false;
        }
    }

    private void setTextOrHint(TextView view, String msg, String hint) {

        // Null or empty text shows the hint in the colorD1D1D1 resource; real text uses
        // color333440.
        if (TextUtils.isEmpty(msg)) {
            view.setTextColor(getResources().getColor(R.color.colorD1D1D1));
            view.setText(hint);
        } else {
            view.setTextColor(getResources().getColor(R.color.color333440));
            view.setText(msg);
        }
    }

    private void setBoxText(LinearLayout box, TextView textView, String msg) {

        // Null or empty text hides the whole box, so visitors see no empty field rows.
        if (TextUtils.isEmpty(msg)) {
            box.setVisibility(View.GONE);
        } else {
            box.setVisibility(View.VISIBLE);
            textView.setText(msg);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in initViews.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 更新用户基本信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent event) {

        // Only the "updateBaseInfo" message triggers a reload; other messages are ignored.
        switch (event.getMsg()) {
            case "updateBaseInfo":

                //更新完信息后刷新界面
                presenter.loadUserDetail(accountId);
                break;

            default:
                break;
        }

    }

}
