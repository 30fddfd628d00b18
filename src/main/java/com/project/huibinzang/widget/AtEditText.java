/*
 * Mentions are stored as spans over the inserted text. insertAtUser adds one, and the three
 * getters read them back through getMentions. getMentions sorts the spans by start and drops any
 * whose text was edited, so the three joined strings stay aligned item by item.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Text field that holds "@name " mentions of users. A mention counts while its text is left
 * whole; the post carries the mentioned user ids, the mention texts and their ranges
 * ("start-end"), each joined with commas, in text order.
 */
public class AtEditText extends EditText {

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts content (for example "@name ") at the cursor as a mention of userId.
     */
    public void insertAtUser(String content, String userId) {
        Editable editable = getText();
        // getSelectionStart can be -1 when there is no selection, so it is clamped to 0 and the
        // text is inserted at the start instead.
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, content);
        // Exclusive at both ends, so text typed right before or after the mention stays out of the
        // span; typing inside it widens the span and makes getMentions drop it.
        editable.setSpan(new AtSpan(userId, content), start, start + content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Puts the cursor right after the mention so the next typed text follows it.
        setSelection(start + content.length());
    }

    public String getUserIdString() {
        List<String> ids = new ArrayList<>();
        for (AtSpan span : getMentions()) {
            ids.add(span.userId);
        }
        return TextUtils.join(",", ids);
    }

    public String getShowTextString() {
        List<String> texts = new ArrayList<>();
        for (AtSpan span : getMentions()) {
            texts.add(span.showText);
        }
        return TextUtils.join(",", texts);
    }

    public String getSpanRangeString() {
        Editable editable = getText();
        List<String> ranges = new ArrayList<>();
        for (AtSpan span : getMentions()) {
            // Offsets are character positions in the current text; for example, "@ann " inserted
            // at 3 gives "3-8".
            ranges.add(editable.getSpanStart(span) + "-" + editable.getSpanEnd(span));
        }
        return TextUtils.join(",", ranges);
    }

    private List<AtSpan> getMentions() {
        final Editable editable = getText();
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
        // Sorting by start puts the mentions in text order, whatever order getSpans returns them
        // in, so ids, texts and ranges line up.
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan o1, AtSpan o2) {
                return editable.getSpanStart(o1) - editable.getSpanStart(o2);
            }
        });
        List<AtSpan> mentions = new ArrayList<>();
        for (AtSpan span : spans) {
            String current = editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span)).toString();
            // A span whose text no longer equals the inserted text, because a character in it was
            // deleted or added, no longer counts as a mention.
            if (current.equals(span.showText)) {
                mentions.add(span);
            }
        }
        return mentions;
    }

    /**
     * Colours the mention and carries the user id and the exact inserted text, which getMentions
     * compares to see whether the mention is still whole.
     */
    private static class AtSpan extends ForegroundColorSpan {
        final String userId;
        final String showText;

        AtSpan(String userId, String showText) {
            super(Color.parseColor("#4A7EBB"));
            this.userId = userId;
            this.showText = showText;
        }
    }
}
