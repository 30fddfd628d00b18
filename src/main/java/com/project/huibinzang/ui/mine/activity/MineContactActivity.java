/*
 * Shows the app's launcher icon with rounded corners and a version line filled from the installed
 * package's versionName.
 */
package com.project.huibinzang.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;

/**
 * 联系我们
 */
public class MineContactActivity extends SimpleActivity {
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_version_info)
    TextView mVersionInfoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_contcat;
    }

    @Override
    protected void initViews() {
        ImageLoader.getInstance().disPlayImageWithRoundTransform(this, R.mipmap.ic_launcher, mImgIcon);
        // The mine_contact_version string is used as a format pattern whose placeholder receives
        // the versionName read from the package info at runtime.
        mVersionInfoTv.setText(String.format(getResources().getString(R.string.mine_contact_version), CommonUtils.getPackageInfo(this).versionName));
    }

    @Override
    protected String getPageName() {
        return "我-联系我们";
    }
}
