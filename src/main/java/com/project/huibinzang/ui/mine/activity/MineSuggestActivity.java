/*
 * Feedback screen: the submit button checks that the text box is not blank, then sends its text
 * with type 1 through the complaint API. A reply whose data equals 1 thanks the user and closes
 * the screen; any other value shows a failure toast and keeps the text for another try. The
 * progress dialog built in initViews is dismissed on both reply and error.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

public class MineSuggestActivity extends SimpleActivity {

    @BindView(R.id.ed_suggest)
    EditText mEdSuggest;

    /**
     * Built once in initViews and set so a touch outside cannot dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_suggest;
    }

    @Override
    protected String getPageName() {
        return "我-投诉建议";
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");
    }

    @OnClick({R.id.btn_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:   // 投诉建议
                // Whitespace-only text counts as empty, e.g. three spaces show the prompt and send
                // nothing; non-blank text is sent untrimmed.
                if (mEdSuggest.getText() == null || "".equals(mEdSuggest.getText().toString().trim())) {
                    Toast.makeText(activity, "请填写反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                RetrofitClient.createService(CommonApi.class)
                        .submitComplaint(mEdSuggest.getText().toString(), 1)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(this) {
                            @Override
                            public void onSuccess(RespBaseBean data) {
                                // The reply is cast to ObjectResp<Integer>; its data field carries
                                // the result compared below.
                                handleSubmitResponse((ObjectResp<Integer>) data);
                            }

                            public void handleSubmitResponse(ObjectResp<Integer> res) {
                                MineSuggestActivity.this.progressDialog.dismiss();
                                if (res.getRespData() == 1) {
                                    // 操作成功
                                    Toast.makeText(MineSuggestActivity.this.activity, "谢谢您的反馈建议,我们会及时改进", Toast.LENGTH_SHORT).show();
                                    MineSuggestActivity.this.finish();
                                } else {
                                    // 操作失败
                                    Toast.makeText(MineSuggestActivity.this.activity, "提交失败,请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs first, then the dialog is dismissed;
                                // the screen stays open with the text intact.
                                super.onError(e);
                                MineSuggestActivity.this.progressDialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
