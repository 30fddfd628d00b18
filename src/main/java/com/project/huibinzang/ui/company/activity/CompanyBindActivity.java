/*
 * Lets the user search registered companies by name and bind the account to one, or leave to fill
 * in a new company entry. Each edit of the search box sends a name query. Replies for text that
 * has since changed are dropped; the rest fill the adapter or show the empty layout. Tapping a
 * result with status 1 only warns that it is under review; any other status asks for confirmation,
 * sends the bind request and, on success, opens the result screen and closes this one. The create
 * button hands the current search text to CompanyEnterActivity under the extra "key".
 */
package com.project.huibinzang.ui.company.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.ui.company.adapter.CompanySimpleAdapter;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 申请入驻关联企业列表
 */
public class CompanyBindActivity extends SimpleActivity {

    /**
     * Filled by the generated binding before initViews runs, so none of these view fields may be
     * used earlier.
     */
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.rv_company)
    RecyclerView mCompanyRv;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Created in initViews after the text watcher is attached; the watcher only reads it on later
     * edits, so it is set by then.
     */
    private CompanySimpleAdapter mCompanyAdapter;

    @Override
    protected void initViews() {
        // Each edit sends its own query, so several replies can be pending at once; onSuccess
        // drops any reply whose keyword no longer matches the box.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Captured as a final local so the callback can compare the keyword it searched
                // for against the box's text when the reply arrives.
                final String keyword = editable.toString();
                // Empty text sends no query: the list stays visible but is cleared, and the empty
                // hint is hidden.
                if ("".equals(keyword)) {
                    mCompanyRv.setVisibility(View.VISIBLE);
                    mCompanyAdapter.replaceData(new ArrayList<>());
                    mEmptyLayout.setVisibility(View.GONE);
                    return;
                }
                //查询企业列表
                RetrofitClient.createService(CompanyService.class)
                        .queryCompanyByName(editable.toString())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(CompanyBindActivity.this) {
                            @Override
                            public void onSuccess(RespBaseBean t) {
                                // Drops stale replies: typing "ab" then "abc" sends two queries,
                                // and if the "ab" reply lands last its keyword differs from the
                                // box and it is ignored, so the "abc" results stay.
                                if (!keyword.equals(mSearchEt.getText().toString())) {
                                    return;
                                }
                                // The cast assumes the name query always answers with an ArrayResp
                                // of companies.
                                showSearchResult((ArrayResp<CompanyInfoBean>) t);
                            }

                            // A null or empty list hides the RecyclerView and shows the empty
                            // layout; otherwise the list replaces the adapter data and the empty
                            // layout is hidden.
                            public void showSearchResult(ArrayResp<CompanyInfoBean> data) {
                                List<CompanyInfoBean> companyList = data.getRespData();
                                if (companyList == null || companyList.size() == 0) {
                                    //没有搜索到数据
                                    mCompanyRv.setVisibility(View.GONE);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mCompanyRv.setVisibility(View.VISIBLE);
                                    // The keyword is given to the adapter before replaceData, so
                                    // the new rows are bound with the current keyword.
                                    mCompanyAdapter.setKeyword(keyword);
                                    mCompanyAdapter.replaceData(companyList);
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        });

        // Uses the activity reference from the base class.
        mCompanyRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mCompanyAdapter = new CompanySimpleAdapter();
        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data, so the position must match the
                // list as displayed.
                CompanyInfoBean bean = (CompanyInfoBean) adapter.getData().get(position);
                // 公司审核中状态
                if (bean.getCompanyStatus() == 1) {
                    // A company with status 1 is treated as under review: a toast is shown, the
                    // keyboard is closed and no bind dialog opens.
                    ToastUtils.showToast(CompanyBindActivity.this, "该公司正在审核中，请稍后再绑定", Toast.LENGTH_SHORT);
                    CommonUtils.closeKeybord(mSearchEt, CompanyBindActivity.this);
                    return;
                }

                // Reads the same item again, this time to get its id.
                String companyId = ((CompanyInfoBean) adapter.getData().get(position)).getCompanyId();
                showBindConfirm(companyId);
            }
        });
        mCompanyRv.setAdapter(mCompanyAdapter);
    }

    /**
     * Passes the search text as "key"; CompanyEnterActivity puts it in the name field and, because
     * it is non-null, skips loading saved entry info.
     */
    @OnClick(R.id.tv_create_company)
    void onClick(View view) {
        Intent intent = new Intent(this, CompanyEnterActivity.class);
        intent.putExtra("key", mSearchEt.getText().toString());
        startActivity(intent);
        // Finishing means Back from the entry form does not return to this search.
        finish();
    }


    @Override
    protected String getPageName() {
        return "企业绑定";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_bind;
    }

    /**
     * Cancel only closes the dialog. Confirm sends the bind request, and on success the result
     * screen opens and this activity finishes.
     */
    private void showBindConfirm(final String companyId) {
        new AlertDialog.Builder(this)
                .setMessage("该公司已入驻，请绑定")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //绑定企业id
                        RetrofitClient.createService(CompanyService.class)
                                .bindCompanyAccount(companyId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ProgressObserver(CompanyBindActivity.this) {
                                    @Override
                                    public void onSuccess(RespBaseBean t) {
                                        // The reply is cast to an ObjectResp, but onSubmitted does
                                        // not read its content.
                                        onSubmitted((ObjectResp<String>) t);
                                    }

                                    public void onSubmitted(ObjectResp<String> data) {
                                        // Finishing after starting the result screen removes the
                                        // bind page from the back stack.
                                        Intent intent = new Intent(CompanyBindActivity.this, CompanyEnterResultActivity.class);
                                        CompanyBindActivity.this.startActivity(intent);
                                        CompanyBindActivity.this.finish();
                                    }
                                });
                    }
                }).show();
    }
}
