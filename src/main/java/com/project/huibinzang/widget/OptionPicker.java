/*
 * d builds a single-choice list of the option names with the starting position checked. e reads
 * the checked row back and passes its position and item to the listener.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.KeyValuePair;
import com.project.huibinzang.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of one option from a list, shown by its value (CodeValuePair) or name (KeyValuePair).
 * Confirming reports the checked option and its position.
 */
public class OptionPicker<T> extends cn.qqtheme.framework.c.b_2 {

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }

    private final List<T> items;
    private final int selectedPosition;
    private OnItemSelectListener<T> listener;
    private ListView listView;

    public OptionPicker(Activity activity, List<T> items, int selectedPosition) {
        super(activity);
        this.items = items;
        this.selectedPosition = selectedPosition;
        a((CharSequence) "取消");
        b("确定");
        e(activity.getResources().getColor(R.color.btn_start));
        d(activity.getResources().getColor(R.color.btn_start));
        f(activity.getResources().getColor(R.color.btn_start));
        g(activity.getResources().getColor(R.color.colora4a4a4));
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected View d() {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            // Names keep the items' order, so a row's position is also the item's index in items.
            names.add(getName(item));
        }
        listView = new ListView(w);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(w, android.R.layout.simple_list_item_single_choice, names));
        // A starting position out of range, such as -1, leaves no row checked.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            listView.setItemChecked(selectedPosition, true);
        }
        s().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(r(), 360));
        return listView;
    }

    @Override
    protected void e() {
        // getCheckedItemPosition gives -1 (INVALID_POSITION) when no row is checked, and then the
        // listener is not called.
        int position = listView.getCheckedItemPosition();
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onItemSelect(position, items.get(position));
        }
    }

    private static String getName(Object item) {
        // CodeValuePair shows its value and KeyValuePair its name; any other type falls back to
        // String.valueOf, which gives "null" for a null item.
        if (item instanceof CodeValuePair) {
            return ((CodeValuePair) item).getValue();
        }
        if (item instanceof KeyValuePair) {
            return ((KeyValuePair) item).getName();
        }
        return String.valueOf(item);
    }
}
