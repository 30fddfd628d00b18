/*
 * Binds each FindBusinessBean to an item_find_mybusiness row. convert hands the recycled holder to
 * bindBusiness, which fills in the name, time and optional description. It then uses the numeric
 * status to choose which of the docking button, elapsed-time text and status image are visible,
 * with formatPassedTime turning the day, hour and minute counts into that text. The docking and
 * contact views are registered as child click targets, so taps reach the adapter's item-child
 * click listener.
 */
package com.project.huibinzang.ui.find.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.find.FindBusinessBean;

/**
 * 我的业务
 */
public class FindMyBusinessAdapter extends BaseQuickAdapter<FindBusinessBean, BaseViewHolder> {

    public FindMyBusinessAdapter() {
        super(R.layout.item_find_mybusiness);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBusinessBean item) {
        bindBusiness(helper, item);
    }

    /**
     * 展示业务信息
     */
    protected void bindBusiness(BaseViewHolder h, FindBusinessBean bean) {

        h.setText(R.id.tv_project_name, bean.getProjectName())
                .setText(R.id.tv_createTime, bean.getCreateTime());

        // 项目描述
        String description = bean.getDescription();
        // The description view is shown only when the text is non-empty, so a null or ""
        // description collapses instead of leaving a blank line.
        h.setGone(R.id.tv_description, !TextUtils.isEmpty(description))
                .setText(R.id.tv_description, description);

        // 项目申请之后的状态
        switch (bean.getStatus()) {
            case 0:
                h.setGone(R.id.tv_docking, false)
                        .setGone(R.id.tv_progress_time, true)
                        .setGone(R.id.img_progress_time, false)
                        .setText(R.id.tv_progress_time, formatPassedTime(bean.getPassedDays(),
                                bean.getPassedHours(), bean.getPassedMinutes()));
                break;
            case 1:
                h.setGone(R.id.tv_docking, true)
                        .setGone(R.id.tv_progress_time, false)
                        .setGone(R.id.img_progress_time, true).setImageResource(R.id.img_progress_time, R.mipmap.ic_mybusiness_hasmobile);
                break;
            case 2:
                h.setGone(R.id.tv_docking, false)
                        .setGone(R.id.tv_progress_time, false)
                        .setGone(R.id.img_progress_time, true).setImageResource(R.id.img_progress_time, R.mipmap.ic_mybusiness_hasfinish);
                break;
            case 3:
                h.setGone(R.id.tv_docking, true)
                        .setGone(R.id.tv_progress_time, true)
                        .setGone(R.id.img_progress_time, false)
                        .setText(R.id.tv_progress_time, formatPassedTime(bean.getPassedDays(),
                                bean.getPassedHours(), bean.getPassedMinutes()));
                break;
        }

        h.addOnClickListener(R.id.tv_docking);
        h.addOnClickListener(R.id.tv_contact);

    }

    /**
     * 项目进度显示
     */
    private static String formatPassedTime(int passedDays, int passedHours, int passedMin) {
        String r;
        // Days win outright: 2 days 5 hours gives "已提交2天". With no days, hours come first and
        // minutes are added only if nonzero: 3h 0m gives "已提交3小时", 3h 20m gives both. All counts
        // zero or negative gives "刚刚".
        if (passedDays > 0) {
            r = "已提交" + passedDays + "天";
        } else if (passedHours > 0) {
            if (passedMin > 0) {
                r = "已提交" + passedHours + "小时" + passedMin + "分钟";
            } else {
                r = "已提交" + passedHours + "小时";
            }
        } else {
            if (passedMin > 0) {
                r = "已提交" + passedMin + "分钟";
            } else {
                r = "刚刚";
            }
        }
        return r;
    }
}
