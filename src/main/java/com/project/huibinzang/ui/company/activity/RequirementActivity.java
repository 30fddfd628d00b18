/*
 * Shows industry requirements as two stacked fragments, one for state 1 and one for state 2,
 * switched by a radio group. Buttons open the user's own requirements and publish a new one.
 * initViews adds both fragments to the same container in one transaction and shows the first. It
 * then starts a background request for the publish address. The publish button does nothing until
 * that request has stored publishUrl.
 */
package com.project.huibinzang.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.PublishRequireBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.ui.company.fragment.RequirementFragment;
import com.project.huibinzang.ui.company.fragment.RequirementTabFragment;
import com.project.huibinzang.util.ActivityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequirementActivity extends SimpleActivity {
	
	@BindView(R.id.rg_requirement_state)
	RadioGroup mStateRg;
    /**
     * Null until getPublishUrl succeeds; onClick checks it before opening the web view.
     */
    private String publishUrl;
    private RequirementTabFragment tabFragment;
    private RequirementFragment listFragment;
    private FragmentManager fragmentManager;
	
	@Override
	protected void initViews() {
	    // Each fragment learns its state from "REQUIREMENT_STATE_KEY" in its arguments.
	    tabFragment = new RequirementTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("REQUIREMENT_STATE_KEY", 1);// 进行中
        tabFragment.setArguments(bundle1);
	    listFragment = new RequirementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("REQUIREMENT_STATE_KEY", 2);// 已完结
        listFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
		// Both fragments are added up front and then only hidden or shown, so switching tabs keeps
		// each one alive instead of recreating it.
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		beginTransaction.add(R.id.content, tabFragment);
		beginTransaction.hide(tabFragment);
		beginTransaction.add(R.id.content, listFragment);
		beginTransaction.hide(listFragment);
		// This show comes after the hide in the same transaction, leaving tabFragment visible at
		// start.
		beginTransaction.show(tabFragment);
		beginTransaction.commit();
		
		mStateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each check opens a new transaction that hides one fragment and shows the other.
				switch (checkedId) {

                    // 进行中
                    case R.id.rb_ing: {
                        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                        beginTransaction.hide(listFragment);
                        beginTransaction.show(tabFragment);
                        beginTransaction.commit();
                        break;
                    }
                    // 已完结
                    case R.id.rb_already: {
                        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                        beginTransaction.hide(tabFragment);
                        beginTransaction.show(listFragment);
                        beginTransaction.commit();
                        break;
                    }
				}
			}
		});

        // Runs on the io scheduler and delivers on the main thread, so publishUrl is written on
        // the same thread onClick reads it from.
        RetrofitClient.createService(CompanyService.class)
                .getPublishUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this){

                    @Override
                    public void onSuccess(RespBaseBean baseResp) {
                        // Casts the base response to an ObjectResp carrying a PublishRequireBean
                        // before reading the address.
                        handleResult((ObjectResp<PublishRequireBean>) baseResp);
                    }

                    public void handleResult(ObjectResp<PublishRequireBean> objectResp) {
                        publishUrl = objectResp.getRespData().getPublishUrl();
                    }
                });
	}

    @OnClick({R.id.iv_requirement_mine, R.id.iv_requirement_publish})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_requirement_mine:
                Intent intent = new Intent(this, MineRequirementActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_requirement_publish:
                // Ignores taps made before the address has loaded.
                if(publishUrl == null) return;
                ActivityHelper.startWebViewActivity(activity, publishUrl, "发布需求");
                break;
        }
    }

    @Override protected int getLayoutId() {
		return R.layout.activity_requirement;
	}

    @Override
    protected String getPageName() {
        return "行业需求";
    }
}
