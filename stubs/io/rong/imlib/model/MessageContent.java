// Stand-in for RongCloud IM's message body base (io.rong.imlib.model.MessageContent). Messages
// stay on this device, so a body is passed as it is and needs no encoding.
package io.rong.imlib.model;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
