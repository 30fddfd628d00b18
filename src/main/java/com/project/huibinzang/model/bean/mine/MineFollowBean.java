package com.project.huibinzang.model.bean.mine;

/**
 * 我的关注, 与我的粉丝的结构相同
 */
public class MineFollowBean extends MineFanBean {
}
