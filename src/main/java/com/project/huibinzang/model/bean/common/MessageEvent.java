/*
 * Each constructor sets one field only: new MessageEvent(3) leaves msg null, and new
 * MessageEvent("x") leaves type 0.
 */
package com.project.huibinzang.model.bean.common;

/**
 * EventBus 消息: 文字消息用 msg, 数字消息用 type
 */
public class MessageEvent {
    private String msg;
    private int type;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
