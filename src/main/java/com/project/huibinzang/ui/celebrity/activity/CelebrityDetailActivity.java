/*
 * Shows one celebrity's profile, ability tags, about text and article list, and lets the user
 * toggle follow and submit a contact request. initViews builds the progress and contact dialogs,
 * wires the article list and requests articles for the celebrity_id intent extra. showDetailInfo
 * fills the header and records the account id that the follow tap needs. The fans count lives only
 * in the text of mFansTv as "粉丝 N", and showLoading reads it back from there to add or subtract
 * one.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.CelebrityDetailContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityArticleBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityDetailInfoBean;
import com.project.huibinzang.celebrity.CelebrityDetailPresenter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityArticleSimpleAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.CelebrityJoinDialog;

import java.util.List;

public class CelebrityDetailActivity extends BaseActivity<CelebrityDetailContract.Presenter> implements CelebrityDetailContract.View {

    @BindView(R.id.iv_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_position)
    TextView mPostionTv;
    @BindView(R.id.tv_fans)
    TextView mFansTv;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.btn_celebrity_contact)
    Button mCelebrityContactBtn;
    @BindView(R.id.tv_follow_state)
    TextView mFollowStateTv;
    @BindView(R.id.rv_article)
    RecyclerView mArticleRv;
    @BindView(R.id.tv_about_celebrity)
    TextView mAboutTv;

    //大咖共介绍文章
    private CelebrityArticleSimpleAdapter articleAdapter;

    private ProgressDialog progressDialog;

    /**
     * Stays 0 until showDetailInfo runs, so a follow tap before that is ignored.
     */
    private int celebrityAccountId;
    /**
     * Read from the celebrity_id intent extra, and used both to load articles and to submit
     * contact requests.
     */
    private String celebrityId;

    /**
     * Collects phone, name and company for a contact request, and receives its waiting count from
     * showDetailState.
     */
    private CelebrityJoinDialog contactDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_detail;
    }

    @Override
    protected void initPresenter() {
        presenter = new CelebrityDetailPresenter();
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        contactDialog = new CelebrityJoinDialog(this);
        contactDialog.setCallback(new CelebrityJoinDialog.OnJoinSubmitListener() {
            @Override
            public void onSubmit(String phone, String username, String companyName) {
                // The submission carries the string celebrityId, not the numeric account id, and
                // the progress dialog stays up until hideLoading.
                presenter.submitComment(celebrityId, phone, username, companyName);
                progressDialog.show();
            }
        });

        // Nested scrolling is turned off so this list does not handle scroll gestures on its own.
        mArticleRv.setNestedScrollingEnabled(false);
        mArticleRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        articleAdapter = new CelebrityArticleSimpleAdapter();
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentId = ((CelebrityArticleBean) adapter.getData().get(position)).getContentId();
                String title = ((CelebrityArticleBean) adapter.getData().get(position)).getDataType() + "详情";
                // Opens the tapped article in ReplyWebViewActivity with data type 1 and a title
                // made of its data type plus 详情.
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                intent.putExtra("key_title", title);
                startActivity(intent);
            }
        });
        mArticleRv.setAdapter(articleAdapter);

        //加载数据
        celebrityId = getIntent().getStringExtra("celebrity_id");
        // Only articles are requested here, so the header fields stay empty until showDetailInfo
        // is called.
        presenter.loadArticles(celebrityId);
    }

    @OnClick({R.id.tv_follow_state, R.id.btn_celebrity_contact})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow_state:
                if (celebrityAccountId == 0) return;
                presenter.loadDetail(celebrityAccountId);
                progressDialog.show();
                break;
            case R.id.btn_celebrity_contact:
                // The contact dialog opens only when checkAuth() returns true.
                if (!checkAuth()) return;
                contactDialog.show();
                break;
        }
    }

    @Override
    public void showDetailInfo(CelebrityDetailInfoBean bean) {
        // Recording this id enables the follow tap in onClick.
        celebrityAccountId = bean.getAccountId();
        Glide.with(this).load(bean.getHeadImage()).into(mAvatarIv);
        mNameTv.setText(bean.getRealName());
        mPostionTv.setText(bean.getPositionName());
        mFansTv.setText("粉丝 " + bean.getFollowTotal());

        // A viewer looking at their own profile gets no follow button, since their account id
        // matches the celebrity's.
        if (((App) getApplication()).getUserInfo().getAccountId() == celebrityAccountId) {
            mFollowStateTv.setVisibility(View.GONE);
        } else {
            mFollowStateTv.setVisibility(View.VISIBLE);
            if (bean.getIsFollow() == 1) {
                mFollowStateTv.setBackgroundResource(R.drawable.button_corner14_pink_selector);
                mFollowStateTv.setTextColor(0xFFE27574);
                mFollowStateTv.setText("已关注");
            } else {
                mFollowStateTv.setBackgroundResource(R.drawable.button_corner14_red_selector);
                mFollowStateTv.setTextColor(Color.WHITE);
                mFollowStateTv.setText("关注");
            }
        }

        String[] abilities = bean.getProfessionalAblity();
        // A null ability list leaves any tags already shown in place, while a non-null list
        // replaces them.
        if (abilities != null) {
            mTagLayout.cleanTags();
            for (String ability : abilities) {
                mTagLayout.addTag(ability);
            }
        }
        mAboutTv.setText(bean.getAbout());
    }

    @Override
    public void showDetailState(int count, String applicant) {
        // A non-empty applicant name means a request already exists, so the button is disabled and
        // names the applicant. Otherwise the button is re-enabled and the dialog gets the waiting
        // count as text, for example 3 becomes "3".
        if (applicant != null && !"".equals(applicant)) {
            mCelebrityContactBtn.setEnabled(false);
            mCelebrityContactBtn.setText(applicant + "申请了对接");
        } else {
            mCelebrityContactBtn.setText("大咖对接");
            mCelebrityContactBtn.setEnabled(true);
            contactDialog.setWaitingCount(String.valueOf(count));
        }
    }

    @Override
    public void showArticles(List<CelebrityArticleBean> articleList) {
        articleAdapter.replaceData(articleList);
    }

    @Override
    public void showLoading(boolean followed) {
        if (followed) {
            mFollowStateTv.setBackgroundResource(R.drawable.button_corner14_pink_selector);
            mFollowStateTv.setTextColor(0xFFE27574);
            mFollowStateTv.setText("已关注");

            // The count is parsed back out of the label: "粉丝 12" loses 粉丝, trims to "12" and
            // becomes "粉丝 13". This depends on the format written in showDetailInfo.
            int followCount = Integer.parseInt(mFansTv.getText().toString().replace("粉丝", "").trim());
            mFansTv.setText("粉丝 " + (followCount + 1));
        } else {
            mFollowStateTv.setBackgroundResource(R.drawable.button_corner14_red_selector);
            mFollowStateTv.setTextColor(Color.WHITE);
            mFollowStateTv.setText("关注");

            // Uses the same parse as the followed branch but subtracts one, so "粉丝 12" becomes "粉丝
            // 11".
            int followCount = Integer.parseInt(mFansTv.getText().toString().replace("粉丝", "").trim());
            mFansTv.setText("粉丝 " + (followCount - 1));
        }
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(this, "对接成功", Toast.LENGTH_SHORT).show();

        // After the success toast, the article list is requested again for the same celebrity.
        presenter.loadArticles(celebrityId);
    }

    @Override
    public void hideLoading() {
        // The base class handling runs first, and then this screen's own progress dialog is
        // closed.
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    protected String getPageName() {
        return "大咖详情";
    }
}
