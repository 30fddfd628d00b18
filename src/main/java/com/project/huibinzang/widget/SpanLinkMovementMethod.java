/*
 * Movement method for TextViews that highlights a ClickableSpan while it is pressed and clicks it
 * only if the finger lifts without leaving it. The return value and hasPressedSpan tell callers
 * whether a span currently holds the touch.
 */
package com.project.huibinzang.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {

    private ClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null) {
                // Selecting the span's character range is what draws the pressed highlight.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = findClickableSpan(widget, buffer, event);
            // Sliding onto other text or onto another span cancels the press for the rest of the
            // gesture.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                // The superclass fires the span's onClick on ACTION_UP.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // After an up or cancel event this is always false, because pressedSpan has just been
        // cleared.
        return pressedSpan != null;
    }

    private ClickableSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates to layout coordinates. For example, a touch at x=120 with 20
        // px left padding and scrollX 0 looks up x=100.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // When several spans cover that offset, only the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }

    public boolean hasPressedSpan() {
        return pressedSpan != null;
    }
}
