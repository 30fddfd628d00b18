/*
 * Shows a request form whose title, labels and visible fields depend on an integer type taken from
 * the launching intent, with a banner carousel for that type above it. initViews reads the type,
 * prepares the progress dialog and top bar, adjusts the form, then asks the presenter for banners,
 * which come back through showBanners. Submitting checks the required fields, hands every field
 * and the type to the presenter and shows the progress dialog. hideLoading closes that dialog, and
 * showEmpty moves on to FindMyBusinessActivity.
 */
package com.project.huibinzang.ui.find.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.find.FindBannerContract;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.presenter.find.FindBannerPresenter;
import com.project.huibinzang.ui.find.adapter.FindBusinessBannerPagerAdapter;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class FindBusinessActivity extends BaseActivity<FindBannerContract.Presenter> implements FindBannerContract.View {

    @BindView(R.id.box_investment_amount)
    LinearLayout box_investment_amount;

    @BindView(R.id.ed_description)
    EditText ed_description;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.ed_investment_amount)
    EditText ed_investment_amount;

    @BindView(R.id.ed_mobile)
    EditText ed_mobile;

    @BindView(R.id.ed_project_name)
    EditText ed_project_name;

    @BindView(R.id.img_business_contact)
    ImageView img_business_contact;

    @BindView(R.id.banner)
    BannerView mBannerView;

    /**
     * Created in initViews and not cancelable by touching outside it, so the user cannot start a
     * second submission while one is pending.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.title_bar)
    TopBar mTopBar;

    private FindBusinessBannerPagerAdapter bannerAdapter;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    /**
     * Selects the form variant; setupTitle, getPageName and both presenter calls all read it, so
     * it must be set before any of them run.
     */
    private int type;

    @Override
    protected void initPresenter() {
        this.presenter = new FindBannerPresenter();
    }

    @Override
    protected void initViews() {
        // Each time the screen is set up, the stored "Cooperation" flag is reset to false.
        SharedPreUtils.getInstance().saveValue("Cooperation", false);

        // When the extra is missing this defaults to 0, which matches no case in setupTitle (the
        // title is set to null) and makes getPageName return its default name.
        this.type = getIntent().getIntExtra("key_type", 0);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("提交中...");
        this.mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {

            @Override // com.project.huibinzang.widget.TopBar.OnLeftAndRightClickListener
            public void onLeftClick() {
                FindBusinessActivity.this.finish();
            }

            @Override // com.project.huibinzang.widget.TopBar.OnLeftAndRightClickListener
            public void onRightClick() {
                FindBusinessActivity findBusinessActivity = FindBusinessActivity.this;
                // The right button opens the user's own list without finishing this screen, so
                // Back returns to the form.
                findBusinessActivity.startActivity(new Intent(findBusinessActivity, FindMyBusinessActivity.class));
            }
        });

        // Runs only after the views are bound and the type is read, because it changes the label
        // texts and view visibility by type.
        setupTitle();
        this.mBannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(FindBusinessActivity.this.context, 5.0f));
        // The result arrives asynchronously through showBanners.
        this.presenter.loadBanner(this.type);
    }

    private void setupTitle() {
        String title = null;
        // For example, type 1 shows the investment amount box. Type 3 renames the two labels and
        // shows the contact icon. Type 2 changes only the title.
        switch (type) {
            case 1:
                title = "陵园投融资";
                box_investment_amount.setVisibility(View.VISIBLE);
                break;
            case 2:
                title = "工程设计";
                break;
            case 3:
                title = "商务合作";
                tv_project_name.setText("公司名称");
                tv_description.setText("合作描述");
                img_business_contact.setVisibility(View.VISIBLE);
                break;
        }
        mTopBar.setTitle(title);
    }

    @Override
    protected String getPageName() {
        switch (type) {
            case 1:
                return "发现-陵园投融资";
            case 2:
                return "发现-工程设计";
            case 3:
                return "发现-商务合作";
            default:
                return "发现-商务";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_business;
    }

    @OnClick({R.id.img_business_contact, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_business_contact:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                builder.setTitle("提示");
                builder.setMessage("是否拨打电话:4001234567");
                builder.setNegativeButton("否", null);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The DIAL action only opens the dialer with the number filled in; the
                        // user still has to place the call.
                        Uri data = Uri.parse("tel:4001234567");
                        Intent intent = new Intent("android.intent.action.DIAL", data);
                        FindBusinessActivity.this.startActivity(intent);
                    }
                });
                builder.show();
                return;
            case R.id.tv_submit:
                // Only the project name and mobile are required, checked in that order. Each
                // failure shows the field's hint as a toast and moves the keyboard to that field.
                String projectName = ed_project_name.getText().toString();
                if (TextUtils.isEmpty(projectName)) {
                    Toast.makeText(this.context, ed_project_name.getHint().toString(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSoftInputFromWindow(this, ed_project_name);
                    CommonUtils.openKeybord(ed_project_name, this);
                    return;
                } else {
                    // The investment amount is read even when its box is hidden (types 2 and 3),
                    // so it is sent as whatever text the field holds, usually empty.
                    String investmentAmount = ed_investment_amount.getText().toString();
                    String description = ed_description.getText().toString();
                    String mobile = ed_mobile.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(this.context, ed_mobile.getHint().toString(), Toast.LENGTH_SHORT).show();
                        CommonUtils.showSoftInputFromWindow(this, ed_mobile);
                        CommonUtils.openKeybord(ed_mobile, this);
                        return;
                    } else {
                        String email = ed_email.getText().toString();
                        // The dialog is shown right after the request starts; hideLoading
                        // dismisses it when the presenter reports that loading is finished.
                        presenter.loadBusinessList(projectName, investmentAmount, description, mobile, email, type);
                        progressDialog.show();
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override // com.project.huibinzang.base.BaseActivity
    public void hideLoading() {
        super.hideLoading();
        // Dismissing here keeps the modal dialog in step with the base class's own loading state.
        this.progressDialog.dismiss();
    }

    // Called once the submission went through: show the user's own business list.
    @Override // com.project.huibinzang.base.contract.find.FindBannerContract.View
    public void showEmpty() {
        Intent intent = new Intent(this, FindMyBusinessActivity.class);
        startActivity(intent);
        // Finishing removes the form from the back stack, so Back from the list does not return to
        // a submitted form.
        finish();
    }

    @Override // com.project.huibinzang.base.contract.find.FindBannerContract.View
    public void showBanners(List<FindBusinessBannerBean> banners) {
        // On a null or empty list, any existing adapter is emptied and then dropped. A later
        // non-empty list will then build a new adapter instead of reusing one that has been
        // detached from this state.
        if (banners == null || banners.size() == 0) {
            if (bannerAdapter != null) {
                mBannerView.stopAutoScroll();
                bannerAdapter.setBanners(new ArrayList<FindBusinessBannerBean>());
                bannerAdapter.notifyDataSetChanged();
            }
            this.bannerAdapter = null;
            mBannerView.setVisibility(View.GONE);
            return;
        }
        // The first non-empty list creates and attaches the adapter. Later lists reuse it, with
        // auto-scroll stopped before the data is swapped and restarted below.
        if (bannerAdapter == null) {
            bannerAdapter = new FindBusinessBannerPagerAdapter(getSupportFragmentManager(), banners);
            mBannerView.setAdapter(bannerAdapter);
        } else {
            mBannerView.stopAutoScroll();
            bannerAdapter.setBanners(banners);
            bannerAdapter.notifyDataSetChanged();
        }
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground, for example while the
        // dialer or the list screen is open.
        CommonUtils.hintKeyBoard(this);
    }
}
