/*
 * Pairs the list of address-book friends with one invitation message template string, both
 * read-only through getters.
 */
package com.project.huibinzang.model.bean.mine;

import java.util.List;

/**
 * 通讯录好友和邀请短信的模板
 */
public class MineFriendWrapBean {
    private List<MineFriendBean> invitationList;
    private String templateContent;

    public List<MineFriendBean> getInvitationList() {
        return invitationList;
    }

    public String getTemplateContent() {
        return templateContent;
    }
}
