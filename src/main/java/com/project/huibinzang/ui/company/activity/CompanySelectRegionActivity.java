/*
 * Lets the user pick a region from an indexed list, then opens a company list for it or opens a
 * fixed-list company's detail page. initViews reads productType and operateType from the launching
 * intent, wires the CityAdapter callbacks and then calls loadRegions. loadRegions fetches the area
 * table for productType off the main thread. The response is flattened into the adapter's list,
 * and any fixed entries are packed into an extra hot group passed to the layout.
 */
package com.project.huibinzang.ui.company.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.CityBean;
import com.project.huibinzang.model.bean.company.CompanyCityResp;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.model.bean.company.CompanyProvinceBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.ui.common.adapter.CityAdapter;
import com.project.huibinzang.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.k;

public class CompanySelectRegionActivity extends SimpleActivity {

    @BindView(R.id.index_select_layout)
    IndexableLayout mIndexableLayout;

    private CityAdapter regionAdapter;
    private k hotCityHeader;

    /**
     * Read from the intent with a default of 0. It is sent as a string to getAreaTable and
     * forwarded to CompanyListActivity along with operateType.
     */
    private int productType;

    private int operateType;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_company_select_region;
    }

    @Override
    protected void initViews() {

        productType = getIntent().getIntExtra("productType",0);
        operateType = getIntent().getIntExtra("operateType",0);

        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        regionAdapter = new CityAdapter(this);
        regionAdapter.setListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String cityId) {
                Intent intent = new Intent(CompanySelectRegionActivity.this,CompanyListActivity.class);
                intent.putExtra("regionId",Integer.parseInt(cityId));
                intent.putExtra("productType",productType);
                intent.putExtra("operateType",operateType);
                startActivity(intent);
            }

            @Override
            public void onHotCitySelected(String companyId, String url) {
                ActivityHelper.startWebViewActivity(CompanySelectRegionActivity.this,url,companyId,"\u4f01\u4e1a\u9ec4\u9875", 1);
            }
        });
        mIndexableLayout.setAdapter(regionAdapter);
        mIndexableLayout.setCompareMode(0);
        // Called last, after the adapter is attached, so the response can fill it directly.
        loadRegions();
    }

    @Override
    protected String getPageName() {
        return "\u9009\u62e9\u533a\u57df";
    }

    private void loadRegions() {

        RetrofitClient.createService(CompanyService.class)
                .getAreaTable(String.valueOf(productType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleCityResp((CompanyCityResp)respBaseBean);
                    }

                    // Flattens every province's area groups into one list in response order, and
                    // the provinces themselves get no entry. Example: two provinces with 3 and 2
                    // groups yield 5 CityBeans.
                    public void handleCityResp(CompanyCityResp companyCityResp){
                        List<CompanyProvinceBean> provinceList  = companyCityResp.getRespData().getProvinceList();
                        List<CompanyInfoBean> fixedList = companyCityResp.getRespData().getFixedAreaList();

                        List<CityBean> cityBeans = new ArrayList<>();
                        for (CompanyProvinceBean provinceBean : provinceList){
                            for (CompanyProvinceBean.AreaGroup areaGroup : provinceBean.getAreaGroup()){
                                CityBean cityBean = new CityBean();
                                cityBean.setName(areaGroup.getAreaName());
                                cityBean.setCode(areaGroup.getAreaId());
                                cityBeans.add(cityBean);
                            }
                        }

                        regionAdapter.setDatas(cityBeans);

                        // The hot group is built only when the fixed list is non-null and
                        // non-empty; otherwise only the flattened list is shown.
                        if (fixedList !=null && fixedList.size() > 0){
                            // 设置热门
                            List<CityBean> hotCities = new ArrayList<>();
                            // One CityBean carries all fixed entries in its hot list, so hotCities
                            // has exactly one item however many companies arrive.
                            CityBean hotCity = new CityBean();

                            List<CityBean> hots = new ArrayList<>();

                            for (CompanyInfoBean infoBean : fixedList){
                                CityBean bean = new CityBean();
                                bean.setCode(infoBean.getCompanyId());
                                bean.setName(infoBean.getCompanyName());
                                // the detail URL is carried in the pinyin field
                                bean.setPinyin(infoBean.getCompanyDetailURL());
                                hots.add(bean);
                            }
                            hotCity.setHotList(hots);
                            hotCities.add(hotCity);

                            hotCityHeader = new k<>(regionAdapter, "\u70ed","\u70ed\u95e8",hotCities);
                            mIndexableLayout.a(hotCityHeader);
                        }
                    }
                });
    }
}
