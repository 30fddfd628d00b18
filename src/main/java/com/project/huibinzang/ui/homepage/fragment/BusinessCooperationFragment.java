/*
 * Shows a business-cooperation form whose layout depends on an integer type from the fragment
 * arguments, with a banner above it. initViews reads the type, adjusts the form, sizes the banner
 * and asks the presenter for the banners of that type. Submit checks two required fields and sends
 * all five fields with the type, keeping a progress dialog open until hideLoading. showEmpty
 * clears the form and moves on to FindMyBusinessActivity, and showBanners rebuilds or hides the
 * banner pager. The same type value drives the form layout, the banner request and the submission.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.find.FindBannerContract;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.presenter.find.FindBannerPresenter;
import com.project.huibinzang.ui.find.activity.FindMyBusinessActivity;
import com.project.huibinzang.ui.find.adapter.FindBusinessBannerPagerAdapter;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * cooperationType is set in initViews and used afterwards by updateFormByType, the banner request
 * and submission.
 */
public class BusinessCooperationFragment extends BaseFragment<FindBannerContract.Presenter> implements FindBannerContract.View {
    private int cooperationType;

    @BindView(R.id.box_investment_amount)
    LinearLayout box_investment_amount;

    @BindView(R.id.ed_description)
    EditText ed_description;

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.img_business_contact)
    ImageView img_business_contact;

    @BindView(R.id.ed_project_name)
    EditText ed_project_name;

    @BindView(R.id.ed_investment_amount)
    EditText ed_investment_amount;

    @BindView(R.id.ed_mobile)
    EditText ed_mobile;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.banner)
    BannerView mBannerView;
    /**
     * null while no banners are shown; showBanners replaces it on every non-empty result.
     */
    private FindBusinessBannerPagerAdapter bannerAdapter;

    /**
     * Created in initViews, shown after a submit and dismissed in hideLoading. Touching outside it
     * does not close it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected String getPageName() {
        return "首页-合作-商务合作";
    }

    @Override
    protected void initPresenter() {
        presenter = new FindBannerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_cooperation;
    }

    @Override
    protected void initViews() {
        // getArguments() must carry an int under "key". Without it getInt gives 0, which falls
        // into the default branch of updateFormByType.
        cooperationType = getArguments().getInt("key");
        Log.i("CemeteryInvestmentFragm", "initView: " + cooperationType);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中...");

        // Runs after cooperationType is read, because the switch depends on it.
        updateFormByType();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtil.dip2px(context, 180));
        // setMargins takes raw pixels, unlike the height, which is converted from 180 dp.
        lp.setMargins(30, 0, 30, 0);
        mBannerView.setLayoutParams(lp);
        mBannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(context, 5));
        presenter.loadBanner(cooperationType);
    }

    // 按合作类型调整表单
    private void updateFormByType() {
        // Type 1 shows the investment amount box. Type 3 relabels two fields and shows the contact
        // icon. Every other type keeps the layout as inflated.
        switch (cooperationType) {
            case 1:
                box_investment_amount.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_project_name.setText("公司名称");
                tv_description.setText("合作描述");
                img_business_contact.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.img_business_contact})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String projectName = ed_project_name.getText().toString();
                // Only the project name and mobile are required. When one is empty, its hint is
                // shown as a toast and the keyboard is opened on that field.
                if (TextUtils.isEmpty(projectName)) {
                    Toast.makeText(context, ed_project_name.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(), ed_project_name);
                    CommonUtils.openKeybord(ed_project_name, getActivity());
                    return;
                }
                String investmentAmount = ed_investment_amount.getText().toString();
                String description = ed_description.getText().toString();
                String mobile = ed_mobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(context, ed_mobile.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(), ed_mobile);
                    CommonUtils.openKeybord(ed_mobile, getActivity());
                    return;
                }
                // Investment amount, description and email may be empty strings and are passed as
                // they are.
                String email = ed_email.getText().toString();

                // The dialog is shown right after the request is sent and stays open until
                // hideLoading dismisses it.
                presenter.loadBusinessList(projectName, investmentAmount, description, mobile, email, cooperationType);
                progressDialog.show();
                break;
            case R.id.img_business_contact:
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setTitle("提示");
                ab.setMessage("是否拨打电话:4001234567");
                ab.setNegativeButton("否", null);
                ab.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("tel:" + "4001234567");
                        // ACTION_DIAL opens the dialer with the number filled in, without placing
                        // the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }
                });
                ab.show();
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Dismisses the submit dialog; the call to super first does the base class's own hiding.
        progressDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        // All five inputs are cleared before leaving, so the form is empty if the user comes back.
        ed_project_name.setText("");
        ed_investment_amount.setText("");
        ed_description.setText("");
        ed_mobile.setText("");
        ed_email.setText("");
        startActivity(new Intent(context, FindMyBusinessActivity.class));
    }

    @Override
    public void showBanners(List<FindBusinessBannerBean> list) {
        // An empty or null result stops the pager, empties the old adapter and hides the
        // banner. The next non-empty result then builds a fresh adapter.
        if (list == null || list.size() == 0) {
            if (bannerAdapter != null) {
                mBannerView.stopAutoScroll();
                bannerAdapter.setBanners(new ArrayList<FindBusinessBannerBean>());
                bannerAdapter.notifyDataSetChanged();
            }
            bannerAdapter = null;
            mBannerView.setVisibility(View.GONE);
            return;
        }
        if (bannerAdapter == null) {
            // The adapter is given the child fragment manager, which scopes what it manages to
            // this fragment.
            bannerAdapter = new FindBusinessBannerPagerAdapter(getChildFragmentManager(), list);
            mBannerView.setAdapter(bannerAdapter);
        } else {
            // Every non-empty result gets a new adapter, and the old pager is stopped before the
            // new adapter is attached.
            bannerAdapter = null;
            mBannerView.stopAutoScroll();
            bannerAdapter = new FindBusinessBannerPagerAdapter(getChildFragmentManager(), list);
            mBannerView.setAdapter(bannerAdapter);
        }
        // The banner is made visible again here, since an earlier empty result may have hidden it.
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.startAutoScroll();
    }

    @Override
    public void onPause() {
        // Hides the keyboard when the fragment pauses, so it does not stay open over the next
        // screen.
        super.onPause();
        //隐藏键盘
        CommonUtils.hintKeyBoard(getActivity());
    }
}
