/*
 * Shows chat-room messages as rows made of a name view and a text view, all using one layout. The
 * constructor loads the highlight color once. convert hands each Message to bindMessage, which
 * picks the sender's display name and resets the text color. It then writes either a fixed phrase
 * or the formatted text, chosen by the content's class. Like messages are the only ones drawn in
 * the highlight color.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.message.ChatroomLike;
import com.project.huibinzang.ui.homepage.live.message.ChatroomUserQuit;
import com.project.huibinzang.ui.homepage.live.message.ChatroomWelcome;
import com.project.huibinzang.ui.homepage.live.panel.PanelTextFormatter;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 聊天消息展示适配器
 */
public class ChatMsgAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {


    /**
     * 点赞消息的文字颜色
     */
    ColorStateList msgTextColor;

    /**
     * 消息文字的默认颜色
     */
    private ColorStateList defaultTextColor;


    public ChatMsgAdapter(Context context) {
        super(R.layout.msg_text_view);
        // Loaded once here and reused for every like row.
        msgTextColor = context.getResources().getColorStateList(R.color.color_ffb83c);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindMessage(helper, item);
    }


    /**
     * For content classes other than the four handled, both views keep whatever a recycled row
     * held before, except the text color, which is still reset.
     */
    protected void bindMessage(BaseViewHolder helper, Message model) {
        String username;
        // The name in the content's user info wins. Without user info, the raw sender id is shown
        // instead.
        if (model.getContent().getUserInfo() != null) {
            username = model.getContent().getUserInfo().getName();
        } else {
            username = model.getSenderUserId();
        }
        TextView msgView = helper.getView(R.id.msg_text);
        // The first row bound captures the layout's own color before any row has been recolored.
        // Rows are recycled, so resetting to that color on every bind removes the highlight a like
        // row left behind.
        if (defaultTextColor == null) {
            defaultTextColor = msgView.getTextColors();
        }
        msgView.setTextColor(defaultTextColor);
        // Event rows end the name with two spaces, while text messages end it with a colon and a
        // space, so the phrase or message reads naturally after the name.
        if (model.getContent() instanceof ChatroomWelcome) {
            ((TextView) helper.getView(R.id.username)).setText(username +  "  ");
            ((TextView) helper.getView(R.id.msg_text)).setText("进入直播间");
        } else if (model.getContent() instanceof ChatroomLike) {
            ((TextView) helper.getView(R.id.username)).setText(username + "  ");
            ((TextView) helper.getView(R.id.msg_text)).setTextColor(msgTextColor);
            ((TextView) helper.getView(R.id.msg_text)).setText("给主播点了" + ((ChatroomLike) model.getContent()).getCounts() + "个赞");
        } else if (model.getContent() instanceof TextMessage) {
            ((TextView) helper.getView(R.id.username)).setText(username + ": ");
            ((TextView) helper.getView(R.id.msg_text)).setText(PanelTextFormatter.format(((TextMessage) model.getContent()).getContent(),((TextView) helper.getView(R.id.msg_text)).getTextSize()));
        } else if (model.getContent() instanceof ChatroomUserQuit) {
            ((TextView) helper.getView(R.id.username)).setText(username +  "  ");
            ((TextView) helper.getView(R.id.msg_text)).setText("离开了直播间");
        }
    }


}
