/*
 * Lets the user pick one contact from a list of mutual concerns and returns the choice to the
 * calling screen. loadConcernUsers fetches the list on an IO thread and flattens the grouped map
 * into allUsers in map order, then gives the result to the indexable adapter on the main thread.
 * The search box filters allUsers by a substring of the user name into matchedUsers and swaps the
 * adapter's data. Tapping an entry sets result code 2084 with the name and account ID, then
 * finishes.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ConcernListResp;
import com.project.huibinzang.model.bean.common.ConcernUserBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.ui.common.adapter.ConcernUserAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class PersonSelectActivity extends SimpleActivity {
    @BindView(R.id.index_select_layout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.search_view)
    SearchView mSearchView;

    ConcernUserAdapter contactAdapter;

    /**
     * allUsers holds every fetched user. matchedUsers is one reused list, cleared on each
     * non-empty query.
     */
    List<ConcernUserBean> allUsers = new ArrayList<>();
    List<ConcernUserBean> matchedUsers = new ArrayList<>();

    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_select;
    }

    @Override
    protected void initViews() {
        // The dialog is handed to ProgressObserver during the fetch; touching outside it does not
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The match is a case-sensitive substring test, so the query "a" keeps names that
                // contain "a" but not ones that only contain "A". An empty query restores the full
                // list.
                if (!TextUtils.isEmpty(s)) {
                    matchedUsers.clear();
                    for (ConcernUserBean user : allUsers) {
                        if (user.getUserName().contains(s)) {
                            matchedUsers.add(user);
                        }
                    }
                    contactAdapter.setDatas(matchedUsers);
                } else {
                    contactAdapter.setDatas(allUsers);
                }
                // Returning false leaves SearchView's default handling in place.
                return false;
            }
        });

        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contactAdapter = new ConcernUserAdapter(this);
        contactAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ConcernUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, ConcernUserBean entity) {
                Intent intent = new Intent();
                intent.putExtra("result_username", entity.getUserName());
                // The account ID is turned into a string by concatenation, so the caller must read
                // it with getStringExtra.
                intent.putExtra("result_userId", "" + entity.getAccountId());
                // The caller has to check for result code 2084, not RESULT_OK.
                setResult(2084, intent);
                finish();
            }
        });
        mIndexableLayout.setAdapter(contactAdapter);
        mIndexableLayout.setCompareMode(0);
        loadConcernUsers();
    }

    /**
     * The request runs on Schedulers.io and its callbacks run on the main thread, so populateUsers
     * can update the adapter directly.
     */
    private void loadConcernUsers() {
        RetrofitClient
                .createService(CommonApi.class)
                .getMutualConcerns()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this, progressDialog) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        populateUsers((ConcernListResp) respBaseBean);
                    }

                    public void populateUsers(ConcernListResp resp) {
                        // A LinkedHashMap keeps its iteration order, so the groups are appended in
                        // the order the response lists them. A null map returns early, which
                        // leaves allUsers empty and the adapter without data.
                        LinkedHashMap<String, List<ConcernUserBean>> userListMap = resp.getRespData().getAcronymsResult();
                        if (userListMap == null) {
                            return;
                        }
                        for (String group : userListMap.keySet()) {
                            allUsers.addAll(userListMap.get(group));
                        }
                        contactAdapter.setDatas(allUsers);
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "选择联系人";
    }

}
