/*
 * Help center screen with two entries, one opening the suggestion screen and one opening the
 * contact screen; it needs no setup beyond its layout.
 */
package com.project.huibinzang.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;

public class MineHelpActivity extends SimpleActivity {

    /**
     * ButterKnife binds both boxes to this one handler, which picks the screen to open by the
     * clicked view's id.
     */
    @OnClick({R.id.box_suggest, R.id.box_contact})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.box_suggest:
                startActivity(new Intent(this, MineSuggestActivity.class));
                break;
            case R.id.box_contact:
                startActivity(new Intent(this, MineContactActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_help;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageName() {
        return "我-帮助中心";
    }

}
