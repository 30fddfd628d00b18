/*
 * show fetches the province tree once, on the IO scheduler, and turns it into province, city and
 * county objects on the main thread through toProvinces; only then is the picker shown, and later
 * calls reuse the loaded list. d builds three side-by-side single-choice lists that cascade:
 * choosing a province refills the cities and counties, and choosing a city refills the counties,
 * each list reset to its first row. e reads the three checked rows and passes the matching objects
 * to the listener.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.project.huibinzang.R;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ProvinceBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.a.Area;
import cn.qqtheme.framework.a.b_2;
import cn.qqtheme.framework.a.c_2;
import cn.qqtheme.framework.a.i;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Picker of a province, one of its cities and one of that city's counties, side by side. The
 * regions come from the server's province tree when the picker is first shown; if they can't
 * be had, the listener is told instead.
 */
public class RegionPicker extends cn.qqtheme.framework.c.b_2 {

    public interface SelectionListener {
        void onRegionSelected(i province, b_2 city, c_2 county);

        void onInitFailed();
    }

    private final Activity activity;
    private final int selectedProvince;
    private SelectionListener listener;
    /**
     * Null until the first load succeeds; d and the selection helpers assume it is set and not
     * empty.
     */
    private List<i> provinces;
    private ListView provinceView;
    private ListView cityView;
    private ListView countyView;

    public RegionPicker(Activity activity, int selectedProvince) {
        super(activity);
        this.activity = activity;
        this.selectedProvince = selectedProvince;
        a((CharSequence) "取消");
        b("确定");
        e(activity.getResources().getColor(R.color.btn_start));
        d(activity.getResources().getColor(R.color.btn_start));
        f(activity.getResources().getColor(R.color.btn_start));
        g(activity.getResources().getColor(R.color.colora4a4a4));
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Already loaded, so the picker shows at once without another request.
        if (provinces != null) {
            super.show();
            return;
        }
        RetrofitClient.createService(CommonApi.class).getProvinceAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayResp<ProvinceBean>>() {
                    @Override
                    public void accept(ArrayResp<ProvinceBean> resp) {
                        // A screen that is finishing gets neither the picker nor a failure
                        // callback.
                        if (activity.isFinishing()) {
                            return;
                        }
                        List<i> loaded = toProvinces(resp);
                        // An answer with nothing usable counts as a failure, so the picker is
                        // never built over an empty province list, which d needs to hold at least
                        // one province.
                        if (loaded.isEmpty()) {
                            initFailed();
                        } else {
                            provinces = loaded;
                            // Calls the base class's show directly, skipping this override's
                            // loading check.
                            RegionPicker.super.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Request and conversion errors end up here and are reported only to the
                        // listener.
                        initFailed();
                    }
                });
    }

    private void initFailed() {
        if (listener != null) {
            listener.onInitFailed();
        }
    }

    /**
     * The provinces of a successful answer, keeping only cities with counties and provinces
     * with cities, so that every choice is a whole province, city and county.
     */
    static List<i> toProvinces(ArrayResp<ProvinceBean> resp) {
        List<i> result = new ArrayList<>();
        // Any answer other than dataCode 1 with data gives the empty list, which show treats as a
        // failure.
        if (resp.getDataCode() != 1 || resp.getRespData() == null) {
            return result;
        }
        for (ProvinceBean provinceBean : resp.getRespData()) {
            i province = new i(provinceBean.getAreaId(), provinceBean.getAreaName());
            for (ProvinceBean cityBean : children(provinceBean)) {
                b_2 city = new b_2(cityBean.getAreaId(), cityBean.getAreaName());
                for (ProvinceBean countyBean : children(cityBean)) {
                    city.getCounties().add(new c_2(countyBean.getAreaId(), countyBean.getAreaName()));
                }
                // For example, a province whose only city has no counties is dropped entirely: the
                // city is dropped first, which leaves the province with no cities.
                if (!city.getCounties().isEmpty()) {
                    province.getCities().add(city);
                }
            }
            if (!province.getCities().isEmpty()) {
                result.add(province);
            }
        }
        return result;
    }

    private static List<ProvinceBean> children(ProvinceBean area) {
        // A missing children list counts as empty, so the loops above need no null checks.
        return area.getChildren() == null ? new ArrayList<ProvinceBean>() : area.getChildren();
    }

    @Override
    protected View d() {
        LinearLayout layout = new LinearLayout(w);
        provinceView = addColumn(layout);
        cityView = addColumn(layout);
        countyView = addColumn(layout);
        // Clamps the starting province into range; for example, -1 gives 0, and 40 with 34
        // provinces gives 33.
        setItems(provinceView, provinces, Math.min(Math.max(selectedProvince, 0), provinces.size() - 1));
        // Must come after the province list is checked, because showCities reads the checked
        // province.
        showCities();
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In single-choice mode the clicked row is already checked when this runs, so
                // showCities reads the new province.
                showCities();
            }
        });
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCounties();
            }
        });
        s().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(r(), 360));
        return layout;
    }

    private ListView addColumn(LinearLayout layout) {
        ListView listView = new ListView(w);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Width 0 and weight 1 make the three columns share the width equally.
        layout.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return listView;
    }

    private void setItems(ListView listView, List<? extends Area> areas, int checked) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        listView.setAdapter(new ArrayAdapter<>(w, android.R.layout.simple_list_item_single_choice, names));
        // Cities and counties always start at row 0, which toProvinces ensures exists.
        listView.setItemChecked(checked, true);
    }

    private void showCities() {
        // Refills the cities for the checked province and then the counties for its first city, so
        // the three columns always belong together.
        setItems(cityView, provinces.get(provinceView.getCheckedItemPosition()).getCities(), 0);
        showCounties();
    }

    private void showCounties() {
        setItems(countyView, selectedCity().getCounties(), 0);
    }

    private b_2 selectedCity() {
        // Both checked positions stay valid, because each list is refilled with its first row
        // checked whenever the list to its left changes.
        return provinces.get(provinceView.getCheckedItemPosition()).getCities().get(cityView.getCheckedItemPosition());
    }

    @Override
    protected void e() {
        if (listener != null) {
            b_2 city = selectedCity();
            // The county comes from the checked row of the selected city's own list, so the three
            // objects belong together.
            listener.onRegionSelected(provinces.get(provinceView.getCheckedItemPosition()), city,
                    city.getCounties().get(countyView.getCheckedItemPosition()));
        }
    }
}
