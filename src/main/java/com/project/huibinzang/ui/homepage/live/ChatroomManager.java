/*
 * Keeps all chat state in static fields: the room state, the connected user id, the current user
 * and the handler list. init installs the IM receive listener, and connect records the id that
 * lets it filter out this user's own messages. Incoming messages and successfully sent ones both
 * pass through dispatch, which updates the online users before posting to every handler. Call init
 * before messages arrive and connect before sending, or every received message counts as from
 * another user.
 */
package com.project.huibinzang.ui.homepage.live;

import android.content.Context;
import android.os.Handler;

import com.project.huibinzang.ui.homepage.live.data.LiveRoomState;
import com.project.huibinzang.ui.homepage.live.message.ChatroomUserQuit;
import com.project.huibinzang.ui.homepage.live.message.ChatroomWelcome;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The live rooms' chat over the IM client. Each added Handler gets every message of the room:
 * what 0 with a message received from another user, what 1 with a message this user has sent,
 * the Message as obj. Welcome and quit messages keep the room state's online users.
 */
public class ChatroomManager {

    /**
     * The instance holds no state; getUserId only reads the static id.
     */
    private static final ChatroomManager INSTANCE = new ChatroomManager();

    /**
     * Null until init; while null, dispatch skips online-user changes and getOnlineUsers returns a
     * new empty list.
     */
    private static LiveRoomState roomState;
    private static UserInfo currentUser;
    /**
     * Set only when connect succeeds; while it is null, every received message is dispatched as
     * incoming.
     */
    private static String userId;
    /**
     * Duplicates are kept out by addListener, so each handler gets one post per message.
     */
    private static final List<Handler> handlers = new ArrayList<>();

    public static ChatroomManager getInstance() {
        return INSTANCE;
    }

    /**
     * The id this client is connected to the IM service with.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Each call replaces the IM client's receive listener and the room state used by dispatch.
     */
    public static void init(Context appContext, LiveRoomState state) {
        roomState = state;
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // The service never sends this user's own messages back; they were dispatched
                // as sent already.
                if (userId == null || !userId.equals(message.getSenderUserId())) {
                    dispatch(0, message);
                }
                return true;
            }
        });
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                callback.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String connectedId) {
                // The id is stored before the caller's callback runs, so that callback can already
                // read it through getUserId.
                userId = connectedId;
                callback.onSuccess(connectedId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void sendMessage(MessageContent content, UserInfo sender, String roomId) {
        // The sender is attached to the content so that dispatch on each side can read it from the
        // message.
        content.setUserInfo(sender);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, content,
                null, null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        // Only sends that succeed reach the handlers; a failed send is reported to
                        // none of them.
                        dispatch(1, message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private static void dispatch(int what, Message message) {
        // A message without user info still goes to the handlers but leaves the online users
        // unchanged.
        UserInfo sender = message.getContent().getUserInfo();
        if (roomState != null && sender != null) {
            if (message.getContent() instanceof ChatroomWelcome) {
                roomState.userJoined(sender);
            } else if (message.getContent() instanceof ChatroomUserQuit) {
                roomState.userLeft(sender);
            }
        }
        // Iterating over a copy lets a handler be added or removed while the posts are made
        // without disturbing the loop.
        for (Handler handler : new ArrayList<>(handlers)) {
            handler.sendMessage(handler.obtainMessage(what, message));
        }
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static void addListener(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void removeListener(Handler handler) {
        handlers.remove(handler);
    }

    public static List<UserInfo> getOnlineUsers() {
        return roomState == null ? new ArrayList<UserInfo>() : roomState.getOnlineUsers();
    }
}
