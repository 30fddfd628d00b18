// Stand-in for RongCloud IM's conversation (io.rong.imlib.model.Conversation): only the types the app uses.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        CHATROOM, SYSTEM
    }
}
