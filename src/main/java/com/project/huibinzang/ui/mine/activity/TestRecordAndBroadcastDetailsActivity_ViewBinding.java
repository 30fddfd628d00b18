/*
 * Connects the activity's annotated fields and its onViewClicked handler to views in the inflated
 * layout, and undoes that in unbind. The constructor finds each view by id, casts it, and stores
 * it on the target. The three clickable views also get a debouncing listener that forwards to
 * onViewClicked. unbind clears those fields, listeners and view references, and can run only once.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;

public class TestRecordAndBroadcastDetailsActivity_ViewBinding implements Unbinder {
    private TestRecordAndBroadcastDetailsActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners.
     */
    private View rlShareView;
    private View tvGzView;
    private View btnBlackView;

    /**
     * Each lookup is required. The quoted text names the field or method that needs the view, for
     * the error raised when the id is missing from the layout.
     */
    public TestRecordAndBroadcastDetailsActivity_ViewBinding(final TestRecordAndBroadcastDetailsActivity target, View source) {
        this.target = target;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_host_header, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvUserName'", TextView.class);
        // rl_share is both a field and a click source, so it is stored on the target and here.
        View view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onViewClicked'");
        target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", TextView.class);
        tvGzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.mPlayerContainer, "field 'mPlayerContainer'", FrameLayout.class);
        // btn_black only triggers onViewClicked; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_black, "method 'onViewClicked'");
        btnBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TestRecordAndBroadcastDetailsActivity target = this.target;
        // A second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated call hits the check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.rlShare = null;
        target.tv_gz = null;
        target.mVideoView = null;
        target.mPlayerContainer = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // onViewClicked.
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        tvGzView.setOnClickListener(null);
        tvGzView = null;
        btnBlackView.setOnClickListener(null);
        btnBlackView = null;
    }
}
