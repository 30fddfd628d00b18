/*
 * Builds a chat input bar in which an editor, an emoji button, a send button and a heart button
 * are inflated together. Text leaves the panel only through the single SendListener, paired with
 * the number given to setType. It is sent either from the keyboard's send or Enter action or from
 * the send button. Every edit passes the text through EmojiParser and writes it back as spannable
 * text, with the watcher detached while it does so. The static parentActivity must be set before
 * the first edit, because the watcher reads the send button colours from its resources.
 */
package com.project.huibinzang.ui.homepage.live.panel;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.huibinzang.R;

/**
 * 输入面板, 用来输入聊天内容
 */
public class InputPanel extends LinearLayout {

    public EditText input;
    public ImageView emojiButton;
    public TextView sendButton;
    public ImageView heartButton;
    /**
     * Passed back unchanged as the from argument of onSend, and stays 0 until setType is called.
     */
    private int type;
    /**
     * Static, so every InputPanel shares one Activity; afterTextChanged dereferences it on each
     * edit.
     */
    public static Activity parentActivity;

    public void setType(int type) {
        this.type = type;
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views are bound here in the constructor, so the public view fields are non-null as
        // soon as the panel exists.
        initView();
    }

    public boolean isSendEnabled() {
        return false;
    }

    public interface SendListener {
        /**
         * 消息发送事件回调
         * @param text 输入的内容
         * @param from 通过 setType 设置的类型
         */
        void onSend(String text, int from);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_input_panel, this);
        input = (EditText) findViewById(R.id.input_editor);
        emojiButton = (ImageView) findViewById(R.id.input_emoji_btn);
        sendButton = (TextView) findViewById(R.id.input_send);
        heartButton = (ImageView) findViewById(R.id.btn_heart);
        input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setSingleLine(false);
        // 输入法的发送或回车动作直接发送非空内容
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘的发送键
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty text is not sent, but the editor is still unfocused and cleared below,
                    // whether or not a listener is set.
                    if (panelListener != null && !input.getText().toString().equals("")) {
                        // 发送出去之后清空
                        panelListener.onSend(input.getText().toString(), type);
                    }
                    input.clearFocus();
                    input.setText("");
                } else if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (panelListener != null && !input.getText().toString().equals("")) {
                        // 发送出去之后清空
                        panelListener.onSend(input.getText().toString(), type);
                    }
                    input.clearFocus();
                    input.setText("");
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the send.
                return false;
            }
        });
        // 文本变化时更新发送按钮状态并解析表情
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 是否改变发送按钮状态
                sendButton.setEnabled(!s.toString().isEmpty());
                // Empty text gives the DEDEDE colour and non-empty text gives white, following the
                // enabled state set on the line above.
                sendButton.setTextColor(s.toString().isEmpty() ? parentActivity.getResources().getColor(R.color.DEDEDE) : parentActivity.getResources().getColor(R.color.white));
                // The selection is read before setText, because replacing the text moves the
                // cursor; it is restored once the parsed text is in place.
                int start = input.getSelectionStart();
                int end = input.getSelectionEnd();
                // 移除文本修改监听, 避免重复回调。
                input.removeTextChangedListener(this);
                // The editor's current text size is handed to the parser along with the plain
                // string.
                CharSequence formatInput = EmojiParser.parse(s.toString(), input.getTextSize());
                // 设置新的文本。
                input.setText(formatInput, TextView.BufferType.SPANNABLE);
                // 设置回EditText控件光标的位置。
                input.setSelection(start, end);
                // 重新设置文本的监听
                input.addTextChangedListener(this);
            }
        });

        // Here the emoji button only hides the keyboard.
        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // afterTextChanged disables this button while the editor is empty, so once an edit has
        // happened a click carries non-empty text.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelListener != null) {
                    panelListener.onSend(input.getText().toString(), type);
                }
                // Toggles between two modes: heart visible means switch to typing with emoji and
                // send showing and the keyboard up, otherwise go back to heart mode and drop the
                // keyboard.
                if (heartButton.getVisibility() == View.VISIBLE) {
                    input.requestFocus();
                    heartButton.setVisibility(View.GONE);
                    emojiButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.VISIBLE);

                    showKeyboard(input);
                } else {
                    input.clearFocus();
                    heartButton.setVisibility(View.VISIBLE);
                    emojiButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);

                    hideKeyboard();
                }
                // Clearing runs in both branches after the send; it fires afterTextChanged, which
                // disables the send button again.
                input.getText().clear();
            }
        });
    }

    /**
     * Holds one listener at a time, and a later setPanelListener replaces it; while it is null,
     * text is dropped but the editor is still cleared.
     */
    private SendListener panelListener;

    public void setPanelListener(SendListener listener) {
        this.panelListener = listener;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this panel's window token, so it acts only while the panel is attached to a window.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // An implicit request; the send handler calls requestFocus on the editor before it calls
        // this.
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

}
