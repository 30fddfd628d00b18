/*
 * Binds TestHbzLiveActivity's views and click handling. The constructor looks up each view by id
 * in the given root, stores fourteen of them in the activity's fields, and sends clicks from seven
 * views to onViewClicked through debouncing listeners. btn_black, iv_heart and iv_share have no
 * field and are held only here so unbind can detach them. unbind runs once: it nulls target,
 * clears every field it set, then removes each kept view's listener.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rongcloud.chatroomdemo.HeartLayout;

import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.ui.homepage.live.panel.LoginPanel;

public class TestHbzLiveActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call detectable.
     */
    private TestHbzLiveActivity target;

    /**
     * The seven clickable views, kept so unbind can remove their listeners, including the three
     * that have no field in the activity.
     */
    private View btnCamareView;
    private View tvGzView;
    private View layoutHostView;
    private View backgroundView;
    private View btnBlackView;
    private View ivHeartView;
    private View ivShareView;

    public TestHbzLiveActivity_ViewBinding(final TestHbzLiveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field if the id is
        // missing or the view has the wrong type.
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The lookup and the cast are separate because this view is both stored in a field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.btn_camare, "field 'btnCamare' and method 'onViewClicked'");
        target.btnCamare = Utils.castView(view, R.id.btn_camare, "field 'btnCamare'", ImageButton.class);
        btnCamareView = view;
        // Clicks are debounced, so a rapid repeat tap while one click is being handled does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gz, "field 'mTvGz' and method 'onViewClicked'");
        target.mTvGz = Utils.castView(view, R.id.tv_gz, "field 'mTvGz'", TextView.class);
        tvGzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field name layout_host is used exactly as declared in the activity.
        view = Utils.findRequiredView(source, R.id.layout_host, "field 'layout_host' and method 'onViewClicked'");
        target.layout_host = Utils.castView(view, R.id.layout_host, "field 'layout_host'", LinearLayout.class);
        layoutHostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // CircleImageView and LoginPanel are project types. The views in the layout must be of
        // those types or the typed lookup fails.
        target.ivHostHeader = Utils.findRequiredViewAsType(source, R.id.iv_host_header, "field 'ivHostHeader'", CircleImageView.class);
        target.tvHolderName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvHolderName'", TextView.class);
        target.tvRoomOnlivePeople = Utils.findRequiredViewAsType(source, R.id.tv_room_onlive_people, "field 'tvRoomOnlivePeople'", TextView.class);
        // The view with id chat_listview goes into the recyclerView field and must be a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'recyclerView'", RecyclerView.class);
        target.loginPanel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'loginPanel'", LoginPanel.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
        // The view with id background is stored in the linearLayout field and is also clickable.
        view = Utils.findRequiredView(source, R.id.background, "field 'linearLayout' and method 'onViewClicked'");
        target.linearLayout = Utils.castView(view, R.id.background, "field 'linearLayout'", LinearLayout.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a click listener is attached here, with no field. The description therefore names
        // just the method.
        view = Utils.findRequiredView(source, R.id.btn_black, "method 'onViewClicked'");
        btnBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heart, "method 'onViewClicked'");
        ivHeartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws on a second call. Otherwise it nulls target, then each of the fourteen fields.
     */
    @Override
    public void unbind() {
        TestHbzLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlVideo = null;
        target.tvStatus = null;
        target.btnCamare = null;
        target.ivDrop = null;
        target.rlTest = null;
        target.mTvGz = null;
        target.layout_host = null;
        target.ivHostHeader = null;
        target.tvHolderName = null;
        target.tvRoomOnlivePeople = null;
        target.recyclerView = null;
        target.loginPanel = null;
        target.heartLayout = null;
        target.linearLayout = null;

        // Listeners are removed through the kept views rather than the activity's fields, which
        // are already null at this point and do not exist for the three listener-only views.
        btnCamareView.setOnClickListener(null);
        btnCamareView = null;
        tvGzView.setOnClickListener(null);
        tvGzView = null;
        layoutHostView.setOnClickListener(null);
        layoutHostView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        btnBlackView.setOnClickListener(null);
        btnBlackView = null;
        ivHeartView.setOnClickListener(null);
        ivHeartView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
