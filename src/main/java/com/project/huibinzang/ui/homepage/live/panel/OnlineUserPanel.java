/*
 * Lists the chatroom's online users: at construction it takes ChatroomManager's online users,
 * orders them with LiveRoomState.sortUsers and gives the result to an OnlineUserAdapter on the
 * ListView.
 */
package com.project.huibinzang.ui.homepage.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.homepage.live.adapter.OnlineUserAdapter;
import com.project.huibinzang.ui.homepage.live.util.LiveRoomState;

public class OnlineUserPanel extends LinearLayout {

    private ListView userList;
    private OnlineUserAdapter adapter;
    public OnlineUserPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_online_user, this);
        userList = (ListView) findViewById(R.id.lv_online_user);
        // The list is built once, at construction; nothing in this class updates it later.
        adapter = new OnlineUserAdapter(context, LiveRoomState.sortUsers(ChatroomManager.getOnlineUsers()),false);
        userList.setAdapter(adapter);
    }
}
