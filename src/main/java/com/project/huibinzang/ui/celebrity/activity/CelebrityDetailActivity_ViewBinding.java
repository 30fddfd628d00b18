/*
 * Connects the celebrity detail screen's views to the CelebrityDetailActivity fields and sends
 * clicks on the follow-state text and the contact button to its onClick, then reverses all of this
 * in unbind. The constructor looks up each view by id under the given source view and fails if one
 * is missing or has the wrong type. The two clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind works once per binding, because it
 * clears target and a second call finds it null and throws.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;

public class CelebrityDetailActivity_ViewBinding implements Unbinder {
    private CelebrityDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor, since the target's
     * own field is nulled separately.
     */
    private View followStateView;
    private View contactView;

    public CelebrityDetailActivity_ViewBinding(final CelebrityDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mPostionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPostionTv'", TextView.class);
        target.mFansTv = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mFansTv'", TextView.class);
        // Looked up as a plain View first because the same view serves both the field and the
        // click listener, and the message names both uses so a missing id reports them together.
        view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'mFollowStateTv' and method 'onClick'");
        target.mFollowStateTv = Utils.castView(view, R.id.tv_follow_state, "field 'mFollowStateTv'", TextView.class);
        followStateView = view;
        // The debouncing listener lets a quick double tap reach onClick only once instead of
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
        target.mArticleRv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'mArticleRv'", RecyclerView.class);
        target.mAboutTv = Utils.findRequiredViewAsType(source, R.id.tv_about_celebrity, "field 'mAboutTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_celebrity_contact, "field 'mCelebrityContactBtn' and method 'onClick'");
        target.mCelebrityContactBtn = Utils.castView(view, R.id.btn_celebrity_contact, "field 'mCelebrityContactBtn'", Button.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CelebrityDetailActivity target = this.target;
        // target is cleared before anything else, so any later unbind call stops here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mPostionTv = null;
        target.mFansTv = null;
        target.mFollowStateTv = null;
        target.mTagLayout = null;
        target.mArticleRv = null;
        target.mAboutTv = null;
        target.mCelebrityContactBtn = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the anonymous listeners, which capture target.
        followStateView.setOnClickListener(null);
        followStateView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
