/*
 * Hosts a SelfLiveBroadcastFragment for the signed-in account. initViews reads the saved account
 * id, passes it as the "accountId" int argument and adds the fragment to fragment_container.
 */
package com.project.huibinzang.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.common.fragment.SelfLiveBroadcastFragment;
import com.project.huibinzang.util.SharedPreUtils;
import com.star.tool.util.StringUtils;

public class MineLiveRecordActivity extends SimpleActivity {
    @Override
    protected void initViews() {
        String accountId = SharedPreUtils.getInstance(activity).getValue("accountId", "");
        // A missing or empty saved id leaves 0; a non-empty value that is not a decimal integer
        // makes parseInt throw NumberFormatException.
        int id = 0;
        if(!StringUtils.isEmpty(accountId)){
             id = Integer.parseInt(accountId);
        }
        SelfLiveBroadcastFragment fragment = new SelfLiveBroadcastFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("accountId",id);
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_live_record;
    }
}
