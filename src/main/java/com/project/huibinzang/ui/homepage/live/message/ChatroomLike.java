package com.project.huibinzang.ui.homepage.live.message;

import io.rong.imlib.model.MessageContent;

/**
 * Chat room message: the sender liked the host, counts times.
 */
public class ChatroomLike extends MessageContent {

    private int counts;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
