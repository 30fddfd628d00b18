/*
 * Shows a scrollable list of checkbox rows, one per CodeValuePair, and reports the checked pairs
 * to a SelectionListener. buildContentView creates the rows and pre-checks any row whose value
 * appears in the comma-separated string given to setSelectedValues, then forgets that string. The
 * overridden e() later reads the checkboxes back from contentLayout. It relies on each row holding
 * its label at index 0 and its checkbox at index 1, with the pair stored as the checkbox tag.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiChoicePicker extends cn.qqtheme.framework.c.b_2 {
    private List<CodeValuePair> items = new ArrayList<>();
    private SelectionListener callback;
    private LinearLayout contentLayout;
    /**
     * Preselection from setSelectedValues. The next content build uses it and then clears it, so
     * it must be set before the rows are created.
     */
    private String[] selectedValues;

    public interface SelectionListener {
        void onSelected(int selectedCount, List<CodeValuePair> selectedList);
    }

    public MultiChoicePicker(Activity activity, List<CodeValuePair> codeValuePairList, SelectionListener callback) {
        super(activity);
        this.items = codeValuePairList;
        this.callback = callback;
        c(false);
        a((CharSequence) "取消");
        b("确定");
        e(activity.getResources().getColor(R.color.btn_start));
        d(activity.getResources().getColor(R.color.btn_start));
        f(activity.getResources().getColor(R.color.btn_start));
        g(activity.getResources().getColor(R.color.colora4a4a4));
    }


    @Override
    protected void e() {
        if (callback == null) {
            return;
        }

        // Pairs are collected in row order, which matches the order of items. Unchecked rows are
        // skipped, so the listener can receive a count of 0 and an empty list.
        List<CodeValuePair> tmpList = new ArrayList<>();
        int childCount = contentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RelativeLayout childAt = (RelativeLayout) contentLayout.getChildAt(i);
            // Index 1 holds the checkbox because buildContentView adds each row's TextView first.
            CheckBox checkBox = (CheckBox) childAt.getChildAt(1);
            if (checkBox.isChecked()) {
                CodeValuePair codeValuePair = (CodeValuePair) checkBox.getTag();
                tmpList.add(codeValuePair);
            }
        }
        callback.onSelected(tmpList.size(), tmpList);

    }

    @Override
    protected View d() {
        return buildContentView();
    }

    protected ScrollView buildContentView() {
        ScrollView view = new ScrollView(w);
        contentLayout = new LinearLayout(w);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        for (CodeValuePair codeValuePair : items) {
            RelativeLayout relativeLayout = new RelativeLayout(w);
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each row gets 15 dp of horizontal and 8 dp of vertical padding, converted to pixels.
            relativeLayout.setPadding(CommonUtils.dp2Px(r(), 15), CommonUtils.dp2Px(r(), 8), CommonUtils.dp2Px(r(), 15), CommonUtils.dp2Px(r(), 8));
            TextView textView = new TextView(w);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setLayoutParams(lp);
            textView.setText(codeValuePair.getValue());
            relativeLayout.addView(textView);

            CheckBox checkBox = new CheckBox(w);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(CommonUtils.dp2Px(r(), 22), CommonUtils.dp2Px(r(), 22));
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp1.addRule(RelativeLayout.CENTER_VERTICAL);
            checkBox.setLayoutParams(lp1);

            checkBox.setButtonDrawable(R.drawable.checkbox_selector);
            // The tag links the checkbox back to its pair, so e() can rebuild the selection
            // without keeping a separate index.
            checkBox.setTag(codeValuePair);
            if (selectedValues != null && selectedValues.length > 0) {
                for (int i = 0; i < selectedValues.length; i++) {
                    // The match uses the display value, not the code. With a preselection string
                    // "A,B", rows whose value is A or B start checked.
                    if (codeValuePair.getValue().equals(selectedValues[i])) {
                        checkBox.setChecked(true);
                        break;
                    }
                }
            }
            relativeLayout.addView(checkBox);
            contentLayout.addView(relativeLayout);
        }
        // Cleared after one build so that an old preselection does not carry into a later build.
        selectedValues = null;
        view.addView(contentLayout);

        view.setVerticalFadingEdgeEnabled(true);
        s().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(r(), 360));
        return view;
    }

    public void setSelectedValues(String selectedValues) {
        // The string is split on commas with no trimming. For example, "A, B" yields " B", which
        // only matches a value that has the leading space.
        this.selectedValues = selectedValues.split(",");
    }
}
