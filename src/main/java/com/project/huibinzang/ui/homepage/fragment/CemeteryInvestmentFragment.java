/*
 * A form page for one kind of cooperation request. The kind comes from the integer "key" argument,
 * which CooperationFragment sets to 1, 2 or 3. initViews reads that code, adjusts labels and
 * optional fields, sizes the banner and asks the presenter for banners; the presenter answers
 * through showBanners. Submit checks the two required fields, passes every field plus the code to
 * presenter.loadBusinessList and shows a progress dialog that stays up until hideLoading.
 * showEmpty clears the form and opens FindMyBusinessActivity.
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
import android.view.ViewGroup;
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

public class CemeteryInvestmentFragment extends BaseFragment<FindBannerContract.Presenter> implements FindBannerContract.View {
    /**
     * Hidden by the layout default and made visible only for investment type 1.
     */
    @BindView(R.id.box_investment_amount)
    LinearLayout box_investment_amount;
    @BindView(R.id.ed_description)
    EditText ed_description;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_description)
    TextView tv_description;
    /**
     * Made visible only for type 3; tapping it offers to open the phone dialer.
     */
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
     * Shown right after a submit request is dispatched and dismissed in hideLoading.
     */
    private ProgressDialog progressDialog;
    /**
     * Null whenever no banners are displayed; a fresh adapter is built for every non-empty banner
     * list.
     */
    private FindBusinessBannerPagerAdapter bannerAdapter;

    /**
     * Read once from the arguments in initViews. It picks field visibility and is sent with both
     * presenter requests.
     */
    private int investmentType;

    /**
     * Needs arguments to be set before the view is built, because getArguments() is dereferenced
     * directly. A bundle without "key" yields 0, which matches no case in updateFieldVisibility
     * and leaves the layout defaults.
     */
    @Override
    protected void initViews() {

        //招商投资类型
        investmentType = getArguments().getInt("key");
        Log.i("CemeteryInvestmentFragm", "initView: " + investmentType);
        // Touches outside the dialog cannot close it, so it stays up while a submit is pending.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中...");
        updateFieldVisibility();
        //招商详情Banner
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DpOrPxUtil.dip2px(activity,180));
        // setMargins takes raw pixels, so these 30-pixel side margins are not scaled by screen
        // density, unlike the 180 dp height.
        layoutParam.setMargins(30,0,30,0);
        mBannerView.setLayoutParams(layoutParam);
        mBannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(activity,5));
        // This call's results arrive later in showBanners.
        presenter.loadBanner(investmentType);
    }

    /**
     * Type 1 reveals the amount box. Type 3 relabels two captions and reveals the contact image.
     * Type 2, or any other value, keeps the layout as inflated.
     */
    private void updateFieldVisibility() {
        switch (investmentType) {
            case 1:
                box_investment_amount.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_project_name.setText("公司名称");
                tv_description.setText("合作描述");
                img_business_contact.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new FindBannerPresenter();
    }

    /**
     * Both ids are routed here by the view binding, and the branch is chosen by view id.
     */
    @OnClick({R.id.tv_submit, R.id.img_business_contact})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交商务合作信息
                String projectName = ed_project_name.getText().toString();
                // The project name is checked before the mobile number, so only the first missing
                // field is reported. The field's hint text doubles as the toast message, and the
                // keyboard is opened on that field before returning.
                if (TextUtils.isEmpty(projectName)) {
                    Toast.makeText(activity, ed_project_name.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(), ed_project_name);
                    CommonUtils.openKeybord(ed_project_name, getActivity());
                    return;
                }
                //投资金额可以为空
                String investmentAmount = ed_investment_amount.getText().toString();
                String description = ed_description.getText().toString();
                String mobile = ed_mobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(activity, ed_mobile.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(getActivity(), ed_mobile);
                    CommonUtils.openKeybord(ed_mobile, getActivity());
                    return;
                }
                //邮箱非必填项
                String email = ed_email.getText().toString();
                presenter.loadBusinessList(projectName, investmentAmount, description, mobile, email, investmentType);
                // The dialog appears after the request is dispatched and relies on hideLoading to
                // close it.
                progressDialog.show();
                break;
            case R.id.img_business_contact:
                //联系我们
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("是否拨打电话:4000000000");
                // A null listener means "no" simply closes the dialog.
                builder.setNegativeButton("否", null);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse("tel:4000000000");
                        // ACTION_DIAL only opens the dialer with the number filled in, so nothing
                        // is called until the user confirms there.
                        startActivity(new Intent(Intent.ACTION_DIAL, uri));
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Closes the submit dialog in addition to the base class behaviour.
        progressDialog.dismiss();
    }

    /**
     * Empties all five inputs so that returning to this page shows a blank form, then opens the
     * list of the user's own cooperations.
     */
    @Override
    public void showEmpty() {
        //清除数据
        ed_project_name.setText("");
        ed_investment_amount.setText("");
        ed_description.setText("");
        ed_mobile.setText("");
        ed_email.setText("");
        //跳转到我发布的合作
        startActivity(new Intent(activity, FindMyBusinessActivity.class));
    }

    @Override
    public void showBanners(List<FindBusinessBannerBean> banners) {
        // A non-empty list replaces any current adapter. Auto-scroll is stopped before the swap
        // and restarted afterwards, and the banner is made visible on both paths.
        if (banners != null && banners.size() != 0) {
            if (bannerAdapter == null) {
                bannerAdapter = new FindBusinessBannerPagerAdapter(getChildFragmentManager(), banners);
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
            // For an empty or null list, the old adapter is first emptied and notified so the
            // pager drops its pages. Then it is released and the banner is hidden.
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
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard that a failed validation may have opened.
        CommonUtils.hintKeyBoard(getActivity());
    }

    @Override
    protected String getPageName() {
        return "首页-合作-陵园融投资";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_cooperation;
    }
}
