/*
 * Shows area names in item_textview rows and styles each row by the entry's type. Type 0 gives
 * black text, the shape_black background and a hidden triangle, and type 1 gives theme-colour
 * text, shape_red and a visible triangle. Both colour lists are resolved once from the Resources
 * passed to the constructor.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;

public class ProvinceAdapter extends BaseQuickAdapter<MineProvinceBean,BaseViewHolder> {


    /**
     * Resolved once in the constructor and reused for every row.
     */
    private ColorStateList normalColor;
    private ColorStateList selectedColor;

    public ProvinceAdapter(Resources resources) {
        super(R.layout.item_textview);
        normalColor=resources.getColorStateList(R.color.black);
        selectedColor=resources.getColorStateList(R.color.colorThemeMain);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineProvinceBean item) {
        // Delegates to bindProvince, which subclasses can override.
        bindProvince(helper,item);
    }

    protected void bindProvince(BaseViewHolder helper, MineProvinceBean item) {
        ((TextView)helper.getView(R.id.tv_address)).setText(item.getAreaName());
        // Any type other than 0 or 1 sets only the text and leaves colour, background and triangle
        // as the recycled row had them.
        switch (item.getType()) {
            case 0:
                ((TextView)helper.getView(R.id.tv_address)).setTextColor(normalColor);
                ((TableRow)helper.getView(R.id.tr_address)).setBackgroundResource(R.drawable.shape_black);
                ((ImageView)helper.getView(R.id.iv_triangle)).setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((TextView)helper.getView(R.id.tv_address)).setTextColor(selectedColor);
                ((TableRow)helper.getView(R.id.tr_address)).setBackgroundResource(R.drawable.shape_red);
                ((ImageView)helper.getView(R.id.iv_triangle)).setVisibility(View.VISIBLE);
                break;
        }
    }
}
