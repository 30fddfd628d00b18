/*
 * Walks a text by code point and gives each character in two emoji ranges an absolute size span
 * equal to the text size.
 */
package com.project.huibinzang.ui.homepage.live.panel;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Sizes the emoji in a chat text to the text size, so they line up with the letters.
 */
public class EmojiParser {

    public static CharSequence parse(String text, float textSize) {
        // Null text yields an empty result.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int index = 0;
        while (index < builder.length()) {
            int codePoint = Character.codePointAt(builder, index);
            // A character outside the basic plane takes two chars, so next skips both and the span
            // covers the whole pair.
            int next = index + Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                builder.setSpan(new AbsoluteSizeSpan((int) textSize), index, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = next;
        }
        return builder;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }
}
