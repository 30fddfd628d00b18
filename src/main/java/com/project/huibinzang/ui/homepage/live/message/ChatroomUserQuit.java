package com.project.huibinzang.ui.homepage.live.message;

import io.rong.imlib.model.MessageContent;

/**
 * Chat room message: the sender has left the room; from the host it ends the live.
 */
public class ChatroomUserQuit extends MessageContent {
}
