package com.project.huibinzang.ui.homepage.live.panel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.huibinzang.R;

/**
 * Bottom bar of a live room: the chat input panel and the like button with the like count.
 */
public class BottomPanelFragment extends Fragment {

    public View likeIcon;
    public View likeButton;
    public TextView likeCountText;
    private InputPanel inputPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_panel, container, false);
        inputPanel = (InputPanel) view.findViewById(R.id.input_panel);
        likeIcon = view.findViewById(R.id.iv_like);
        likeButton = view.findViewById(R.id.iv_heart);
        likeCountText = (TextView) view.findViewById(R.id.tv_like_count);
        return view;
    }

    /**
     * Makes the input panel send chat text (type 1) for the given live room screen.
     */
    public void setPanelListener(Activity activity) {
        InputPanel.parentActivity = activity;
        inputPanel.setType(1);
    }

    public void setInputListener(InputPanel.SendListener listener) {
        inputPanel.setPanelListener(listener);
    }

    /**
     * Closes the keyboard and folds the input back to the heart button.
     */
    public void hidePanel() {
        inputPanel.input.clearFocus();
        inputPanel.hideKeyboard();
        inputPanel.heartButton.setVisibility(View.VISIBLE);
        inputPanel.emojiButton.setVisibility(View.GONE);
        inputPanel.sendButton.setVisibility(View.GONE);
    }
}
