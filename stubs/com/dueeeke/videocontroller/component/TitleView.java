/*
 * Replacement for DKPlayer's TitleView (library not served): a back button along the top while
 * the video plays or is paused; it acts as the device's back key.
 */
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends ControlComponent {

    public TitleView(final Context context) {
        super(context);
        TextView backButton = makeButton(context, "返回");
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
    }
}
