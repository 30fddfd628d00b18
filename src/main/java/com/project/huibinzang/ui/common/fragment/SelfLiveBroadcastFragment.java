/*
 * Reuses a parent fragment's list of live recordings for one account and, when that account is the
 * logged-in one, turns on edit controls to toggle a recording's private flag or delete it.
 * initPresenter reads the accountId argument and builds the presenter with it. initViews adds the
 * owner-only child-click handler after the parent's setup. The presenter's replies arrive in
 * showLiveCategoryFollow, which updates a row's flag, and showLiveCategoryError, which removes the
 * deleted row.
 */
package com.project.huibinzang.ui.common.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.mvp.contract.LiveFollowContract;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.presenter.LivePresenter;
import com.project.huibinzang.ui.homepage.fragment.SonLiveBroadcastFragment;
import com.project.huibinzang.util.SharedPreUtils;

import java.util.List;

public class SelfLiveBroadcastFragment extends SonLiveBroadcastFragment {
    private int accountId;

    @Override
    protected void initPresenter() {
        // The field set here is read again by initViews for the owner check; a missing argument
        // throws on unboxing.
        accountId = (Integer) getArguments().get("accountId");
        presenter = new LivePresenter(accountId);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Only the owner of the page can change or delete the recordings
        if (String.valueOf(accountId).equals(SharedPreUtils.getInstance(context).getValue("accountId", ""))) {
            // Rows only get the private and remove controls on the owner's own page.
            adapter.setEditMode();
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LiveList.RespDataBean beanItem = (LiveList.RespDataBean) adapter.getData().get(position);
                    boolean beanPrivate = beanItem.isPrivate();
                    switch (view.getId()) {
                        case R.id.iv_private:
                            ((LiveFollowContract.Presenter) presenter).followLiveCategory(beanItem.getLiveId(), !beanPrivate);
                            break;
                        case R.id.iv_remove:
                            new AlertDialog.Builder(context)
                                    .setCancelable(true)
                                    .setTitle("确定删除此录播视频?")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((LiveFollowContract.Presenter) presenter).refreshLiveCategory(beanItem.getLiveId());
                                        }
                                    })
                                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void showLiveCategoryFollow(String liveId, boolean isPrivate) {
        List<LiveList.RespDataBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            LiveList.RespDataBean dataBean = data.get(i);
            // Matches by liveId and updates only the first matching row, redrawing just that item.
            if (dataBean.getLiveId().equals(liveId)) {
                dataBean.setPrivate(isPrivate);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showLiveCategoryError(String liveId) {
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        List<LiveList.RespDataBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLiveId().equals(liveId)) {
                // With one row left, the list is cleared and fully redrawn; otherwise only the
                // removed row is animated out.
                if (adapter.getData().size() == 1) {
                    adapter.getData().remove(i);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRemoved(i);
                    adapter.getData().remove(i);
                }
                break;
            }
        }
    }
}
