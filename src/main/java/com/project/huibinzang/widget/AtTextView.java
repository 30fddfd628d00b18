/*
 * setAtRanges turns each pair of range and id into a clickable span over text already shown.
 * onTouchEvent feeds touches to a movement method that fires those spans, and the view consumes a
 * touch only when the movement method reports a pressed span.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;

/**
 * Shows a post whose "@name" mentions (ranges "start-end" and user ids, comma-joined as
 * AtEditText made them) open the mentioned user's page. Touches outside a mention go on to the
 * parent, so the row stays clickable.
 */
public class AtTextView extends TextView {

    /**
     * Not installed with setMovementMethod; onTouchEvent hands it each touch itself, so touches
     * elsewhere can still reach the super call.
     */
    private final SpanLinkMovementMethod movementMethod = new SpanLinkMovementMethod();

    public AtTextView(Context context) {
        super(context);
    }

    public AtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the mentions in the text already set.
     */
    public void setAtRanges(String ranges, String ids) {
        // Nothing to mark when either list is empty, and the text is left as it is.
        if (TextUtils.isEmpty(ranges) || TextUtils.isEmpty(ids)) {
            return;
        }
        String[] rangeArray = ranges.split(",");
        String[] idArray = ids.split(",");
        SpannableString text = new SpannableString(getText());
        // Ranges and ids are paired by position, and the loop stops at the shorter list, so any
        // extra range or id is ignored.
        for (int i = 0; i < rangeArray.length && i < idArray.length; i++) {
            String[] bounds = rangeArray[i].split("-");
            // A range without a dash, or with bounds that are not numbers, throws here.
            int start = Integer.parseInt(bounds[0].trim());
            int end = Integer.parseInt(bounds[1].trim());
            // Ranges that fall outside the current text are skipped; for example, "3-8" on a
            // six-character text is skipped, so setSpan never gets bounds past the end.
            if (start >= 0 && start < end && end <= text.length()) {
                text.setSpan(new MentionSpan(idArray[i].trim()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This replaces the text with a spannable copy, so it must be called after the plain text
        // has been set.
        setText(text, BufferType.SPANNABLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getText() instanceof Spannable) {
            movementMethod.onTouchEvent(this, (Spannable) getText(), event);
            // The touch is consumed only when a mention is under it; otherwise the super call
            // handles it.
            if (movementMethod.hasPressedSpan()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private static class MentionSpan extends ClickableSpan {
        private final String accountId;

        MentionSpan(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(widget.getContext(), PersonalHomePageActivity.class);
            // The mentioned user's id goes under the key "accountId".
            intent.putExtra("accountId", accountId);
            widget.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the same colour as AtEditText's mentions, without the usual link underline.
            ds.setColor(Color.parseColor("#4A7EBB"));
            ds.setUnderlineText(false);
        }
    }
}
