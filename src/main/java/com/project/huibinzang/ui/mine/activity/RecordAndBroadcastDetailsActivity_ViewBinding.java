/*
 * Binds the activity's views by id and routes their clicks. The constructor looks up each required
 * view and casts it into the matching activity field. It gives seven views a debouncing listener
 * that forwards to onViewClicked, and keeps each of those views in a field here. unbind clears the
 * activity's six view fields and removes every listener, and it may run only once.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.util.JZPlayer;

public class RecordAndBroadcastDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private RecordAndBroadcastDetailsActivity activity;

    /**
     * One field per clickable view, kept so that unbind can remove its click listener.
     */
    private View view2131297135;
    private View view2131296379;
    private View view2131296904;
    private View view2131296392;
    private View view2131296652;
    private View view2131296642;
    private View view2131297138;

    public RecordAndBroadcastDetailsActivity_ViewBinding(RecordAndBroadcastDetailsActivity activity, View rootView) {
        this.activity = activity;
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // castView fails the same way if the view is not of the field's type.
        view = Utils.findRequiredView(rootView, R.id.iv_host_header, "field 'ivAvatar' and method 'onViewClicked'");
        activity.ivAvatar = Utils.castView(view, R.id.iv_host_header, "field 'ivAvatar'", CircleImageView.class);
        view2131296652 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_holder_name, "field 'tvUserName' and method 'onViewClicked'");
        activity.tvUserName = Utils.castView(view, R.id.tv_holder_name, "field 'tvUserName'", TextView.class);
        view2131297138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        activity.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        view2131296904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_gz, "field 'tv_gz' and method 'onViewClicked'");
        activity.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", TextView.class);
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.iv_download, "field 'ivDownLoad' and method 'onViewClicked'");
        activity.ivDownLoad = Utils.castView(view, R.id.iv_download, "field 'ivDownLoad'", ImageView.class);
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The player is bound as a field only, with no click listener.
        activity.jzVideoPlayerStandard = Utils.findRequiredViewAsType(rootView, R.id.videoView, "field 'jzVideoPlayerStandard'", JZPlayer.class);
        // btn_black and btn_send_sms get listeners but no activity field, so the stored view
        // reference is the only way unbind can reach them.
        view = Utils.findRequiredView(rootView, R.id.btn_black, "method 'onViewClicked'");
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.btn_send_sms, "method 'onViewClicked'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // activity is copied and then nulled before anything else, so a second call throws instead
        // of clearing twice.
        RecordAndBroadcastDetailsActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.rlShare = null;
        target.tv_gz = null;
        target.ivDownLoad = null;
        target.jzVideoPlayerStandard = null;

        // Each listener captures the activity, so removing them stops the views from holding on to
        // it.
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131297138.setOnClickListener(null);
        view2131297138 = null;
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
    }
}
