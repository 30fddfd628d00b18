package com.project.huibinzang.ui.homepage.live.message;

import io.rong.imlib.model.MessageContent;

/**
 * Chat room message: the sender has come into the room.
 */
public class ChatroomWelcome extends MessageContent {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
