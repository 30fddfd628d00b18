/*
 * Shows a scan guide with a never-remind checkbox and returns the checkbox state to the caller
 * when the start button is tapped.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.CommonUtils;

public class ScanGuideActivity extends SimpleActivity {
    @BindView(R.id.radio_never_remind)
    CheckBox mNeverRemindRadio;

    @Override
    protected void initViews() {
        // setCompoundDrawables draws with the drawable's current bounds, so they are first set to
        // a square with sides of CommonUtils.dp2Px(this, 20).
        Drawable drawable = getResources().getDrawable(R.drawable.radio_style_selector);
        int width = CommonUtils.dp2Px(this, 20);
        drawable.setBounds(0, 0, width, width);
        mNeverRemindRadio.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_guide;
    }

    @Override
    protected String getPageName() {
        return "扫描引导";
    }

    @OnClick(R.id.btn_start_scan)
    public void onClick(View view) {
        Intent intent = new Intent();
        // The result carries is_never_show and uses result code 0 before the screen closes.
        intent.putExtra("is_never_show", mNeverRemindRadio.isChecked());
        setResult(0, intent);
        finish();
    }
}
