/*
 * Screen that shows the activity_ad_details layout with a title bar and a content container;
 * onCreate binds both annotated views once the base class's onCreate has run, and initViews leaves
 * both views as the layout defines them.
 */
package com.project.huibinzang.ui.common.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.widget.TopBar;

public class AdDetailsActivity extends SimpleActivity {
    @BindView(R.id.title_bar)
    TopBar titleBar;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_details;
    }

    @Override
    protected void initViews() {

    }
}
