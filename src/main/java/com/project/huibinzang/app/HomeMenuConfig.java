/*
 * Static parallel arrays for three home-page menus, where the icon and the label at the same index
 * belong together, so categoryIcons[7] pairs with "更多". Each icon array must keep the same length
 * as its name array, which is 8, 4 and 4 entries here.
 */
package com.project.huibinzang.app;

import com.project.huibinzang.R;

public class HomeMenuConfig {

    public final static int[] categoryIcons = {R.mipmap.icon_category_manage, R.mipmap.icon_category_operation,
            R.mipmap.icon_category_brand, R.mipmap.icon_category_project, R.mipmap.icon_category_design, R.mipmap.icon_category_rule,
            R.mipmap.icon_category_product, R.mipmap.icon_category_more};
    public final static String[] categoryNames = {"管理", "运营", "品牌", "工程", "设计", "规范", "产品", "更多"};

    public final static int[] serverIcons = {R.mipmap.icon_server_company,
            R.mipmap.icon_server_requirement, R.mipmap.icon_server_recruitment, R.mipmap.icon_server_commodity};
    public final static String[] serverNames = {"企业黄页", "行业需求", "人才招聘", "国际商品"};

    public final static int[] messageIcons = {R.mipmap.icon_category_message, R.mipmap.icon_category_admire,
            R.mipmap.icon_category_attention, R.mipmap.icon_category_notice};
    public final static String[] messageNames = {"评论", "点赞", "关注", "通知"};

}
