/*
 * Right-side filter popup that lets the user pick at most one of two tab categories and at most
 * one province, then reports the choice through OnAddressSelectedListener. The constructor builds
 * the views, then requests the province list; the response shortens each province name and fills
 * ProvinceAdapter. Tab taps switch the rows between the theme colour and black, and item taps mark
 * one province with type 1 while resetting the rest to 0. The selectedTab, selectedAreaId and
 * matching text fields hold the current choice. The confirm button dismisses and reports that
 * choice, while the cancel button clears it and reports the empty state without closing.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.ui.homepage.adapter.ProvinceAdapter;
import com.star.tool.widget.popup.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 地点筛选
 */

public class AddressPopupWindow extends BasePopup {

    /**
     * The toggle methods compare colour lists by reference, so a tab counts as unselected only
     * while its TextView holds this very colorBlack instance; label colours must be set from these
     * two fields, not from fresh resource lookups.
     */
    private ColorStateList colorBlack;
    private ColorStateList colorThemeMain;
    private LinearLayout llLeft;// 点击后关闭弹窗
    private RecyclerView rlAddress;// 省份列表
    private TableRow rowHaveInHand;
    private TableRow rowProcessed;
    private TextView tvHaveInHand;
    private TextView tvProcessed;
    private ImageView ivTriangle1;
    private ImageView ivTriangle2;

    private Resources resources;
    /**
     * Filled by the province response and handed to the adapter; the handler clears it first, so a
     * repeated response replaces the list instead of appending to it.
     */
    private List<MineProvinceBean> provinces;// 来自服务器的省份列表
    private ProvinceAdapter provinceAdapter;
    private AddressClickHandler clickHandler;
    private OnAddressSelectedListener listener;

    /**
     * 1 after the first tab is chosen, 2 after the second, null when neither is; passed unchanged
     * to the listener.
     */
    private Integer selectedTab;// 选中的分类：1 或 2
    private String selectedTabText = "";
    /**
     * Set from the tapped province and nulled when that same province is tapped again.
     */
    private Integer selectedAreaId;// 省份id
    private String selectedAreaName = "";// 地点名称
    private String unusedText = null;// 未使用


    /**
     * Colours are loaded before initView because it paints both tab labels with colorBlack, and
     * initView runs before loadProvinces so provinceAdapter already exists when the response
     * arrives.
     */
    public AddressPopupWindow(Context context, int isUse) {
        super(context);
        setDismissWhenTouchOutside(true);
        setBackPressEnable(false);

        resources = context.getResources();
        colorBlack = resources.getColorStateList(R.color.black);
        colorThemeMain = resources.getColorStateList(R.color.colorThemeMain);
        provinces = new ArrayList<>();

        initView(context, isUse);
        loadProvinces(context);
    }

    /**
     * Must be set before the cancel or confirm button is tapped, since both call the listener
     * without a null check.
     */
    public void setOnSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void loadProvinces(Context context) {

        // Runs the request on the io scheduler and delivers the result on the main thread, because
        // the handler updates the adapter and views may only be changed there.
        RetrofitClient
                .createService(CommonApi.class)
                .getProvinceAll(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(context) {

                    @Override
                    public void onSuccess(RespBaseBean base) {
                        // The cast assumes this call's response is an ArrayResp of
                        // MineProvinceBean.
                        handleResult((ArrayResp<MineProvinceBean>) base);
                    }

                    public void handleResult(ArrayResp<MineProvinceBean> resp) {
                        List<MineProvinceBean> provinceBeanList = resp.getRespData();
                        provinces.clear();
                        for (int i = 0; i < provinceBeanList.size(); i++) {
                            // Each source item becomes a new bean that carries only the id and the
                            // shortened name.
                            MineProvinceBean province = new MineProvinceBean();
                            province.setAreaId(provinceBeanList.get(i).getAreaId());
                            // Every check tests the original name and every replaceAll runs on it
                            // too, so a later match overwrites an earlier one: 广西壮族自治区 first
                            // becomes 广西壮族 by the 自治区 check, then 广西 by the 壮族自治区 check. 北京市
                            // becomes 北京, and a name containing 其 keeps its full text.
                            if (provinceBeanList.get(i).getAreaName().endsWith("省")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("省", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().endsWith("市")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("市", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("自治区")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("自治区", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("壮族自治区")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("壮族自治区", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("回族自治区")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("回族自治区", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("维吾尔自治区")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("维吾尔自治区", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("特别行政区")) {
                                String s = provinceBeanList.get(i).getAreaName().replaceAll("特别行政区", "");
                                province.setAreaName(s);
                            }
                            if (provinceBeanList.get(i).getAreaName().contains("其")) {
                                province.setAreaName(provinceBeanList.get(i).getAreaName());
                            }
                            provinceBeanList.get(i).setType(0);
                            provinces.add(province);
                            // The adapter receives the growing list after each added item, so it
                            // shows the full list once the last item is added; with an empty
                            // response the loop never runs and replaceData is not called.
                            if (provinces.size() != 0) {
                                provinceAdapter.replaceData(provinces);
                                provinceAdapter.loadMoreComplete();
                            }
                        }
                    }

                });
    }

    /**
     * Looks up the popup's views, routes every click to one AddressClickHandler, and attaches
     * ProvinceAdapter in a three-column grid with header_address_top as its header and load-more
     * turned off.
     */
    public void initView(Context context, int isUse) {

        setPopupGravity(Gravity.END);// 靠右显示
        rlAddress = (RecyclerView) findViewById(R.id.rl_address);// 省份列表
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        TableLayout tlb = (TableLayout) findViewById(R.id.tl_bottom);
        // INVISIBLE rather than GONE, so the hidden bottom table still keeps its space in the
        // layout.
        if (isUse == 1) {
            tlb.setVisibility(View.INVISIBLE);
        }
        clickHandler = new AddressClickHandler(context);
        llLeft.setOnClickListener(clickHandler);

        View addressView = LayoutInflater.from(context).inflate(R.layout.header_address_top, null);
        tvHaveInHand = (TextView) findViewById(R.id.tv_have_in_hand);
        tvProcessed = (TextView) findViewById(R.id.tv_processed);
        rowHaveInHand = (TableRow) findViewById(R.id.tl_have_in_hand);
        rowProcessed = (TableRow) findViewById(R.id.tl_processed);
        ivTriangle1 = (ImageView) findViewById(R.id.iv_triangle1);// 三角标
        ivTriangle2 = (ImageView) findViewById(R.id.iv_triangle2);// 三角标
        // Both labels start black, which the toggle methods read as the unselected state.
        tvHaveInHand.setTextColor(colorBlack);
        tvProcessed.setTextColor(colorBlack);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);// 取消按钮
        TextView tvSure = (TextView) findViewById(R.id.tv_sure);// 确定按钮

        rowHaveInHand.setOnClickListener(clickHandler);
        rowProcessed.setOnClickListener(clickHandler);
        tvClose.setOnClickListener(clickHandler);// 取消按钮
        tvSure.setOnClickListener(clickHandler);// 确定按钮

        GridLayoutManager glManager = new GridLayoutManager(context,3);
        // Orientation 1 is vertical, so rows of three provinces scroll downward.
        glManager.setOrientation(1);
        rlAddress.setLayoutManager(glManager);
        provinceAdapter = new ProvinceAdapter(resources);
        provinceAdapter.addHeaderView(addressView);
        rlAddress.setAdapter(provinceAdapter);
        provinceAdapter.setEnableLoadMore(false);


        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            /**
             * 点击省级item后，记录选中的省级id 和 name
             *
             * @param adapter  列表适配器
             * @param view     被点击的item
             * @param position 被点击item的角标
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item toggles between type 1 and 0, and every other item is forced to
                // 0, so at most one province is selected. For example, with B selected, tapping A
                // sets A to 1, records A's id and name, and resets B; tapping A again sets it to 0
                // and nulls both fields.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        if (((MineProvinceBean) adapter.getData().get(position)).getType() == 1) {
                            ((MineProvinceBean) adapter.getData().get(position)).setType(0);
                            selectedAreaId = null;
                            selectedAreaName = null;
                        } else if (((MineProvinceBean) adapter.getData().get(position)).getType() == 0) {
                            ((MineProvinceBean) adapter.getData().get(position)).setType(1);
                            adapter.setData(position, adapter.getData().get(position));
                            selectedAreaId = (((MineProvinceBean) adapter.getData().get(position)).getAreaId());
                            selectedAreaName = (((MineProvinceBean) adapter.getData().get(position)).getAreaName());
                        }
                    } else {
                        ((MineProvinceBean) adapter.getData().get(i)).setType(0);
                        adapter.setData(i, adapter.getData().get(i));
                    }
                }
                // One full refresh after the loop redraws every item whose type changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_address);
    }

    /**
     * 点击第一个分类时，切换该分类的选中状态，并重置相邻分类
     */
    public void toggleHaveInHand() {
        // Selecting tab 1 also paints tab 2 black and hides its triangle, so the two tabs never
        // show as selected together; the label text becomes selectedTabText.
        if (tvHaveInHand.getTextColors() == colorBlack) {// 如果当前是 "未选中状态"，那么  ---->  点击后变成 "选中状态"
            tvHaveInHand.setTextColor(colorThemeMain);
            tvProcessed.setTextColor(colorBlack);
            ivTriangle1.setVisibility(View.VISIBLE);
            ivTriangle2.setVisibility(View.INVISIBLE);
            selectedTab = 1;
            rowHaveInHand.setBackgroundResource(R.drawable.shape_red);
            rowProcessed.setBackgroundResource(R.drawable.shape_black);
            selectedTabText = tvHaveInHand.getText().toString();

        } else {// 如果当前是 "选中状态"，那么  ---->  点击后切换为 "未选中状态"

            rowHaveInHand.setBackgroundResource(R.drawable.shape_black);
            rowProcessed.setBackgroundResource(R.drawable.shape_black);
            tvHaveInHand.setTextColor(colorBlack);
            tvProcessed.setTextColor(colorBlack);
            ivTriangle1.setVisibility(View.INVISIBLE);
            ivTriangle2.setVisibility(View.INVISIBLE);
            selectedTab = null;
            selectedTabText = "1";
        }
        provinceAdapter.notifyDataSetChanged();// 刷新列表
    }

    /**
     * 点击第二个分类时，切换该分类的选中状态，并重置相邻分类
     */
    public void toggleProcessed() {
        // Because selecting tab 1 leaves this label black, tapping tab 2 while tab 1 is selected
        // moves the selection straight to tab 2 and sets selectedTab to 2.
        if (tvProcessed.getTextColors() == colorBlack) {// 如果当前是 "未选中状态"，那么  ---->  点击后变成 "选中状态"
            tvProcessed.setTextColor(colorThemeMain);
            tvHaveInHand.setTextColor(colorBlack);
            ivTriangle2.setVisibility(View.VISIBLE);
            ivTriangle1.setVisibility(View.INVISIBLE);
            selectedTab = 2;
            rowProcessed.setBackgroundResource(R.drawable.shape_red);
            rowHaveInHand.setBackgroundResource(R.drawable.shape_black);
            selectedTabText = tvProcessed.getText().toString();

        } else {// 如果当前是 "选中状态"，那么  --->  点击后切换为 "未选中状态"
            rowProcessed.setBackgroundResource(R.drawable.shape_black);
            rowHaveInHand.setBackgroundResource(R.drawable.shape_black);
            tvProcessed.setTextColor(colorBlack);
            tvHaveInHand.setTextColor(colorBlack);
            ivTriangle1.setVisibility(View.INVISIBLE);
            ivTriangle2.setVisibility(View.INVISIBLE);
            selectedTab = null;
            selectedTabText = "1";
        }
        provinceAdapter.notifyDataSetChanged();// 刷新当前列表
    }

    /**
     * Acts only on null arguments: a null addressId unmarks the selected province and clears
     * selectedAreaId, and a null tabCategoryId returns both tabs to the unselected look. Non-null
     * arguments leave the current state as it is.
     */
    public void restoreSelection(Integer tabCategoryId, Integer addressId) {
        Log.i("AddressPopupWindow", "getTextColorBackgroundColor: ");
        if (addressId == null) {
            // Item taps leave at most one item with type 1, so stopping at the first match is
            // enough.
            for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                if (((MineProvinceBean) provinceAdapter.getData().get(i)).getType() == 1) {
                    ((MineProvinceBean) provinceAdapter.getData().get(i)).setType(0);
                    selectedAreaId = null;
                    provinceAdapter.setData(i, provinceAdapter.getData().get(i));
                    break;
                }
            }
            provinceAdapter.notifyDataSetChanged();
        }

        if (tabCategoryId == null) {
            selectedTabText = tvProcessed.getText().toString();
            selectedTab = null;
            // 将两个分类恢复为初始状态
            rowProcessed.setBackgroundResource(R.drawable.shape_black);
            rowHaveInHand.setBackgroundResource(R.drawable.shape_black);
            ivTriangle1.setVisibility(View.INVISIBLE);
            ivTriangle2.setVisibility(View.INVISIBLE);
            tvProcessed.setTextColor(colorBlack);
            tvHaveInHand.setTextColor(colorBlack);
        }
    }

    /**
     * Unmarks the selected province and nulls selectedAreaName but leaves selectedAreaId alone;
     * the cancel handler resets that field itself afterwards.
     */
    public void clearSelectedProvince() {
        Log.i("AddressPopupWindow", "getTextColorBackgroundColor: ");
        for (int i = 0; i < provinceAdapter.getData().size(); i++) {
            if (((MineProvinceBean) provinceAdapter.getData().get(i)).getType() == 1) {
                ((MineProvinceBean) provinceAdapter.getData().get(i)).setType(0);
                selectedAreaName = null;
                provinceAdapter.setData(i, provinceAdapter.getData().get(i));
                break;
            }
        }
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the tab id and label and the province id and name; after cancel these are null,
     * empty, null and empty.
     */
    public interface OnAddressSelectedListener {
        void onSelected(Integer tabCategoryId, String tabCategoryName, Integer addressId, String addressName);
    }

    private class AddressClickHandler implements View.OnClickListener {

        Context context;

        public AddressClickHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id. The left strip only dismisses and reports nothing; cancel
            // resets every choice and reports it while leaving the popup open; confirm dismisses,
            // then reports the current choice.
            int i = v.getId();
            if (i == R.id.ll_left) {
                dismiss();

            } else if (i == R.id.tl_have_in_hand) {
                toggleHaveInHand();

            } else if (i == R.id.tl_processed) {
                toggleProcessed();

            } else if (i == R.id.tv_close) {// 取消按钮：清空所有筛选条件并回调
                rowProcessed.setBackgroundResource(R.drawable.shape_black);
                rowHaveInHand.setBackgroundResource(R.drawable.shape_black);
                tvProcessed.setTextColor(colorBlack);
                tvHaveInHand.setTextColor(colorBlack);
                ivTriangle1.setVisibility(View.INVISIBLE);
                ivTriangle2.setVisibility(View.INVISIBLE);
                // This only unmarks the list item; the four fields are reset explicitly below so
                // the callback gets empty values.
                clearSelectedProvince();
                selectedTab = null;
                selectedTabText = "";
                selectedAreaId = null;
                selectedAreaName = "";
                listener.onSelected(selectedTab, selectedTabText, selectedAreaId, selectedAreaName);

            } else if (i == R.id.tv_sure) {
                // 关闭弹窗并回调筛选条件
                dismiss();
                listener.onSelected(selectedTab, selectedTabText, selectedAreaId, selectedAreaName);

            }
        }
    }
}
