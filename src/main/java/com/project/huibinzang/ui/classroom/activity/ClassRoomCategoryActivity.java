/*
 * Lists the classroom categories as tags and returns the index of the tapped tag to the calling
 * screen, and also links to search, newest reports and closing the screen. initViews asks the API
 * for the category list on an IO thread and handles the answer on the main thread, where each
 * category's value becomes one tag. The tag click listener is set right away, but tags only exist
 * after the response has arrived.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class ClassRoomCategoryActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;

    /**
     * Filled in handleResult; its order matches the order in which tags were added.
     */
    private List<ClassRoomCategoryBean.ResultDataBean> categories;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room_category;
    }

    @Override
    protected String getPageName() {
        return "讲堂-讲堂分类列表";
    }

    @Override
    protected void initViews() {
        mTitleBar.hideTitleContent();
        // The request runs on an IO thread and the observer runs on the main thread, so the tags
        // are added on the UI thread.
        RetrofitClient.createService(ClassRoomApi.class)
                .getMasterDataList(5)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        // The response is cast to the category wrapper without a type check.
                        handleResult((ObjectResp<ClassRoomCategoryBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryBean> resp) {
                        ClassRoomCategoryBean bean = resp.getRespData();
                        categories = bean.getResultData();

                        // One tag per category, added in list order, so the tag position equals
                        // the index in categories.
                        for (ClassRoomCategoryBean.ResultDataBean data : categories) {
                            mTagLayout.addTag(data.getValue());
                        }
                    }
                });

        mTagLayout.setTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text, int extra) {
                Intent intent = new Intent();
                // The position is the tag's index in categories, for example 2 for the third tag,
                // and result code 5171 is the value the caller has to check.
                intent.putExtra("select_item", position);
                setResult(5171, intent);
                finish();
            }
        });
    }

    /**
     * Bound by the generated view binding, which sends all three clicks to this method.
     */
    @OnClick({R.id.rl_search_bar, R.id.img_24, R.id.img_finish})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_24:
                startActivity(new Intent(this, ClassNewestReportActivity.class));
                break;
            case R.id.rl_search_bar:
                startActivity(new Intent(this, ClassRoomSearchActivity.class));
                break;
            default:
                break;
        }
    }

}
