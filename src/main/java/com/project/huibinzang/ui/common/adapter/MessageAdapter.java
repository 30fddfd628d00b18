/*
 * Binds message rows in item_message: the sender's avatar with a default head image, nickname,
 * message time and message content. The avatar is reported to the hosting screen as a child click.
 */
package com.project.huibinzang.ui.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.MessageBean;
import com.project.huibinzang.util.ImageLoader;

/**
 * Description：<p>消息列表适配器</p>
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean,BaseViewHolder>{

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Delegates to the protected bindMessage, so overriding that one method changes how each
        // message row is filled.
        bindMessage(helper,item);
    }

    /**
     * Each text field is set straight from the bean with no formatting; the time is shown exactly
     * as the bean's string.
     */
    protected void bindMessage(BaseViewHolder helper, MessageBean item) {
        //头像
        ImageLoader.getInstance().showWithHeadDefault(
                mContext,
                item.getHeadImage(),
                (ImageView) helper.getView(R.id.iv_head));
        //昵称
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getNickname());
        //时间
        ((TextView) helper.getView(R.id.tv_date)).setText(item.getMessageTime());
        //消息内容
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getMessageContent());

        //头像点击
        helper.addOnClickListener(R.id.iv_head);
    }
}
