/*
 * Shows a form whose captions and optional rows depend on an integer type read from the fragment
 * arguments, above a banner carousel that the presenter fills. initViews reads the type, adjusts
 * the form, sizes the banner and asks the presenter for banners of that type; the presenter
 * answers through showBanners. Submitting checks the two required fields, passes all five inputs
 * plus the type to the presenter and shows a progress dialog, which hideLoading dismisses. When
 * the presenter calls showEmpty, the form is cleared and FindMyBusinessActivity opens.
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

public class EngineeringDesignFragment extends BaseFragment<FindBannerContract.Presenter> implements FindBannerContract.View {

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.img_business_contact)
    ImageView img_business_contact;
    @BindView(R.id.box_investment_amount)
    LinearLayout box_investment_amount;
    @BindView(R.id.ed_project_name)
    EditText ed_project_name;
    @BindView(R.id.ed_investment_amount)
    EditText ed_investment_amount;
    @BindView(R.id.ed_description)
    EditText ed_description;
    @BindView(R.id.ed_mobile)
    EditText ed_mobile;
    @BindView(R.id.ed_email)
    EditText ed_email;
    /**
     * Null until the first non-empty banner list arrives, and reset to null when an empty list
     * comes, which is how showBanners tells a first load from a refresh.
     */
    private FindBusinessBannerPagerAdapter bannerAdapter;
    @BindView(R.id.banner)
    BannerView mBannerView;

    private ProgressDialog progressDialog;

    /**
     * Form variant from the "key" argument; only 1 and 3 change the layout, and the value is also
     * passed with banner loads and submissions.
     */
    private int type;

    @Override
    protected void initViews() {
        // getArguments() must be non-null here; if the bundle lacks "key", getInt returns 0, which
        // leaves the form with its layout defaults.
        type = getArguments().getInt("key");
        Log.i("CemeteryInvestmentFragm","initView: "+type);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中...");

        setupFormByType();
        // Full width and 180 dp tall; the 30 side margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtil.dip2px(activity,180));
        params.setMargins(30,0,30,0);

        mBannerView.setLayoutParams(params);
        mBannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(activity,5));
        presenter.loadBanner(type);
    }

    //根据类型调整表单
    private void setupFormByType() {
        // Type 1 reveals the investment-amount row; type 3 relabels the name and description
        // captions and shows the call icon. Changes only add to the layout, so calling this again
        // with another type would not undo an earlier variant.
        switch (type) {
            case 1: {
                box_investment_amount.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                tv_project_name.setText("公司名称");
                tv_description.setText("合作描述");
                img_business_contact.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new FindBannerPresenter();
    }

    @OnClick({R.id.img_business_contact, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_business_contact: {
                // Asks before dialling; the positive button uses ACTION_DIAL, which opens the
                // dialer with the number filled in and needs no call permission.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否拨打电话:4001234567");
                builder.setNegativeButton("否", null);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri data = Uri.parse("tel:4001234567");
                        startActivity(new Intent("android.intent.action.DIAL", data));
                    }
                });
                builder.show();
                break;
            }
            case R.id.tv_submit: {
                // Only project name and mobile are required; when one is empty its hint is shown
                // as the toast, the keyboard opens on that field and nothing is submitted.
                // Investment amount, description and email may be empty strings.
                String projectName = ed_project_name.getText().toString();
                if (TextUtils.isEmpty(projectName)) {
                    Toast.makeText(activity, ed_project_name.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(),ed_project_name);
                    CommonUtils.openKeybord(ed_project_name,getActivity());
                    return;
                }

                String investmentAmount = ed_investment_amount.getText().toString();
                String description = ed_description.getText().toString();
                String mobile = ed_mobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(activity, ed_mobile.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(),ed_mobile);
                    CommonUtils.openKeybord(ed_mobile,getActivity());
                    return;
                }

                String email = ed_email.getText().toString();
                // The dialog appears after the request is issued and stays until the presenter
                // calls hideLoading; setCanceledOnTouchOutside(false) stops outside taps from
                // closing it.
                presenter.loadBusinessList(projectName, investmentAmount, description, mobile, email, type);
                progressDialog.show();
                break;
            }
        }
    }



    @Override
    public void hideLoading() {
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        // Clears every field, including the investment amount even when its row is hidden, before
        // moving to FindMyBusinessActivity.
        ed_project_name.setText("");
        ed_investment_amount.setText("");
        ed_description.setText("");
        ed_mobile.setText("");
        ed_email.setText("");
        startActivity(new Intent(activity, FindMyBusinessActivity.class));
    }

    @Override
    public void showBanners(List<FindBusinessBannerBean> banners) {
        // A null or empty list hides the banner. Otherwise a new adapter is always built; for
        // example a second call with three banners stops auto-scroll, drops the old adapter,
        // installs a new three-page one and restarts scrolling.
        if (banners != null && banners.size()!=0) {
            if (bannerAdapter == null) {
                bannerAdapter = new FindBusinessBannerPagerAdapter(getChildFragmentManager(),banners);
                mBannerView.setAdapter(bannerAdapter);
            } else {
                bannerAdapter = null;
                mBannerView.stopAutoScroll();
                bannerAdapter = new FindBusinessBannerPagerAdapter(getChildFragmentManager(), banners);
                mBannerView.setAdapter(bannerAdapter);
            }

            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.startAutoScroll();
        } else {
            // The old adapter is emptied and notified before being dropped, so the pager holds no
            // stale pages while hidden.
            if (bannerAdapter != null) {
                mBannerView.stopAutoScroll();
                bannerAdapter.setBanners(new ArrayList<>());
                bannerAdapter.notifyDataSetChanged();
            }
            bannerAdapter = null;
            mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_cooperation;
    }

    @Override
    protected String getPageName() {
        return "首页-工程设计";
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonUtils.hintKeyBoard(getActivity());
    }
}
