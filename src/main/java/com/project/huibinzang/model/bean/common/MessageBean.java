/*
 * One notification: the sender's account, nickname and head image, the text and time, an int
 * messageType, and jumpPage naming the content to open. contentId and contentType appear both here
 * and in JumpPageBean; the two copies are separate fields and nothing here keeps them equal.
 */
package com.project.huibinzang.model.bean.common;

/**
 * 消息
 */
public class MessageBean {
    private String accountId;
    private String contentId;
    private String contentType;
    private String headImage;
    private JumpPageBean jumpPage;
    private String messageContent;
    private String messageTime;
    /**
     * messageType is an int code while contentType is a String; this class gives neither one a
     * meaning.
     */
    private int messageType;
    private String nickname;

    public String getAccountId() {
        return accountId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public JumpPageBean getJumpPage() {
        return jumpPage;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getNickname() {
        return nickname;
    }

    public static class JumpPageBean {
        private String contentId;
        private String contentType;
        /**
         * otherParam is one String carried along with the target content id and type.
         */
        private String otherParam;

        public String getContentId() {
            return contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public String getOtherParam() {
            return otherParam;
        }
    }
}
