/*
 * Builds a full-screen, opaque black popup that appears over a live room when the stream has ended
 * or is still being prepared. The constructor stores the stream, the current user and the
 * preparing flag before initViews runs. This order matters because initViews reads all three to
 * pick the title, to fill or hide the host block, and to decide whether the follow button shows.
 * Taps on close and follow go through one shared click handler to the PopupActionListener, so
 * setListener must be called before the user can tap either.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.util.ImageLoader;

public class CloseLivePopup extends PopupWindow {

    private ImageView backgroundView;
    private TextView holderNameText, followButton;
    private ImageButton closeButton;
    private ImageView avatarView;
    private LiveList liveList;
    private LinearLayout hostLayout;
    private PopupActionListener listener;

    public void setListener(PopupActionListener listener) {
        this.listener = listener;
    }

    /**
     * True while the stream has not started yet. It selects the preparing title and stops the
     * close button from dismissing the popup itself.
     */
    private boolean preparing;     //准备中
    private UserInfoBean userInfo;

    public CloseLivePopup(Activity activity, LiveList liveList, UserInfoBean userInfo, boolean
            preparing) {
        super(activity);
        this.liveList = liveList;
        this.userInfo = userInfo;
        this.preparing = preparing;
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // With clipping turned off, the popup window can extend past the screen bounds instead of
        // being clamped inside them.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0xff000000));
        initViews(activity);
    }

    public void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_close_live, null, false);
        setContentView(view);

        FrameLayout backgroundLayout = view.findViewById(R.id.background);
        holderNameText = view.findViewById(R.id.tv_holder_name);
        closeButton = view.findViewById(R.id.btn_black);
        avatarView = view.findViewById(R.id.iv_icon);
        followButton = view.findViewById(R.id.tv_gz);
        backgroundView = view.findViewById(R.id.iv_bg);
        hostLayout = view.findViewById(R.id.layout_host);

        // Loads a bundled image into the backdrop with the given bitmap transformation applied.
        // The image is the same whichever stream is shown.
        com.bumptech.glide.Glide.with(context).load(R.mipmap.test)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.youth.banner.a.a_2(25, 3)))
                .into(backgroundView);

        TextView title = view.findViewById(R.id.tv_title);
        if (!preparing)
            title.setText("当前直播已结束");
        else
            title.setText("直播准备中...");
        // When there is no stream info, the host row is made invisible rather than gone, so it
        // still takes up its space in the layout.
        if (liveList != null) {
            // The follow button stays visible only when the host is someone else and is not
            // already followed. The user's own stream never offers follow.
            if (liveList.getLiveInfo().getAccountId() == userInfo.getAccountId()) {
                followButton.setVisibility(View.GONE);
            } else {
                if (liveList.getLiveInfo().isConcern())
                    followButton.setVisibility(View.GONE);
            }

            holderNameText.setText(liveList.getLiveInfo().getUserName());
            ImageLoader.getInstance().showWithHeadDefault(context, liveList.getLiveInfo().getHeadImage(), avatarView);
        } else {
            hostLayout.setVisibility(View.INVISIBLE);
        }

        CloseLiveClickListener clickListener = new CloseLiveClickListener();
        // The background has no case in the click switch, so a tap on it is handled but does
        // nothing.
        backgroundLayout.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        followButton.setOnClickListener(clickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface PopupActionListener {
        void onFollow();
        void onClose();
    }

    private class CloseLiveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_black:
                    // While preparing, close leaves the popup on screen and only notifies the
                    // listener, which decides what happens next.
                    if (!preparing)
                        dismiss();
                    listener.onClose();
                    break;
                case R.id.tv_gz:
                    // The button is hidden before the listener is notified, so it cannot be tapped
                    // again for the same host.
                    followButton.setVisibility(View.GONE);
                    listener.onFollow();
                    break;

            }
        }
    }

}
