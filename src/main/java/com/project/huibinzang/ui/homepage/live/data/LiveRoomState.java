package com.project.huibinzang.ui.homepage.live.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.rong.imlib.model.UserInfo;

/**
 * State of the live room the app is in: who is online there (by their welcome and quit
 * messages) and whether the user has logged in to its chat.
 */
public class LiveRoomState {

    public static final LiveRoomState DEFAULT = new LiveRoomState();

    private static boolean loggedIn;

    private final List<UserInfo> onlineUsers = new ArrayList<>();

    protected LiveRoomState() {
    }

    public static void setLoggedIn(boolean loggedIn) {
        LiveRoomState.loggedIn = loggedIn;
    }

    /**
     * The users sorted by name, users without a name last.
     */
    public static List<UserInfo> sortUsers(List<UserInfo> users) {
        List<UserInfo> sorted = new ArrayList<>(users);
        Collections.sort(sorted, new Comparator<UserInfo>() {
            @Override
            public int compare(UserInfo o1, UserInfo o2) {
                if (o1.getName() == null || o2.getName() == null) {
                    return o1.getName() == null ? (o2.getName() == null ? 0 : 1) : -1;
                }
                return o1.getName().compareTo(o2.getName());
            }
        });
        return sorted;
    }

    public List<UserInfo> getOnlineUsers() {
        return new ArrayList<>(onlineUsers);
    }

    public void userJoined(UserInfo user) {
        userLeft(user);
        onlineUsers.add(user);
    }

    public void userLeft(UserInfo user) {
        for (int i = onlineUsers.size() - 1; i >= 0; i--) {
            if (onlineUsers.get(i).getUserId().equals(user.getUserId())) {
                onlineUsers.remove(i);
            }
        }
    }
}
