// Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient). There is no IM server here:
// the client works on this device. Connecting takes any non-empty token and uses it as the user
// id, a joined chatroom is kept, and a message sent to a joined chatroom comes back to the receive
// listener as the server's copy to the room would. Every answer comes on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashSet;
import java.util.Set;

/**
 * State lives in this process: connect stores the token as the user id that joinChatRoom and
 * sendMessage check, and the joined room ids decide whether a chatroom send succeeds. Answers are
 * posted to the main looper rather than run inside the call.
 */
public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, NOT_IN_CHATROOM
    }

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        void onSuccess(Message message);

        void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OnReceiveMessageListener receiveListener;

    private String currentUserId;
    private final Set<String> joinedChatRooms = new HashSet<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.currentUserId = token;
                callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * defMessageCount is ignored, so joining delivers no earlier room messages, unlike RongCloud's
     * client.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (currentUserId == null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                    return;
                }
                joinedChatRooms.add(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                joinedChatRooms.remove(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    /**
     * pushContent and pushData are ignored here; RongCloud uses them for the push notification.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback) {
        final Message message = Message.obtain(targetId, type, content);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                message.setSenderUserId(currentUserId);
                if (currentUserId == null) {
                    callback.onError(message, ErrorCode.NOT_CONNECTED);
                } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                        && !joinedChatRooms.contains(message.getTargetId())) {
                    callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                } else {
                    callback.onSuccess(message);
                    if (receiveListener != null) {
                        receiveListener.onReceived(message, 0);
                    }
                }
            }
        });
    }
}
