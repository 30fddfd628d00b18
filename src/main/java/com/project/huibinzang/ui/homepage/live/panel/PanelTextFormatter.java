package com.project.huibinzang.ui.homepage.live.panel;

/**
 * Formats a chat message's text for its row: emoji sized to the row's text.
 */
public class PanelTextFormatter {

    public static CharSequence format(String text, float textSize) {
        return EmojiParser.parse(text, textSize);
    }
}
