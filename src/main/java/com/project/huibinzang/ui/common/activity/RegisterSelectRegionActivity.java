/*
 * Lets the user pick a phone region from a fixed list of four entries and returns the choice to
 * the caller. initViews attaches a vertical RecyclerView and its adapter, fills it through
 * initRegions and sets a click listener; a tap puts the entry's area code in "countryCode" and its
 * name in "countryName", sets RESULT_OK and finishes.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.common.RegisterRegionBean;
import com.project.huibinzang.ui.common.adapter.RegisterRegionAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegisterSelectRegionActivity extends SimpleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    /**
     * Holds the fixed entries; initRegions appends to it, and the adapter receives it through
     * replaceData.
     */
    private List<RegisterRegionBean> regionList = new ArrayList<>();
    RegisterRegionAdapter regionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_select_region;
    }

    @Override
    protected String getPageName() {
        return "注册选择区域";
    }

    @Override
    protected void initViews() {
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        regionAdapter = new RegisterRegionAdapter();
        mRv.setAdapter(regionAdapter);

        initRegions();

        regionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, which is the list passed to
                // replaceData.
                RegisterRegionBean regionBean = (RegisterRegionBean) regionAdapter.getData().get(i);

                Intent intent = new Intent();
                intent.putExtra("countryCode", regionBean.getAreaCode());
                intent.putExtra("countryName", regionBean.getAreaName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRegions() {
        // Codes are stored without a '+'; the register screen adds it when it shows the label.
        regionList.add(new RegisterRegionBean("86", "中国大陆"));
        regionList.add(new RegisterRegionBean("852", "中国香港"));
        regionList.add(new RegisterRegionBean("853", "中国澳门"));
        regionList.add(new RegisterRegionBean("886", "中国台湾"));

        regionAdapter.replaceData(regionList);
    }
}
