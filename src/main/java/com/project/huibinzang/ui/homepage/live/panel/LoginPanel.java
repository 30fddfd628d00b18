/*
 * Shows a login prompt whose button shows a toast, hides the panel, sets the shared LiveRoomState
 * logged-in flag to true, and then builds a ChatroomWelcome carrying the chatroom manager's user
 * id.
 */
package com.project.huibinzang.ui.homepage.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.homepage.live.util.LiveRoomState;
import com.project.huibinzang.ui.homepage.live.message.ChatroomWelcome;

public class LoginPanel extends LinearLayout {

    private Button loginButton;
    public LoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // inflate with a non-null root returns that root, so rootView is this panel itself and
        // hiding it hides the whole panel.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_login_panel, this);

        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "已登录", Toast.LENGTH_SHORT).show();

                // 隐藏登录框
                rootView.setVisibility(View.GONE);
                // 将是否登录的标签修改为true
                LiveRoomState.setLoggedIn(true);
                // add 欢迎语
                new ChatroomWelcome().setId(ChatroomManager.getInstance().getUserId());
            }
        });
    }
}
