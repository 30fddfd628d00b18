/*
 * Builds the screen for publishing a requirement, which shows a four-column grid of chosen images
 * and a region selector that opens a region picker dialog. initViews creates the progress dialog.
 * It also hands the imagePaths list to the image adapter and registers the picker listener that
 * stores the picked province, city and district ids. Tapping the selector shows the picker through
 * onClick. Image paths returned to onActivityResult under request code 1 are appended to
 * imagePaths, and then the adapter is told to redraw. Both handlers use objects made in initViews,
 * so they rely on it having run first.
 */
package com.project.huibinzang.ui.company.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.a.b_2;
import cn.qqtheme.framework.a.c_2;
import cn.qqtheme.framework.a.i;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.common.adapter.MultiImageModifyAdapter;
import com.project.huibinzang.widget.RegionPickerDialog;
import com.project.huibinzang.widget.SelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业 - 需求广场 - 发布需求
 */
public class RequirementPublishActivity extends SimpleActivity {

    @BindView(R.id.rv_photo)
    RecyclerView mPhotoRv;
    @BindView(R.id.sv_company_region)
    SelectView mCompanyRegionSv;

    private MultiImageModifyAdapter mImageAdapter;

    private ProgressDialog progressDialog;
    private RegionPickerDialog regionPicker;
    /**
     * The list given to mImageAdapter. onActivityResult appends to it and then calls
     * notifyDataSetChanged so the grid shows the new entries.
     */
    private List<String> imagePaths;
    /**
     * These ids stay 0 until the user picks a region. They are overwritten on each later pick.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_requirement_publish;
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        // With this setting, touching outside the dialog does not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("发布中...");

        mPhotoRv.setLayoutManager(new GridLayoutManager(activity, 4));
        imagePaths = new ArrayList<>();
        mImageAdapter = new MultiImageModifyAdapter(activity, imagePaths);
        mPhotoRv.setAdapter(mImageAdapter);

        regionPicker = new RegionPickerDialog(this, 0);
        regionPicker.setOnRegionPickListener(new RegionPickerDialog.OnRegionPickListener() {
            @Override
            public void onPickFailed() {
                Toast.makeText(RequirementPublishActivity.this, "数据初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRegionPicked(i province, b_2 city, c_2 district) {
                // Only the district name is shown in the selector, while all three ids are kept.
                mCompanyRegionSv.setResultText(district.getAreaName());
                // Integer.parseInt throws NumberFormatException if an area id is not a decimal
                // integer.
                provinceId = Integer.parseInt(province.getAreaId());
                cityId = Integer.parseInt(city.getAreaId());
                districtId = Integer.parseInt(district.getAreaId());
            }
        });
    }

    @Override
    protected String getPageName() {
        return "企业-需求广场-发布需求";
    }

    @OnClick({R.id.sv_company_region,})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sv_company_region:
                regionPicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled pick or a result without data leaves the image list unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> pathList = data.getStringArrayListExtra("result_images");
                    // New paths go after the existing ones, so repeated picks accumulate.
                    // Duplicates are not filtered.
                    imagePaths.addAll(pathList);
                    mImageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
