/*
 * Feeds a list view with user names, one plain text row per user, from a copy of the given users
 * filtered once at construction against the current chat user's id.
 */
package com.project.huibinzang.ui.homepage.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.huibinzang.ui.homepage.live.ChatroomManager;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.UserInfo;

/**
 * Names of a live room's online users; without showSelf the current user is left out.
 */
public class OnlineUserAdapter extends BaseAdapter {

    private final Context context;
    private final List<UserInfo> users = new ArrayList<>();

    public OnlineUserAdapter(Context context, List<UserInfo> users, boolean showSelf) {
        this.context = context;
        // With no current user nothing is filtered, and because the list is copied, later changes
        // to the caller's list do not reach the adapter.
        UserInfo self = ChatroomManager.getCurrentUser();
        for (UserInfo user : users) {
            if (showSelf || self == null || !self.getUserId().equals(user.getUserId())) {
                this.users.add(user);
            }
        }
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, and the cast below relies on this platform row layout's root being
            // a TextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(users.get(position).getName());
        return convertView;
    }
}
